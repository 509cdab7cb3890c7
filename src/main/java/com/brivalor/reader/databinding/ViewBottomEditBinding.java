/*
 * Inflates a ConstraintLayout-rooted layout and hands its six required children to callers as
 * typed final fields. Both inflate overloads pass the new view to bind, which looks each child up
 * in a fixed order and builds the binding only when all are found. The first missing child ends
 * binding with a NullPointerException carrying that view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.brivalor.reader.R;

public final class ViewBottomEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView delete;

  @NonNull
  public final TextView editTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView markRead;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final View view8;

  private ViewBottomEditBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView delete,
      @NonNull TextView editTitle, @NonNull AppCompatImageView ivClose, @NonNull TextView markRead,
      @NonNull TextView selectAll, @NonNull View view8) {
    this.rootView = rootView;
    this.delete = delete;
    this.editTitle = editTitle;
    this.ivClose = ivClose;
    this.markRead = markRead;
    this.selectAll = selectAll;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ViewBottomEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflated view, not the parent, reaches bind; the parent only
    // shapes layout params.
    View root = inflater.inflate(R.layout.view_bottom_edit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delete;
      MaterialTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit_title;
      TextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mark_read;
      TextView markRead = ViewBindings.findChildViewById(rootView, id);
      if (markRead == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.view8;
      // Declared as plain View, so any view carrying this id satisfies the lookup.
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than the
      // missing-view message.
      return new ViewBottomEditBinding((ConstraintLayout) rootView, delete, editTitle, ivClose,
          markRead, selectAll, view8);
    }
    // id holds whichever lookup broke out; if mark_read is absent, the message names mark_read
    // even if later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
