/*
 * Inflates or wraps the download title card layout, giving typed access to its MaterialCardView
 * root and a single TextView. Both inflate overloads end in bind, which does the only lookup and
 * creates the instance. bind may also be called on a tree inflated elsewhere.
 */
package com.brivalor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivalor.reader.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for R.layout.item_download_title.
 */
public final class ItemDownloadTitleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView main;

  @NonNull
  public final TextView textView;

  private ItemDownloadTitleBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView main, @NonNull TextView textView) {
    this.rootView = rootView;
    this.main = main;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachToRoot stays false. The addView call
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_download_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast once for each field, so main and rootView hold the same card.
      return new ItemDownloadTitleBinding((MaterialCardView) rootView, (MaterialCardView) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
