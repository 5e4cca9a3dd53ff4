/*
 * Holds direct references to the twenty-three named views of the left_menu layout plus its
 * ConstraintLayout root, so callers reach each view through a field instead of repeated lookups.
 * Either inflate overload builds the view tree and hands its root to bind, which looks up each id
 * once and calls the private constructor only after every lookup has returned a view. A missing
 * view stops bind with a NullPointerException naming the first absent id, so a binding that exists
 * never holds a null field. All fields are final and set once.
 */
package com.rallalio.origami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.origami.R;

public final class LeftMenuLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same reference on every
   * call; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, this is final and non-null: bind constructs the binding
   * only after this lookup and all the others found a view.
   */
  @NonNull
  public final ConstraintLayout agreementLayout;

  @NonNull
  public final TextView baNumber;

  @NonNull
  public final ConstraintLayout customerLayout;

  @NonNull
  public final ImageView customerMoreImg;

  @NonNull
  public final TextView customerTv;

  @NonNull
  public final ImageView imgSlide;

  @NonNull
  public final ConstraintLayout lianxikefu;

  @NonNull
  public final ConstraintLayout linkLayout;

  @NonNull
  public final TextView linkTv;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView loginOutLayout;

  @NonNull
  public final ConstraintLayout privacyLayout;

  @NonNull
  public final ConstraintLayout tuiJianLayout;

  @NonNull
  public final ImageView tuiJianSlide;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  /**
   * Declared as ImageFilterView, so the view under this id must be that class or a subclass, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageFilterView userIcon;

  @NonNull
  public final ImageView versionImg;

  @NonNull
  public final ConstraintLayout vipLayout;

  /**
   * Typed as plain View, so any widget class in the layout satisfies it, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View vipLine;

  @NonNull
  public final ConstraintLayout vipRemoveAd;

  @NonNull
  public final ConstraintLayout zhanghaozhuxiao;

  /**
   * Private, so bind is the only way in; the constructor does no checks of its own and relies on
   * bind having rejected any null.
   */
  private LeftMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agreementLayout, @NonNull TextView baNumber,
      @NonNull ConstraintLayout customerLayout, @NonNull ImageView customerMoreImg,
      @NonNull TextView customerTv, @NonNull ImageView imgSlide,
      @NonNull ConstraintLayout lianxikefu, @NonNull ConstraintLayout linkLayout,
      @NonNull TextView linkTv, @NonNull LinearLayout loginLayout,
      @NonNull TextView loginOutLayout, @NonNull ConstraintLayout privacyLayout,
      @NonNull ConstraintLayout tuiJianLayout, @NonNull ImageView tuiJianSlide,
      @NonNull TextView tvExpiredTime, @NonNull TextView tvUserName, @NonNull TextView tvVersion,
      @NonNull ImageFilterView userIcon, @NonNull ImageView versionImg,
      @NonNull ConstraintLayout vipLayout, @NonNull View vipLine,
      @NonNull ConstraintLayout vipRemoveAd, @NonNull ConstraintLayout zhanghaozhuxiao) {
    this.rootView = rootView;
    this.agreementLayout = agreementLayout;
    this.baNumber = baNumber;
    this.customerLayout = customerLayout;
    this.customerMoreImg = customerMoreImg;
    this.customerTv = customerTv;
    this.imgSlide = imgSlide;
    this.lianxikefu = lianxikefu;
    this.linkLayout = linkLayout;
    this.linkTv = linkTv;
    this.loginLayout = loginLayout;
    this.loginOutLayout = loginOutLayout;
    this.privacyLayout = privacyLayout;
    this.tuiJianLayout = tuiJianLayout;
    this.tuiJianSlide = tuiJianSlide;
    this.tvExpiredTime = tvExpiredTime;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
    this.userIcon = userIcon;
    this.versionImg = versionImg;
    this.vipLayout = vipLayout;
    this.vipLine = vipLine;
    this.vipRemoveAd = vipRemoveAd;
    this.zhanghaozhuxiao = zhanghaozhuxiao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, while
    // false makes inflate return the layout's own root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.left_menu_layout, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and addView with no index places the root after
      // the parent's existing children.
      parent.addView(root);
    }
    // Inflation and binding share one path, so an inflated layout lacking any required id fails
    // here with the same exception as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static LeftMenuLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it was searching
    // for; getting past the last check is the only way to reach the return.
    missingId: {
      id = R.id.agreementLayout;
      // findViewById checks rootView itself and then its descendants, and returns null when no
      // view carries the id.
      ConstraintLayout agreementLayout = rootView.findViewById(id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.baNumber;
      TextView baNumber = rootView.findViewById(id);
      if (baNumber == null) {
        break missingId;
      }

      id = R.id.customerLayout;
      ConstraintLayout customerLayout = rootView.findViewById(id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.customerMoreImg;
      ImageView customerMoreImg = rootView.findViewById(id);
      if (customerMoreImg == null) {
        break missingId;
      }

      id = R.id.customerTv;
      TextView customerTv = rootView.findViewById(id);
      if (customerTv == null) {
        break missingId;
      }

      id = R.id.imgSlide;
      ImageView imgSlide = rootView.findViewById(id);
      if (imgSlide == null) {
        break missingId;
      }

      id = R.id.lianxikefu;
      ConstraintLayout lianxikefu = rootView.findViewById(id);
      if (lianxikefu == null) {
        break missingId;
      }

      id = R.id.linkLayout;
      ConstraintLayout linkLayout = rootView.findViewById(id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.linkTv;
      TextView linkTv = rootView.findViewById(id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.loginOutLayout;
      TextView loginOutLayout = rootView.findViewById(id);
      if (loginOutLayout == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      ConstraintLayout privacyLayout = rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.tuiJianLayout;
      ConstraintLayout tuiJianLayout = rootView.findViewById(id);
      if (tuiJianLayout == null) {
        break missingId;
      }

      id = R.id.tuiJianSlide;
      ImageView tuiJianSlide = rootView.findViewById(id);
      if (tuiJianSlide == null) {
        break missingId;
      }

      id = R.id.tvExpiredTime;
      TextView tvExpiredTime = rootView.findViewById(id);
      if (tvExpiredTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageFilterView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.versionImg;
      ImageView versionImg = rootView.findViewById(id);
      if (versionImg == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      ConstraintLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vipLine;
      View vipLine = rootView.findViewById(id);
      if (vipLine == null) {
        break missingId;
      }

      id = R.id.vipRemoveAd;
      ConstraintLayout vipRemoveAd = rootView.findViewById(id);
      if (vipRemoveAd == null) {
        break missingId;
      }

      id = R.id.zhanghaozhuxiao;
      ConstraintLayout zhanghaozhuxiao = rootView.findViewById(id);
      if (zhanghaozhuxiao == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new LeftMenuLayoutBinding((ConstraintLayout) rootView, agreementLayout, baNumber,
          customerLayout, customerMoreImg, customerTv, imgSlide, lianxikefu, linkLayout, linkTv,
          loginLayout, loginOutLayout, privacyLayout, tuiJianLayout, tuiJianSlide, tvExpiredTime,
          tvUserName, tvVersion, userIcon, versionImg, vipLayout, vipLine, vipRemoveAd,
          zhanghaozhuxiao);
    }
    // Turns the numeric id back into its full resource name, in the form package:type/entry, so
    // the message names the view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups run in the order written, so if both customerTv and linkTv are absent, the
    // message names customerTv, because its check breaks out first and linkTv is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
