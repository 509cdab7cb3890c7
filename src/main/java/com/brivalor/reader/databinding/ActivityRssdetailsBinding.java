/*
 * Binds the activity_rssdetails layout, whose root is a LinearLayout holding ten required views:
 * seven texts, a NestedScrollView, a WebView and a toolbar. bind looks them up in the order
 * written and throws NullPointerException naming the first one missing, so a returned binding has
 * all ten fields set. Both inflate methods end in bind.
 */
package com.brivalor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivalor.reader.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for R.layout.activity_rssdetails.
 */
public final class ActivityRssdetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collect;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView previous;

  @NonNull
  public final TextView readAll;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityRssdetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView collect, @NonNull TextView name, @NonNull NestedScrollView nestedScrollView, @NonNull TextView next, @NonNull TextView previous, @NonNull TextView readAll, @NonNull TextView share, @NonNull TextView title, @NonNull MaterialToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.collect = collect;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.next = next;
    this.previous = previous;
    this.readAll = readAll;
    this.share = share;
    this.title = title;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRssdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRssdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. A given parent only shapes the layout params here, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_rssdetails, parent, false);
    // A true value requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRssdetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, after a break, it still names the view that failed.
    // The code after this block runs only on a break.
    missingId: {
      id = R.id.collect;
      TextView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      TextView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.readAll;
      TextView readAll = ViewBindings.findChildViewById(rootView, id);
      if (readAll == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      // findChildViewById searches only the root's descendants and returns null when the id is
      // absent, which leads to the error below.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All ten lookups succeeded. The cast requires the root to be a LinearLayout, otherwise it
      // throws ClassCastException.
      return new ActivityRssdetailsBinding((LinearLayout) rootView, collect, name, nestedScrollView, next, previous, readAll, share, title, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the package:type/entry name,
    // such as one ending in ":id/webView" when the WebView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
