/*
 * Wraps the fragment_home_subscription layout in a holder of typed references: a ConstraintLayout
 * root and five required children, namely a material button, a frame, a text view, a nested
 * ConstraintLayout and a RecyclerView. Both inflate overloads end in bind. bind resolves the
 * children by id one after another and only constructs the holder when all five were found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.brivalor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brivalor.reader.R;

public final class FragmentHomeSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddEmpty;

  @NonNull
  public final FrameLayout emptyIconBg;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; the only caller is bind, after its null checks.
   */
  private FragmentHomeSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddEmpty, @NonNull FrameLayout emptyIconBg,
      @NonNull TextView emptyText, @NonNull ConstraintLayout emptyView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAddEmpty = btnAddEmpty;
    this.emptyIconBg = emptyIconBg;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, then added only if attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSubscriptionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the labeled block can name the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.btnAddEmpty;
      MaterialButton btnAddEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEmpty == null) {
        break missingId;
      }

      id = R.id.emptyIconBg;
      FrameLayout emptyIconBg = ViewBindings.findChildViewById(rootView, id);
      if (emptyIconBg == null) {
        break missingId;
      }

      // The resource id keeps its underscore form, empty_text, while the field is named emptyText.
      // A failure here gives a message ending in id/empty_text.
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new FragmentHomeSubscriptionBinding((ConstraintLayout) rootView, btnAddEmpty,
          emptyIconBg, emptyText, emptyView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
