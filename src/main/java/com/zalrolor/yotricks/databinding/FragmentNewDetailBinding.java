/*
 * Binds the news-detail screen: title and body text, a thumbnail with a play icon, a video
 * container, an other-news list, a learn-more button and ConstraintLayout helpers. inflate loads
 * fragment_new_detail and calls bind, which checks ten ids in sequence and uses the root as an
 * eleventh field. The binding is built only when each lookup succeeds; otherwise the first missing
 * id is reported in the exception.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;

public final class FragmentNewDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button learnMoreButton;

  @NonNull
  public final LinearLayout newContentLayout;

  @NonNull
  public final TextView newContentTextView;

  @NonNull
  public final TextView newTitleTextView;

  @NonNull
  public final RecyclerView otherNewsRecyclerView;

  @NonNull
  public final ImageView playIcon;

  /**
   * Holds the same ScrollView as rootView; it is not looked up by id but taken from the root.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Group and Barrier are ConstraintLayout helpers rather than visible widgets, but they carry ids
   * and are required like the other views.
   */
  @NonNull
  public final Group thumbnailGroup;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final Barrier videoBarrier;

  /**
   * Typed as FrameLayout, so bind fails with ClassCastException if the layout puts a different
   * view class under this id.
   */
  @NonNull
  public final FrameLayout videoPlayerContainer;

  private FragmentNewDetailBinding(@NonNull ScrollView rootView,
      @NonNull Button learnMoreButton, @NonNull LinearLayout newContentLayout,
      @NonNull TextView newContentTextView, @NonNull TextView newTitleTextView,
      @NonNull RecyclerView otherNewsRecyclerView, @NonNull ImageView playIcon,
      @NonNull ScrollView scrollView, @NonNull Group thumbnailGroup,
      @NonNull ImageView thumbnailImageView, @NonNull Barrier videoBarrier,
      @NonNull FrameLayout videoPlayerContainer) {
    this.rootView = rootView;
    this.learnMoreButton = learnMoreButton;
    this.newContentLayout = newContentLayout;
    this.newContentTextView = newContentTextView;
    this.newTitleTextView = newTitleTextView;
    this.otherNewsRecyclerView = otherNewsRecyclerView;
    this.playIcon = playIcon;
    this.scrollView = scrollView;
    this.thumbnailGroup = thumbnailGroup;
    this.thumbnailImageView = thumbnailImageView;
    this.videoBarrier = videoBarrier;
    this.videoPlayerContainer = videoPlayerContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the branch below adds root itself and therefore requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if thumbnailGroup is missing, the six earlier lookups succeed, the scrollView step
    // leaves id untouched, and id is R.id.thumbnailGroup when the block exits.
    missingId: {
      id = R.id.learnMoreButton;
      Button learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.newContentLayout;
      LinearLayout newContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (newContentLayout == null) {
        break missingId;
      }

      id = R.id.newContentTextView;
      TextView newContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (newContentTextView == null) {
        break missingId;
      }

      id = R.id.newTitleTextView;
      TextView newTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newTitleTextView == null) {
        break missingId;
      }

      id = R.id.otherNewsRecyclerView;
      RecyclerView otherNewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (otherNewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // There is no lookup for scrollView: the root is used directly, so this step sets no id and
      // a non-ScrollView root throws ClassCastException here.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.thumbnailGroup;
      Group thumbnailGroup = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailGroup == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.videoBarrier;
      Barrier videoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (videoBarrier == null) {
        break missingId;
      }

      id = R.id.videoPlayerContainer;
      FrameLayout videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      return new FragmentNewDetailBinding((ScrollView) rootView, learnMoreButton, newContentLayout,
          newContentTextView, newTitleTextView, otherNewsRecyclerView, playIcon, scrollView,
          thumbnailGroup, thumbnailImageView, videoBarrier, videoPlayerContainer);
    }
    // Only a break reaches here, so id names the lookup that returned null; its resource name
    // forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
