/*
 * Gives typed access to the trick detail screen's thirteen child views under a ConstraintLayout
 * root. inflate builds R.layout.fragment_trick_detail and passes the root to bind. bind resolves
 * the children one after another in alphabetical field order, from downloadAction to
 * videoQualityAction. It constructs the binding only if every lookup succeeds. The first missing
 * id stops the scan and becomes the exception message, so a layout lacking several of these views
 * reports only the earliest in that order.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;

/**
 * Binding for fragment_trick_detail: the video area with its thumbnail, the trick actions and the
 * list below them.
 */
public final class FragmentTrickDetailBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with a different root class fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button downloadAction;

  @NonNull
  public final ImageView experienceIcon;

  /**
   * The favorite and master actions are CheckBoxes, so each carries its own checked state
   * alongside click handling.
   */
  @NonNull
  public final CheckBox favoriteTrickAction;

  @NonNull
  public final CheckBox masterTrickAction;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button removeVideoAction;

  /**
   * This is a ConstraintLayout Group. Setting its visibility applies the same visibility to every
   * view it references in the layout. It must still be present by id, or bind throws like it does
   * for any other child.
   */
  @NonNull
  public final Group thumbnailGroup;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final RecyclerView trickDetailRecycleView;

  @NonNull
  public final TextView trickExperienceText;

  @NonNull
  public final FrameLayout videoPlayerContainer;

  @NonNull
  public final ImageButton videoQualityAction;

  /**
   * Parameters follow the same order as the lookups in bind, and each is stored unchanged in the
   * matching final field.
   */
  private FragmentTrickDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button downloadAction, @NonNull ImageView experienceIcon,
      @NonNull CheckBox favoriteTrickAction, @NonNull CheckBox masterTrickAction,
      @NonNull ImageView playIcon, @NonNull ProgressBar progressBar,
      @NonNull Button removeVideoAction, @NonNull Group thumbnailGroup,
      @NonNull ImageView thumbnailImage, @NonNull RecyclerView trickDetailRecycleView,
      @NonNull TextView trickExperienceText, @NonNull FrameLayout videoPlayerContainer,
      @NonNull ImageButton videoQualityAction) {
    this.rootView = rootView;
    this.downloadAction = downloadAction;
    this.experienceIcon = experienceIcon;
    this.favoriteTrickAction = favoriteTrickAction;
    this.masterTrickAction = masterTrickAction;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.removeVideoAction = removeVideoAction;
    this.thumbnailGroup = thumbnailGroup;
    this.thumbnailImage = thumbnailImage;
    this.trickDetailRecycleView = trickDetailRecycleView;
    this.trickExperienceText = trickExperienceText;
    this.videoPlayerContainer = videoPlayerContainer;
    this.videoQualityAction = videoQualityAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be resolved into layout parameters
    // until the view is added to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's ConstraintLayout rather
    // than parent. parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_trick_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrickDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the thirteen lookups so that a break leaves it naming the
    // failed one. For example, if progressBar is missing, the first five lookups succeed and id is
    // R.id.progressBar when the block breaks. The remaining seven views are never searched for.
    missingId: {
      id = R.id.downloadAction;
      Button downloadAction = ViewBindings.findChildViewById(rootView, id);
      if (downloadAction == null) {
        break missingId;
      }

      id = R.id.experienceIcon;
      ImageView experienceIcon = ViewBindings.findChildViewById(rootView, id);
      if (experienceIcon == null) {
        break missingId;
      }

      id = R.id.favoriteTrickAction;
      CheckBox favoriteTrickAction = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTrickAction == null) {
        break missingId;
      }

      id = R.id.masterTrickAction;
      CheckBox masterTrickAction = ViewBindings.findChildViewById(rootView, id);
      if (masterTrickAction == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.removeVideoAction;
      Button removeVideoAction = ViewBindings.findChildViewById(rootView, id);
      if (removeVideoAction == null) {
        break missingId;
      }

      id = R.id.thumbnailGroup;
      Group thumbnailGroup = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailGroup == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.trickDetailRecycleView;
      RecyclerView trickDetailRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (trickDetailRecycleView == null) {
        break missingId;
      }

      id = R.id.trickExperienceText;
      TextView trickExperienceText = ViewBindings.findChildViewById(rootView, id);
      if (trickExperienceText == null) {
        break missingId;
      }

      id = R.id.videoPlayerContainer;
      FrameLayout videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      id = R.id.videoQualityAction;
      ImageButton videoQualityAction = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityAction == null) {
        break missingId;
      }

      // Reached only with all thirteen references non-null, which is what the NonNull annotations
      // on the fields rely on.
      return new FragmentTrickDetailBinding((ConstraintLayout) rootView, downloadAction,
          experienceIcon, favoriteTrickAction, masterTrickAction, playIcon, progressBar,
          removeVideoAction, thumbnailGroup, thumbnailImage, trickDetailRecycleView,
          trickExperienceText, videoPlayerContainer, videoQualityAction);
    }
    // Converts the missing id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
