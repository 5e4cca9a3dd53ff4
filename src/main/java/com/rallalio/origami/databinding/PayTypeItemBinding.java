/*
 * Binds the pay_type_item layout: a ConstraintLayout root, the ImageViews imgPayIcon and
 * wechatSelected, and the TextView tvWechatAmount. inflate builds the tree and passes its root to
 * bind, which resolves the three ids in order and builds the binding only if every one is found. A
 * missing id ends bind with a NullPointerException that names it, so a returned binding has no
 * null fields.
 */
package com.rallalio.origami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.origami.R;

public final class PayTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPayIcon;

  @NonNull
  public final TextView tvWechatAmount;

  @NonNull
  public final ImageView wechatSelected;

  private PayTypeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPayIcon,
      @NonNull TextView tvWechatAmount, @NonNull ImageView wechatSelected) {
    this.rootView = rootView;
    this.imgPayIcon = imgPayIcon;
    this.tvWechatAmount = tvWechatAmount;
    this.wechatSelected = wechatSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the item root layout params for that
    // parent, while the call still returns the root that bind needs.
    View root = inflater.inflate(R.layout.pay_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayTypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order of checks is imgPayIcon, tvWechatAmount, wechatSelected; the first one absent
      // decides which id the exception reports.
      id = R.id.imgPayIcon;
      ImageView imgPayIcon = rootView.findViewById(id);
      if (imgPayIcon == null) {
        break missingId;
      }

      id = R.id.tvWechatAmount;
      TextView tvWechatAmount = rootView.findViewById(id);
      if (tvWechatAmount == null) {
        break missingId;
      }

      id = R.id.wechatSelected;
      ImageView wechatSelected = rootView.findViewById(id);
      if (wechatSelected == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even after all
      // three lookups succeed.
      return new PayTypeItemBinding((ConstraintLayout) rootView, imgPayIcon, tvWechatAmount,
          wechatSelected);
    }
    // The id still holds the value from the failed lookup, and getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
