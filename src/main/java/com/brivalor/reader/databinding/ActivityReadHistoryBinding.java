/*
 * Inflates the activity_read_history layout, or wraps an inflated one, and holds its
 * ConstraintLayout root, a fragment container and a toolbar. Both inflate overloads end in bind,
 * which finds the two children by id and throws naming whichever is missing first.
 */
package com.brivalor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivalor.reader.R;

public final class ActivityReadHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView historyFragmentContainer;

  /**
   * Same object as rootView; it is cast from the root, not looked up.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReadHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView historyFragmentContainer, @NonNull ConstraintLayout main,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.historyFragmentContainer = historyFragmentContainer;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_read_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.historyFragmentContainer;
      FragmentContainerView historyFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyFragmentContainer == null) {
        break missingId;
      }

      // The cast happens after the container lookup, so a missing container is reported before a
      // wrong root type can raise ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; rootView and main receive the same view.
      return new ActivityReadHistoryBinding((ConstraintLayout) rootView, historyFragmentContainer,
          main, toolbar);
    }
    // If the container is found but the toolbar is not, id still holds R.id.toolbar and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
