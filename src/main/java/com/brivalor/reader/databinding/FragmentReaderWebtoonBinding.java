/*
 * Binds the fragment_reader_webtoon layout, whose root is a WebtoonScalingFrame holding a required
 * WebtoonRecyclerView. inflate produces the tree and passes it to bind. bind takes the root as the
 * frame field, finds the recycler by id and returns a holder. If the recycler is absent, it throws
 * a NullPointerException naming the id. getRoot and frame return the same object.
 */
package com.brivalor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivalor.reader.R;
import com.brivalor.reader.reader.ui.pager.webtoon.WebtoonRecyclerView;
import com.brivalor.reader.reader.ui.pager.webtoon.WebtoonScalingFrame;

public final class FragmentReaderWebtoonBinding implements ViewBinding {
  @NonNull
  private final WebtoonScalingFrame rootView;

  @NonNull
  public final WebtoonScalingFrame frame;

  @NonNull
  public final WebtoonRecyclerView recyclerView;

  private FragmentReaderWebtoonBinding(@NonNull WebtoonScalingFrame rootView,
      @NonNull WebtoonScalingFrame frame, @NonNull WebtoonRecyclerView recyclerView) {
    this.rootView = rootView;
    this.frame = frame;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public WebtoonScalingFrame getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderWebtoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderWebtoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reader_webtoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderWebtoonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before the missing-id check runs.
      WebtoonScalingFrame frame = (WebtoonScalingFrame) rootView;

      // R.id.recyclerView is also used by other bindings. Here the found view must be a
      // WebtoonRecyclerView, or the assignment throws ClassCastException.
      id = R.id.recyclerView;
      WebtoonRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentReaderWebtoonBinding((WebtoonScalingFrame) rootView, frame, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
