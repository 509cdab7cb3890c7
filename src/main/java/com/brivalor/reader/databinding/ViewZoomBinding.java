/*
 * Binds two required image views from a layout that is inflated straight into a caller-supplied
 * parent. Because the inflated children join the parent, the parent becomes the binding's root and
 * bind searches it for both views. A missing view ends binding with a NullPointerException naming
 * it.
 */
package com.brivalor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brivalor.reader.R;

public final class ViewZoomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView buttonZoomIn;

  @NonNull
  public final ShapeableImageView buttonZoomOut;

  private ViewZoomBinding(@NonNull View rootView, @NonNull ShapeableImageView buttonZoomIn,
      @NonNull ShapeableImageView buttonZoomOut) {
    this.rootView = rootView;
    this.buttonZoomIn = buttonZoomIn;
    this.buttonZoomOut = buttonZoomOut;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The parent passed to inflate, or whatever view was given to bind.
    return rootView;
  }

  @NonNull
  public static ViewZoomBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null; this fails early with a plain message instead of
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent; no separate root view is kept from this call.
    inflater.inflate(R.layout.view_zoom, parent);
    // Binds the parent, since the inflated children now live there.
    return bind(parent);
  }

  @NonNull
  public static ViewZoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_zoom_in;
      ShapeableImageView buttonZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonZoomIn == null) {
        break missingId;
      }

      id = R.id.button_zoom_out;
      ShapeableImageView buttonZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonZoomOut == null) {
        break missingId;
      }

      return new ViewZoomBinding(rootView, buttonZoomIn, buttonZoomOut);
    }
    // id names the lookup that failed; if button_zoom_out is absent, the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
