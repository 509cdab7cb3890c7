/*
 * Binds the fragment_home_read_history layout, whose root is a SwipeRefreshLayout, to typed fields
 * for six required descendants: an image view, a ConstraintLayout, two LinearLayouts, a
 * ProgressBar and a RecyclerView. inflate creates the tree and passes it to bind. bind resolves
 * the descendants by id and stops at the first missing one with a NullPointerException naming it.
 * The root itself is exposed twice, through getRoot and as the historySwipeRefresh field, and both
 * return the same object.
 */
package com.brivalor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivalor.reader.R;

public final class FragmentHomeReadHistoryBinding implements ViewBinding {
  /**
   * Same object as historySwipeRefresh. This field backs getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView6;

  @NonNull
  public final ConstraintLayout historyEmptyContainer;

  @NonNull
  public final LinearLayout historyInitialLoadingContainer;

  @NonNull
  public final LinearLayout historyLoadMoreContainer;

  @NonNull
  public final ProgressBar historyLoadMoreProgress;

  @NonNull
  public final RecyclerView historyRecyclerView;

  /**
   * Not looked up by id: bind fills it with the root view cast to SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout historySwipeRefresh;

  /**
   * Private. bind is the only caller and passes rootView for both the first and the last
   * parameter.
   */
  private FragmentHomeReadHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView appCompatImageView6,
      @NonNull ConstraintLayout historyEmptyContainer,
      @NonNull LinearLayout historyInitialLoadingContainer,
      @NonNull LinearLayout historyLoadMoreContainer,
      @NonNull ProgressBar historyLoadMoreProgress, @NonNull RecyclerView historyRecyclerView,
      @NonNull SwipeRefreshLayout historySwipeRefresh) {
    this.rootView = rootView;
    this.appCompatImageView6 = appCompatImageView6;
    this.historyEmptyContainer = historyEmptyContainer;
    this.historyInitialLoadingContainer = historyInitialLoadingContainer;
    this.historyLoadMoreContainer = historyLoadMoreContainer;
    this.historyLoadMoreProgress = historyLoadMoreProgress;
    this.historyRecyclerView = historyRecyclerView;
    this.historySwipeRefresh = historySwipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeReadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater turn the root's layout attributes into layout params. Attaching
    // happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_home_read_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeReadHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id is updated before each one so the throw below reports
      // the one that failed.
      id = R.id.appCompatImageView6;
      AppCompatImageView appCompatImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView6 == null) {
        break missingId;
      }

      id = R.id.historyEmptyContainer;
      ConstraintLayout historyEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyEmptyContainer == null) {
        break missingId;
      }

      id = R.id.historyInitialLoadingContainer;
      LinearLayout historyInitialLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyInitialLoadingContainer == null) {
        break missingId;
      }

      id = R.id.historyLoadMoreContainer;
      LinearLayout historyLoadMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyLoadMoreContainer == null) {
        break missingId;
      }

      id = R.id.historyLoadMoreProgress;
      ProgressBar historyLoadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (historyLoadMoreProgress == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      // The root is reused rather than searched for, since findChildViewById looks only below it.
      // A root of another type throws ClassCastException here instead of the missing-view error.
      SwipeRefreshLayout historySwipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentHomeReadHistoryBinding((SwipeRefreshLayout) rootView, appCompatImageView6,
          historyEmptyContainer, historyInitialLoadingContainer, historyLoadMoreContainer,
          historyLoadMoreProgress, historyRecyclerView, historySwipeRefresh);
    }
    // For example, with historyLoadMoreProgress absent, the first four lookups pass and the
    // message names the id/historyLoadMoreProgress resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
