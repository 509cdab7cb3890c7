/*
 * Inflates or wraps the download progress row and holds typed references to its LinearLayout root
 * and five children: name and progress texts, a ProgressBar, a retry TextView and the FrameLayout
 * retryLayout. inflate builds the view tree and hands it to bind. bind alone checks every child
 * and creates the instance, so callers with an existing tree can call it directly.
 */
package com.brivalor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivalor.reader.R;

/**
 * Binding for R.layout.item_download_progress.
 */
public final class ItemDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView retry;

  @NonNull
  public final FrameLayout retryLayout;

  private ItemDownloadProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull TextView progress, @NonNull ProgressBar progressBar, @NonNull TextView retry, @NonNull FrameLayout retryLayout) {
    this.rootView = rootView;
    this.name = name;
    this.progress = progress;
    this.progressBar = progressBar;
    this.retry = retry;
    this.retryLayout = retryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadProgressBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so when a lookup fails and the break leaves the
    // labelled block, the code after it knows which view was missing. Lookups run in a fixed
    // order, so only the first missing id in that order is reported.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      FrameLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      // All five lookups succeeded. The cast requires the root to be a LinearLayout; any other
      // type throws a ClassCastException instead of the missing-view error.
      return new ItemDownloadProgressBinding((LinearLayout) rootView, name, progress, progressBar, retry, retryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
