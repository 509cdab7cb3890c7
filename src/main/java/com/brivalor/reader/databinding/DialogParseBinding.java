/*
 * Binds the dialog_parse layout: a LinearLayout root holding a close ImageView, name, link and
 * remark text views and a subscribe Button. Both inflate overloads end in bind, which resolves the
 * five children by ID in declaration order. It builds the binding only when each lookup succeeds;
 * a missing view produces a NullPointerException carrying its resource name.
 */
package com.brivalor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivalor.reader.R;

/**
 * Binding for R.layout.dialog_parse.
 */
public final class DialogParseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remark;

  @NonNull
  public final Button subscribe;

  private DialogParseBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull TextView link, @NonNull TextView name, @NonNull TextView remark, @NonNull Button subscribe) {
    this.rootView = rootView;
    this.close = close;
    this.link = link;
    this.name = name;
    this.remark = remark;
    this.subscribe = subscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-based layout parameters
    // without adding it; the explicit addView handles attachment.
    View root = inflater.inflate(R.layout.dialog_parse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when break missingId fires, id names exactly the
    // view that was absent.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.subscribe;
      Button subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      // All five children are non-null here, matching the NonNull annotations on the fields.
      return new DialogParseBinding((LinearLayout) rootView, close, link, name, remark, subscribe);
    }
    // Example: a tree with close, link and name but no remark leaves id equal to R.id.remark, and
    // subscribe is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
