/*
 * Binds the main_banner layout, exposing only its ConstraintLayout root through getRoot, because
 * this binding declares no child view fields. bind does no lookups; it only checks for null and
 * casts the given view.
 */
package com.rallalio.origami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.origami.R;

public final class MainBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MainBannerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBannerBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the message "rootView" when the view is null, so it never
    // reaches the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    return new MainBannerBinding((ConstraintLayout) rootView);
  }
}
