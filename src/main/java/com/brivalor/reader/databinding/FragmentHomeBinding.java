/*
 * Gives typed access to the fragment_home layout: a ConstraintLayout root and twelve required
 * children. These are a toolbar, five image views, two text views, a fragment container, a frame,
 * a linear layout and a material button. inflate builds the tree and always routes it through
 * bind, the single place where the children are resolved. bind checks each id in turn and stops at
 * the first one not found, throwing a NullPointerException with that id's resource name. Otherwise
 * it returns a holder whose public fields are final and non-null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brivalor.reader.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout. Callers reach it through getRoot, which narrows
   * the ViewBinding return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final AppCompatImageView add;

  @NonNull
  public final AppCompatImageView change;

  @NonNull
  public final AppCompatImageView download;

  @NonNull
  public final FragmentContainerView homeContentContainer;

  @NonNull
  public final AppCompatImageView scan;

  @NonNull
  public final AppCompatImageView sort;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView tabHistoryRead;

  @NonNull
  public final TextView tabMySubs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton upgrade;

  /**
   * Reached only from bind after all twelve lookups have succeeded, so no field can hold null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull AppCompatImageView add, @NonNull AppCompatImageView change,
      @NonNull AppCompatImageView download, @NonNull FragmentContainerView homeContentContainer,
      @NonNull AppCompatImageView scan, @NonNull AppCompatImageView sort,
      @NonNull LinearLayout tabContainer, @NonNull TextView tabHistoryRead,
      @NonNull TextView tabMySubs, @NonNull Toolbar toolbar, @NonNull MaterialButton upgrade) {
    this.rootView = rootView;
    this.adView = adView;
    this.add = add;
    this.change = change;
    this.download = download;
    this.homeContentContainer = homeContentContainer;
    this.scan = scan;
    this.sort = sort;
    this.tabContainer = tabContainer;
    this.tabHistoryRead = tabHistoryRead;
    this.tabMySubs = tabMySubs;
    this.toolbar = toolbar;
    this.upgrade = upgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the inflater has nothing to build layout params from for the
    // root, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here so the inflater never attaches. The optional addView below keeps the
    // returned root the same in both cases.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set, skipping the constructor and
    // falling through to the throw.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.add;
      AppCompatImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.change;
      AppCompatImageView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.download;
      AppCompatImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.homeContentContainer;
      // Only the container's presence is checked here, not its contents.
      FragmentContainerView homeContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContentContainer == null) {
        break missingId;
      }

      id = R.id.scan;
      AppCompatImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.sort;
      AppCompatImageView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabHistoryRead;
      TextView tabHistoryRead = ViewBindings.findChildViewById(rootView, id);
      if (tabHistoryRead == null) {
        break missingId;
      }

      id = R.id.tabMySubs;
      TextView tabMySubs = ViewBindings.findChildViewById(rootView, id);
      if (tabMySubs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upgrade;
      MaterialButton upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast fails with ClassCastException if
      // the root is another type.
      return new FragmentHomeBinding((ConstraintLayout) rootView, adView, add, change, download,
          homeContentContainer, scan, sort, tabContainer, tabHistoryRead, tabMySubs, toolbar,
          upgrade);
    }
    // If the toolbar id is missing, adView through tabMySubs are all found first, and the message
    // then ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
