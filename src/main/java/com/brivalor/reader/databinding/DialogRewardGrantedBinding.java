/*
 * Binds the dialog_reward_granted layout, a LinearLayout root with title, subtitle, promoTitle and
 * promoDesc text views and two MaterialButtons, continueRead and vipButton. inflate produces the
 * tree, and bind resolves the six children by ID. It constructs the binding only when all of them
 * are present. The first absent view stops the lookups and is reported in a NullPointerException.
 */
package com.brivalor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivalor.reader.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for R.layout.dialog_reward_granted.
 */
public final class DialogRewardGrantedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton continueRead;

  @NonNull
  public final TextView promoDesc;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton vipButton;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private DialogRewardGrantedBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton continueRead, @NonNull TextView promoDesc, @NonNull TextView promoTitle, @NonNull TextView subtitle, @NonNull TextView title, @NonNull MaterialButton vipButton) {
    this.rootView = rootView;
    this.continueRead = continueRead;
    this.promoDesc = promoDesc;
    this.promoTitle = promoTitle;
    this.subtitle = subtitle;
    this.title = title;
    this.vipButton = vipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardGrantedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardGrantedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; addView below is the only attachment, done when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_reward_granted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardGrantedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go continueRead, promoDesc, promoTitle, subtitle, title, vipButton; any null jumps
    // past the return with id left at the failing ID.
    missingId: {
      id = R.id.continueRead;
      MaterialButton continueRead = ViewBindings.findChildViewById(rootView, id);
      if (continueRead == null) {
        break missingId;
      }

      id = R.id.promoDesc;
      TextView promoDesc = ViewBindings.findChildViewById(rootView, id);
      if (promoDesc == null) {
        break missingId;
      }

      id = R.id.promoTitle;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vipButton;
      MaterialButton vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      return new DialogRewardGrantedBinding((LinearLayout) rootView, continueRead, promoDesc, promoTitle, subtitle, title, vipButton);
    }
    // Example: if only vipButton is missing, the five earlier lookups succeed and the message
    // names the resource for R.id.vipButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
