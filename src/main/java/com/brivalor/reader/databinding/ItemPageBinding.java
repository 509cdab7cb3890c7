/*
 * Inflates or wraps the page item layout and exposes its FrameLayout root and six children: two
 * FrameLayouts, a SubsamplingScaleImageView, a LinearLayout and two TextViews. inflate builds the
 * tree and passes it to bind. bind resolves each child by id and creates the instance only after
 * all are found; otherwise it reports the first absent id.
 */
package com.brivalor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivalor.reader.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Binding for R.layout.item_page.
 */
public final class ItemPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adView;

  /**
   * The view under this id must be a SubsamplingScaleImageView or a subclass. Otherwise the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final LinearLayout rewardEntry;

  @NonNull
  public final TextView rewardOpenButton;

  @NonNull
  public final TextView rewardText;

  private ItemPageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer, @NonNull FrameLayout adView, @NonNull SubsamplingScaleImageView imageView, @NonNull LinearLayout rewardEntry, @NonNull TextView rewardOpenButton, @NonNull TextView rewardText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adView = adView;
    this.imageView = imageView;
    this.rewardEntry = rewardEntry;
    this.rewardOpenButton = rewardOpenButton;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached below by hand, which needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently running. A null result breaks out of the labelled block
    // with this id intact, so the message after the block names that view.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.imageView;
      SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rewardEntry;
      LinearLayout rewardEntry = ViewBindings.findChildViewById(rootView, id);
      if (rewardEntry == null) {
        break missingId;
      }

      id = R.id.rewardOpenButton;
      TextView rewardOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardOpenButton == null) {
        break missingId;
      }

      id = R.id.rewardText;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root itself must be a FrameLayout.
      return new ItemPageBinding((FrameLayout) rootView, adContainer, adView, imageView, rewardEntry, rewardOpenButton, rewardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
