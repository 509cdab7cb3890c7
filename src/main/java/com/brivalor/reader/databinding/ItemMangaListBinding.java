/*
 * Inflates or wraps the list-row layout for a manga item, with typed references to its FrameLayout
 * root and six children: the download, image and ivSelect images, a mask View, and the num and
 * title texts. Both inflate overloads end in bind, which looks up the children by id in
 * declaration order. It returns an instance only when every child exists.
 */
package com.brivalor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivalor.reader.R;

/**
 * Binding for R.layout.item_manga_list.
 */
public final class ItemMangaListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView download;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  private ItemMangaListBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView download, @NonNull AppCompatImageView image, @NonNull AppCompatImageView ivSelect, @NonNull View mask, @NonNull TextView num, @NonNull TextView title) {
    this.rootView = rootView;
    this.download = download;
    this.image = image;
    this.ivSelect = ivSelect;
    this.mask = mask;
    this.num = num;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMangaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMangaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item root itself, not the
    // parent. The manual addView then attaches it, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_manga_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMangaListBinding bind(@NonNull View rootView) {
    // Example: if download, image and iv_select are found but mask is not, id is left as R.id.mask
    // when the break fires. The exception then names mask, and the num and title lookups never
    // run.
    int id;
    missingId: {
      id = R.id.download;
      AppCompatImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemMangaListBinding((FrameLayout) rootView, download, image, ivSelect, mask, num, title);
    }
    // Converts the int id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
