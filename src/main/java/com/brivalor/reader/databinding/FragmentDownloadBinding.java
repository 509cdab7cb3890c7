/*
 * Binds the fragment_download layout: a LinearLayout root with a download Button, a RecyclerView
 * rvTitle and a ViewPager2. bind resolves the three children by ID in that order and builds the
 * binding from them and the root. Otherwise it throws a NullPointerException naming the first ID
 * it cannot find. The inflate overloads differ only in whether a parent is supplied and attached.
 */
package com.brivalor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brivalor.reader.R;

/**
 * Binding for R.layout.fragment_download.
 */
public final class FragmentDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final RecyclerView rvTitle;

  /**
   * Typed as the androidx ViewPager2, so the view with ID viewPager must be one, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentDownloadBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownload, @NonNull RecyclerView rvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.rvTitle = rvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that parent only sets layout parameters; addView below does the attaching
    // on request.
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the ID that returned null.
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentDownloadBinding((LinearLayout) rootView, btnDownload, rvTitle, viewPager);
    }
    // Example: with btn_download and rv_title present but viewPager missing, id is R.id.viewPager
    // and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
