/*
 * Inflates a ConstraintLayout-rooted layout and binds its five required children into typed final
 * fields. bind checks each child in declaration order, and only when all are present does the
 * private constructor run. The first absent child produces a NullPointerException naming its
 * resource, so callers get one id per failure.
 */
package com.brivalor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.brivalor.reader.R;

public final class ViewBottomEditCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView delete;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final View view8;

  private ViewBottomEditCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView delete, @NonNull Guideline guideline3,
      @NonNull AppCompatImageView ivClose, @NonNull TextView selectAll, @NonNull View view8) {
    this.rootView = rootView;
    this.delete = delete;
    this.guideline3 = guideline3;
    this.ivClose = ivClose;
    this.selectAll = selectAll;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomEditCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is returned detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomEditCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps the returned view as the new root, so bind searches the
    // right tree.
    View root = inflater.inflate(R.layout.view_bottom_edit_collect, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomEditCollectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delete;
      MaterialTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.guideline3;
      // The result is cast to Guideline at this assignment, so a view with this id but another
      // type throws ClassCastException instead of reaching the null check.
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws ClassCastException.
      return new ViewBottomEditCollectBinding((ConstraintLayout) rootView, delete, guideline3,
          ivClose, selectAll, view8);
    }
    // id is left at the lookup that returned null, turning the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
