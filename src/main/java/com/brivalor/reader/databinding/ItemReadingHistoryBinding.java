/*
 * Inflates or wraps the reading history row and holds typed references to its LinearLayout root,
 * one AppCompatImageView and four TextViews. Either inflate overload inflates the tree and passes
 * it to bind. bind checks the five children in order and creates the instance only when all are
 * present, or throws naming the first missing one.
 */
package com.brivalor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivalor.reader.R;

/**
 * Binding for R.layout.item_reading_history.
 */
public final class ItemReadingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvComicName;

  @NonNull
  public final TextView tvLatest;

  @NonNull
  public final TextView tvSeenProgress;

  private ItemReadingHistoryBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivSelect, @NonNull TextView tvAuthor, @NonNull TextView tvComicName, @NonNull TextView tvLatest, @NonNull TextView tvSeenProgress) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvAuthor = tvAuthor;
    this.tvComicName = tvComicName;
    this.tvLatest = tvLatest;
    this.tvSeenProgress = tvSeenProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the inflater returns the item root, not the parent.
    // attachToParent true then attaches by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reading_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingHistoryBinding bind(@NonNull View rootView) {
    // id holds the id being looked up. Example: with ivSelect and tvAuthor present but tvComicName
    // absent, the break leaves id set to R.id.tvComicName, which the exception then names, and
    // tvLatest and tvSeenProgress are never looked up.
    int id;
    missingId: {
      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvComicName;
      TextView tvComicName = ViewBindings.findChildViewById(rootView, id);
      if (tvComicName == null) {
        break missingId;
      }

      id = R.id.tvLatest;
      TextView tvLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvLatest == null) {
        break missingId;
      }

      id = R.id.tvSeenProgress;
      TextView tvSeenProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSeenProgress == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new ItemReadingHistoryBinding((LinearLayout) rootView, ivSelect, tvAuthor, tvComicName, tvLatest, tvSeenProgress);
    }
    // getResourceName maps the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
