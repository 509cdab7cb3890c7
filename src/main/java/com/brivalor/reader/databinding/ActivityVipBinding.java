/*
 * Holds typed references to the views of the activity_vip layout: a LinearLayout root with an
 * activation button, a toolbar, privacy and terms text views and a RecyclerView. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each child by ID and
 * builds the binding only when all five are found; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.brivalor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivalor.reader.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for R.layout.activity_vip.
 */
public final class ActivityVipBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to LinearLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnActivate;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final RecyclerView vipRecyclerView;

  private ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnActivate, @NonNull Toolbar toolBar, @NonNull TextView tvPrivacy, @NonNull TextView tvTerms, @NonNull RecyclerView vipRecyclerView) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.toolBar = toolBar;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
    this.vipRecyclerView = vipRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout parameters; attaching is
    // done explicitly with addView when requested.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id set to the
    // ID that was not found.
    missingId: {
      id = R.id.btn_activate;
      MaterialButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.vip_recyclerView;
      RecyclerView vipRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vipRecyclerView == null) {
        break missingId;
      }

      return new ActivityVipBinding((LinearLayout) rootView, btnActivate, toolBar, tvPrivacy, tvTerms, vipRecyclerView);
    }
    // For example, if btn_activate and toolBar exist but tv_privacy does not, id still holds
    // R.id.tv_privacy here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
