/*
 * Inflates or wraps the local manga item layout and exposes its LinearLayout root plus two
 * TextViews, tvChapterCount and tvTitle. inflate produces the tree and passes it to bind, which
 * looks up both children in turn and only then creates the instance.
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
 * Binding for R.layout.item_local_manga.
 */
public final class ItemLocalMangaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChapterCount;

  @NonNull
  public final TextView tvTitle;

  private ItemLocalMangaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChapterCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvChapterCount = tvChapterCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalMangaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_local_manga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalMangaBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here. On a null result the break skips to the exception
    // code, which reads id to name the missing view. For example, if tv_chapter_count is present
    // but tv_title is not, the message names tv_title.
    int id;
    missingId: {
      id = R.id.tv_chapter_count;
      TextView tvChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLocalMangaBinding((LinearLayout) rootView, tvChapterCount, tvTitle);
    }
    // getResourceName gives the full resource name for the int id, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
