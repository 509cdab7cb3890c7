/*
 * Inflates the activity_manga_reader layout, or wraps an already inflated view, and exposes its
 * root plus many required descendants as final typed fields. Both inflate overloads end in bind.
 * bind walks the ids in a fixed sequence and stops at the first one it cannot find; otherwise it
 * hands every found view to the private constructor. No field is null on a returned instance, and
 * a layout that lacks any listed id cannot be bound at all: it yields an exception instead.
 */
package com.brivalor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.brivalor.reader.R;
import com.brivalor.reader.reader.ReaderToastView;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so each binding keeps one fixed set of view references.
 */
public final class ActivityMangaReaderBinding implements ViewBinding {
  /**
   * Returned through getRoot with the narrower ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatImageView appCompatImageView5;

  @NonNull
  public final ConstraintLayout appbarBottom;

  @NonNull
  public final AppBarLayout appbarTop;

  @NonNull
  public final TextView brightness;

  @NonNull
  public final ConstraintLayout brightnessView;

  @NonNull
  public final TextView change;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final TextView currentPage;

  @NonNull
  public final TextView download;

  @NonNull
  public final AppCompatImageView guide;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout layoutLoading;

  /**
   * Not looked up by id: it is the root itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView preAdHintActionButton;

  @NonNull
  public final AppCompatImageView preAdHintClose;

  @NonNull
  public final FrameLayout preAdHintContainer;

  @NonNull
  public final LinearLayout preAdHintContent;

  @NonNull
  public final TextView preAdHintText;

  @NonNull
  public final TextView prev;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView readMode;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final Slider sliderBrightness;

  @NonNull
  public final TextView textViewLoading;

  @NonNull
  public final TextView title;

  @NonNull
  public final ReaderToastView toastView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Trusts its arguments: bind has already made every null check before calling it, and it passes
   * main and rootView as the same object.
   */
  private ActivityMangaReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView3,
      @NonNull AppCompatImageView appCompatImageView5, @NonNull ConstraintLayout appbarBottom,
      @NonNull AppBarLayout appbarTop, @NonNull TextView brightness,
      @NonNull ConstraintLayout brightnessView, @NonNull TextView change,
      @NonNull FragmentContainerView container, @NonNull TextView currentPage,
      @NonNull TextView download, @NonNull AppCompatImageView guide, @NonNull Guideline guideline,
      @NonNull LinearLayout layoutLoading, @NonNull ConstraintLayout main, @NonNull TextView next,
      @NonNull TextView preAdHintActionButton, @NonNull AppCompatImageView preAdHintClose,
      @NonNull FrameLayout preAdHintContainer, @NonNull LinearLayout preAdHintContent,
      @NonNull TextView preAdHintText, @NonNull TextView prev,
      @NonNull CircularProgressIndicator progressBar, @NonNull TextView readMode,
      @NonNull SeekBar seekbar, @NonNull Slider sliderBrightness,
      @NonNull TextView textViewLoading, @NonNull TextView title,
      @NonNull ReaderToastView toastView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatImageView5 = appCompatImageView5;
    this.appbarBottom = appbarBottom;
    this.appbarTop = appbarTop;
    this.brightness = brightness;
    this.brightnessView = brightnessView;
    this.change = change;
    this.container = container;
    this.currentPage = currentPage;
    this.download = download;
    this.guide = guide;
    this.guideline = guideline;
    this.layoutLoading = layoutLoading;
    this.main = main;
    this.next = next;
    this.preAdHintActionButton = preAdHintActionButton;
    this.preAdHintClose = preAdHintClose;
    this.preAdHintContainer = preAdHintContainer;
    this.preAdHintContent = preAdHintContent;
    this.preAdHintText = preAdHintText;
    this.prev = prev;
    this.progressBar = progressBar;
    this.readMode = readMode;
    this.seekbar = seekbar;
    this.sliderBrightness = sliderBrightness;
    this.textViewLoading = textViewLoading;
    this.title = title;
    this.toastView = toastView;
    this.toolbar = toolbar;
  }

  /**
   * Required by ViewBinding; returns the view that inflate created or the one handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityMangaReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMangaReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; when attachToParent is true the view is added below, which needs a
    // non-null parent or addView throws. Passing parent still lets the inflater build layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_manga_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout; any other view fails either
   * in a lookup or in the cast further down.
   */
  @NonNull
  public static ActivityMangaReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appCompatImageView3;
      // findChildViewById is generic, so its result takes the declared type here. A view under
      // this id of another class fails with ClassCastException at this assignment instead of
      // taking the null path.
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView5;
      AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView5 == null) {
        break missingId;
      }

      id = R.id.appbarBottom;
      ConstraintLayout appbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (appbarBottom == null) {
        break missingId;
      }

      // The resource id is snake case while the field is camel case. Since the error text comes
      // from getResourceName, a missing top bar is reported under the appbar_top name.
      id = R.id.appbar_top;
      AppBarLayout appbarTop = ViewBindings.findChildViewById(rootView, id);
      if (appbarTop == null) {
        break missingId;
      }

      id = R.id.brightness;
      TextView brightness = ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.brightnessView;
      ConstraintLayout brightnessView = ViewBindings.findChildViewById(rootView, id);
      if (brightnessView == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.currentPage;
      TextView currentPage = ViewBindings.findChildViewById(rootView, id);
      if (currentPage == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.guide;
      AppCompatImageView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      // A Guideline is a View in the tree like the others, so a layout without it fails to bind
      // just as a missing button would.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      // The cast sits after the earlier lookups, so a root of the wrong type raises
      // ClassCastException only once those all succeed. If an earlier id is missing, the
      // missing-view error comes first.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The preAdHint views are each required like the rest; dropping any of them from the layout
      // makes bind throw.
      id = R.id.preAdHintActionButton;
      TextView preAdHintActionButton = ViewBindings.findChildViewById(rootView, id);
      if (preAdHintActionButton == null) {
        break missingId;
      }

      id = R.id.preAdHintClose;
      AppCompatImageView preAdHintClose = ViewBindings.findChildViewById(rootView, id);
      if (preAdHintClose == null) {
        break missingId;
      }

      id = R.id.preAdHintContainer;
      FrameLayout preAdHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (preAdHintContainer == null) {
        break missingId;
      }

      id = R.id.preAdHintContent;
      LinearLayout preAdHintContent = ViewBindings.findChildViewById(rootView, id);
      if (preAdHintContent == null) {
        break missingId;
      }

      id = R.id.preAdHintText;
      TextView preAdHintText = ViewBindings.findChildViewById(rootView, id);
      if (preAdHintText == null) {
        break missingId;
      }

      id = R.id.prev;
      TextView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.read_mode;
      TextView readMode = ViewBindings.findChildViewById(rootView, id);
      if (readMode == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.slider_brightness;
      Slider sliderBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sliderBrightness == null) {
        break missingId;
      }

      id = R.id.textView_loading;
      TextView textViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoading == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // ReaderToastView is an app view class; the lookup only succeeds if the view inflated under
      // this id is that class or a subclass.
      id = R.id.toastView;
      ReaderToastView toastView = ViewBindings.findChildViewById(rootView, id);
      if (toastView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; rootView and main go in as the same
      // object.
      return new ActivityMangaReaderBinding((ConstraintLayout) rootView, appCompatImageView3,
          appCompatImageView5, appbarBottom, appbarTop, brightness, brightnessView, change,
          container, currentPage, download, guide, guideline, layoutLoading, main, next,
          preAdHintActionButton, preAdHintClose, preAdHintContainer, preAdHintContent, preAdHintText,
          prev, progressBar, readMode, seekbar, sliderBrightness, textViewLoading, title, toastView,
          toolbar);
    }
    // id still holds the last id tried, which is the one that failed. For example, if seekbar is
    // absent but everything before it was found, the message names R.id.seekbar and later ids such
    // as slider_brightness are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
