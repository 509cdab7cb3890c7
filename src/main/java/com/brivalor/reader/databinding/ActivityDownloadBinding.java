/*
 * Gives typed, non-null references to the views of the activity_download layout. Both inflate
 * methods inflate the layout and hand the root to bind. bind looks up each required child by id
 * and throws NullPointerException naming the first one that is missing. The root LinearLayout is
 * stored twice, as rootView and as main.
 */
package com.brivalor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivalor.reader.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for R.layout.activity_download.
 */
public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final TextView downloadSize;

  @NonNull
  public final LinearLayout layoutLoading;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView totalSize;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final LinearLayout vipView;

  private ActivityDownloadBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView container, @NonNull TextView downloadSize, @NonNull LinearLayout layoutLoading, @NonNull LinearLayout main, @NonNull TextView title, @NonNull MaterialToolbar toolbar, @NonNull TextView totalSize, @NonNull TextView vipText, @NonNull LinearLayout vipView) {
    this.rootView = rootView;
    this.container = container;
    this.downloadSize = downloadSize;
    this.layoutLoading = layoutLoading;
    this.main = main;
    this.title = title;
    this.toolbar = toolbar;
    this.totalSize = totalSize;
    this.vipText = vipText;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root afterwards still lets a given parent supply layout
    // params. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found. Reaching the return means all eight views were found.
    missingId: {
      id = R.id.container;
      // findChildViewById searches the root's children and their descendants, but not the root
      // itself.
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.download_size;
      TextView downloadSize = ViewBindings.findChildViewById(rootView, id);
      if (downloadSize == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_size;
      TextView totalSize = ViewBindings.findChildViewById(rootView, id);
      if (totalSize == null) {
        break missingId;
      }

      id = R.id.vip_text;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      id = R.id.vip_view;
      LinearLayout vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // The casts need the root to be a LinearLayout; binding any other view throws
      // ClassCastException.
      return new ActivityDownloadBinding((LinearLayout) rootView, container, downloadSize, layoutLoading, (LinearLayout) rootView, title, toolbar, totalSize, vipText, vipView);
    }
    // getResourceName gives the package:type/entry form, such as a name ending in ":id/title" when
    // the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
