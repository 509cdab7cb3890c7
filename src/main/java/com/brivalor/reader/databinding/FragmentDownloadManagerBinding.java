/*
 * Holds typed references into the fragment_download_manager layout: the root ConstraintLayout plus
 * seven required children, namely two image views, three text views, a nested ConstraintLayout and
 * a RecyclerView. inflate creates the tree and hands it to bind. bind looks each child up by id in
 * declaration order and only builds the holder once every lookup has succeeded. A missing child
 * aborts binding with a NullPointerException naming its resource id, so a layout edit that drops
 * or renames one of these ids fails at bind time rather than later, at use.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivalor.reader.R;

public final class FragmentDownloadManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView6;

  @NonNull
  public final TextView btnLocalManga;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final TextView mangaName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private FragmentDownloadManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatImageView appCompatImageView6, @NonNull TextView btnLocalManga,
      @NonNull ConstraintLayout emptyView, @NonNull TextView mangaName,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView6 = appCompatImageView6;
    this.btnLocalManga = btnLocalManga;
    this.emptyView = emptyView;
    this.mangaName = mangaName;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attaching off and then added afterwards, so the same bind call
    // serves both cases. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_download_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadManagerBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup under way, so when a break leaves the labeled
    // block it names the first missing view.
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView6;
      AppCompatImageView appCompatImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView6 == null) {
        break missingId;
      }

      id = R.id.btn_local_manga;
      TextView btnLocalManga = ViewBindings.findChildViewById(rootView, id);
      if (btnLocalManga == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.manga_name;
      TextView mangaName = ViewBindings.findChildViewById(rootView, id);
      if (mangaName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentDownloadManagerBinding((ConstraintLayout) rootView, appCompatImageView,
          appCompatImageView6, btnLocalManga, emptyView, mangaName, recyclerView, textView);
    }
    // getResourceName gives the full name, for example package:id/manga_name, so the message shows
    // which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
