/*
 * Binds the fragment_setting layout: a LinearLayout root holding nine text views and two nested
 * LinearLayouts, noVipLayout and timeLayout. inflate builds the tree, and bind resolves all eleven
 * children by ID in a fixed order. It constructs the binding only when every lookup succeeds. The
 * first absent view ends the search and is reported in a NullPointerException with its resource
 * name, so dropping or renaming any of these IDs in the layout fails at bind time.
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

/**
 * Binding for R.layout.fragment_setting.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreement;

  /**
   * Declared and looked up as a TextView, so the view with this ID must be a TextView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TextView appCompatImageView2;

  @NonNull
  public final TextView history;

  @NonNull
  public final LinearLayout noVipLayout;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView vipTime;

  /**
   * Parameter order follows the lookup order in bind; because most parameters share the TextView
   * type, swapping two arguments would still compile yet bind the wrong views.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView agreement, @NonNull TextView appCompatImageView2, @NonNull TextView history, @NonNull LinearLayout noVipLayout, @NonNull TextView privacy, @NonNull TextView textView11, @NonNull TextView textView13, @NonNull TextView textView7, @NonNull LinearLayout timeLayout, @NonNull TextView tvName, @NonNull TextView vipTime) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.appCompatImageView2 = appCompatImageView2;
    this.history = history;
    this.noVipLayout = noVipLayout;
    this.privacy = privacy;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView7 = textView7;
    this.timeLayout = timeLayout;
    this.tvName = tvName;
    this.vipTime = vipTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent set layout parameters only; the addView below
    // attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in field order, and each sets id first, so a null result breaks out
    // with id naming that view and leaves the later ones unsearched.
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      TextView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // noVipLayout and timeLayout are LinearLayouts found below the root, distinct from the root
      // LinearLayout itself.
      id = R.id.no_vip_layout;
      LinearLayout noVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (noVipLayout == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vip_time;
      TextView vipTime = ViewBindings.findChildViewById(rootView, id);
      if (vipTime == null) {
        break missingId;
      }

      return new FragmentSettingBinding((LinearLayout) rootView, agreement, appCompatImageView2, history, noVipLayout, privacy, textView11, textView13, textView7, timeLayout, tvName, vipTime);
    }
    // Example: if vip_time is absent, the ten earlier lookups succeed, id stays R.id.vip_time, and
    // its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
