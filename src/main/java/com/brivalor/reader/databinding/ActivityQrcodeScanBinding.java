/*
 * Inflates the activity_qrcode_scan layout, or wraps an inflated one, and holds typed references
 * to its FrameLayout root and its preview, viewfinder, loading and toolbar children. Both inflate
 * overloads end in bind. bind resolves each id in turn and throws on the first one missing, so a
 * returned binding never holds a null field.
 */
package com.brivalor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.king.view.viewfinderview.ViewfinderView;
import com.brivalor.reader.R;

/**
 * Only bind can create instances, through the private constructor, and only after every lookup has
 * succeeded.
 */
public final class ActivityQrcodeScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView gallery;

  @NonNull
  public final ImageView ivFlashlight;

  /**
   * Here layout_loading is a FrameLayout; the declared type must match the class this layout gives
   * that id, or the lookup throws ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutLoading;

  /**
   * The root itself, identical to rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView textViewLoading;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityQrcodeScanBinding(@NonNull FrameLayout rootView, @NonNull TextView gallery,
      @NonNull ImageView ivFlashlight, @NonNull FrameLayout layoutLoading,
      @NonNull FrameLayout main, @NonNull PreviewView previewView,
      @NonNull CircularProgressIndicator progressBar, @NonNull TextView textViewLoading,
      @NonNull Toolbar toolBar, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.gallery = gallery;
    this.ivFlashlight = ivFlashlight;
    this.layoutLoading = layoutLoading;
    this.main = main;
    this.previewView = previewView;
    this.progressBar = progressBar;
    this.textViewLoading = textViewLoading;
    this.toolBar = toolBar;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only when attachToParent is true; a true flag with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.activity_qrcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout root of this layout; a different root type fails at the cast
   * after the layout_loading lookup.
   */
  @NonNull
  public static ActivityQrcodeScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gallery;
      TextView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.ivFlashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      // The cast comes after the first three lookups, so if one of those is missing, the
      // missing-view error comes before any ClassCastException.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView_loading;
      TextView textViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoading == null) {
        break missingId;
      }

      // This layout's id is toolBar, not the toolbar id the other bindings look up; bind fails if
      // the layout uses the other spelling.
      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new ActivityQrcodeScanBinding((FrameLayout) rootView, gallery, ivFlashlight,
          layoutLoading, main, previewView, progressBar, textViewLoading, toolBar, viewfinderView);
    }
    // The id reached here is the one that failed. With previewView absent, the message names
    // R.id.previewView and nothing after it is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
