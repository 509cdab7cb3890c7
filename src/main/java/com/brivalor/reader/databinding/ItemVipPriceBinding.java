/*
 * Wraps one inflated ConstraintLayout row and exposes its required children as typed final fields,
 * so callers skip repeated lookups. Both inflate overloads end in bind, which checks every child
 * before the private constructor runs, so a built instance holds no null view. A missing child
 * stops binding with a NullPointerException naming the first absent id.
 */
package com.brivalor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivalor.reader.R;

public final class ItemVipPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView freeTrial;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final AppCompatImageView ivRadio;

  @NonNull
  public final ConstraintLayout priceCard;

  @NonNull
  public final TextView tvPriceInfo;

  @NonNull
  public final TextView vipTypeMain;

  @NonNull
  public final TextView vipTypeSuffix;

  private ItemVipPriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView freeTrial,
      @NonNull ConstraintLayout itemRoot, @NonNull AppCompatImageView ivRadio,
      @NonNull ConstraintLayout priceCard, @NonNull TextView tvPriceInfo,
      @NonNull TextView vipTypeMain, @NonNull TextView vipTypeSuffix) {
    this.rootView = rootView;
    this.freeTrial = freeTrial;
    this.itemRoot = itemRoot;
    this.ivRadio = ivRadio;
    this.priceCard = priceCard;
    this.tvPriceInfo = tvPriceInfo;
    this.vipTypeMain = vipTypeMain;
    this.vipTypeSuffix = vipTypeSuffix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view bind received, also stored in itemRoot.
    return rootView;
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so inflate returns the row itself rather than the parent; the parent
    // here only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_vip_price, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null breaks out, so only one missing id is ever
    // reported.
    missingId: {
      id = R.id.free_trial;
      TextView freeTrial = ViewBindings.findChildViewById(rootView, id);
      if (freeTrial == null) {
        break missingId;
      }

      // itemRoot is the root itself, not a looked-up child, so it needs no null check; a root that
      // is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.iv_radio;
      AppCompatImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.price_card;
      ConstraintLayout priceCard = ViewBindings.findChildViewById(rootView, id);
      if (priceCard == null) {
        break missingId;
      }

      id = R.id.tv_price_info;
      TextView tvPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfo == null) {
        break missingId;
      }

      id = R.id.vip_type_main;
      TextView vipTypeMain = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeMain == null) {
        break missingId;
      }

      id = R.id.vip_type_suffix;
      TextView vipTypeSuffix = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeSuffix == null) {
        break missingId;
      }

      return new ItemVipPriceBinding((ConstraintLayout) rootView, freeTrial, itemRoot, ivRadio,
          priceCard, tvPriceInfo, vipTypeMain, vipTypeSuffix);
    }
    // Reached only by a break, so id still holds the failed lookup; for example, if tv_price_info
    // is absent after free_trial, iv_radio and price_card were found, the message names
    // tv_price_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
