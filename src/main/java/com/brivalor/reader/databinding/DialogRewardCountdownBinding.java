/*
 * Binds the dialog_reward_countdown layout: a LinearLayout root with a title, a message and a
 * MaterialButton action button. bind resolves the three children by ID, actionButton first, and
 * creates the binding from them and the root. If any child is absent it throws a
 * NullPointerException with that ID's resource name, so callers never receive a partly filled
 * binding.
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
 * Binding for R.layout.dialog_reward_countdown.
 */
public final class DialogRewardCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialButton, so the view with this ID must be a MaterialButton, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogRewardCountdownBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout parameters here; attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.dialog_reward_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardCountdownBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared error path after it.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogRewardCountdownBinding((LinearLayout) rootView, actionButton, message, title);
    }
    // Example: with actionButton and message present but title missing, id is R.id.title and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
