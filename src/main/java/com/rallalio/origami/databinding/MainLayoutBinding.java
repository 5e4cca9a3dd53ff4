/*
 * Binds the main_layout screen: a ConstraintLayout root holding an ImageView imgMenu, a
 * RecyclerView recycleView and a ConstraintLayout toolbar. inflate creates the view tree and hands
 * its root to bind, which looks up the three ids in that order and returns a binding only when all
 * are found. If one is missing, bind throws a NullPointerException carrying that id's resource
 * name, so the fields of a returned binding are never null.
 */
package com.rallalio.origami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rallalio.origami.R;

public final class MainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMenu;

  /**
   * Typed as the androidx RecyclerView, so the view under this id must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ConstraintLayout toolbar;

  private MainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMenu,
      @NonNull RecyclerView recycleView, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.imgMenu = imgMenu;
    this.recycleView = recycleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes the root's layout params; with false the inflater returns
    // the root itself and leaves attaching to the addView call below.
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgMenu;
      ImageView imgMenu = rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      // Reached only when imgMenu was found, so a layout missing both imgMenu and recycleView
      // reports imgMenu.
      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException here.
      return new MainLayoutBinding((ConstraintLayout) rootView, imgMenu, recycleView, toolbar);
    }
    // getResourceName turns the numeric id held since the failed lookup into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
