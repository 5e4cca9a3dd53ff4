/*
 * Binds the vip_item layout: a ConstraintLayout root with an ImageView imgVip, a LinearLayout
 * itemLayout and the TextViews tvAliAmount, tvVipLevel and tvWechatAmount. Either inflate overload
 * creates the tree and forwards its root to bind. bind finds the five ids one after another and
 * calls the private constructor only when all exist, so the public fields of a returned binding
 * are never null. If a lookup fails, it throws a NullPointerException naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.origami.R;

public final class VipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVip;

  /**
   * Declared as LinearLayout, so the view under this id must be that class or a subclass, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tvAliAmount;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final TextView tvWechatAmount;

  private VipItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgVip,
      @NonNull LinearLayout itemLayout, @NonNull TextView tvAliAmount, @NonNull TextView tvVipLevel,
      @NonNull TextView tvWechatAmount) {
    this.rootView = rootView;
    this.imgVip = imgVip;
    this.itemLayout = itemLayout;
    this.tvAliAmount = tvAliAmount;
    this.tvVipLevel = tvVipLevel;
    this.tvWechatAmount = tvWechatAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, inflate returns the vip_item root itself, and the parent is used only to give
    // that root layout params; attaching, when asked, is left to addView.
    View root = inflater.inflate(R.layout.vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks go imgVip, itemLayout, tvAliAmount, tvVipLevel, tvWechatAmount; if tvAliAmount and
    // tvWechatAmount are both absent, the message names tvAliAmount and tvWechatAmount is never
    // searched.
    missingId: {
      id = R.id.imgVip;
      ImageView imgVip = rootView.findViewById(id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.tvAliAmount;
      TextView tvAliAmount = rootView.findViewById(id);
      if (tvAliAmount == null) {
        break missingId;
      }

      id = R.id.tvVipLevel;
      TextView tvVipLevel = rootView.findViewById(id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.tvWechatAmount;
      TextView tvWechatAmount = rootView.findViewById(id);
      if (tvWechatAmount == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout; any other type throws ClassCastException here after
      // all five children were found.
      return new VipItemBinding((ConstraintLayout) rootView, imgVip, itemLayout, tvAliAmount,
          tvVipLevel, tvWechatAmount);
    }
    // Converts the id of the first failed lookup to its resource name, so the message reads as a
    // layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
