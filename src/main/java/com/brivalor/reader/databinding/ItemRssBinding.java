/*
 * Inflates or wraps the item_rss row and exposes its LinearLayout root, three AppCompatImageViews
 * and two TextViews. inflate builds the tree and passes it to bind, which finds the five children
 * by id in a set order. It creates the instance only when every lookup succeeds; otherwise it
 * throws naming the first missing id.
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
 * Binding for R.layout.item_rss.
 */
public final class ItemRssBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final TextView title;

  private ItemRssBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView appCompatImageView4, @NonNull AppCompatImageView avatar, @NonNull TextView desc, @NonNull AppCompatImageView ivSelect, @NonNull TextView title) {
    this.rootView = rootView;
    this.appCompatImageView4 = appCompatImageView4;
    this.avatar = avatar;
    this.desc = desc;
    this.ivSelect = ivSelect;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so bind gets the item
    // root. The addView below attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRssBinding bind(@NonNull View rootView) {
    // Each step stores its id here before searching, so a break out of the labelled block leaves
    // id naming the view that was not found. The order of lookups decides which id is reported
    // when several are missing.
    int id;
    missingId: {
      id = R.id.appCompatImageView4;
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five children were found. The root is cast to LinearLayout, which throws if it is
      // another type.
      return new ItemRssBinding((LinearLayout) rootView, appCompatImageView4, avatar, desc, ivSelect, title);
    }
    // Turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
