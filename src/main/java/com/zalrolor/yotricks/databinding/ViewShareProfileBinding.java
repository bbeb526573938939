/*
 * Binds the view_share_profile layout, a ConstraintLayout holding a circular image view, several
 * image views and label and value texts, to typed public fields. inflate creates the layout and
 * passes its root to bind. bind checks twelve child ids in a fixed order and builds the object
 * only after all of them are found. The field named root is the layout's root view itself, so
 * getRoot() and root return the same object.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewShareProfileBinding implements ViewBinding {
  /**
   * Backs getRoot(); it shares its object with the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ImageView experienceImage;

  @NonNull
  public final TextView experienceLabel;

  @NonNull
  public final TextView experienceText;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView levelLabel;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final ImageView masteredImage;

  @NonNull
  public final TextView masteredTricksText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView rangeText;

  /**
   * Public counterpart of rootView, set from the same cast of the root view in bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tricksMasteredLabel;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private ViewShareProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView circleImageView, @NonNull ImageView experienceImage,
      @NonNull TextView experienceLabel, @NonNull TextView experienceText,
      @NonNull ImageView imageView3, @NonNull TextView levelLabel, @NonNull TextView levelText,
      @NonNull ImageView masteredImage, @NonNull TextView masteredTricksText,
      @NonNull TextView nickNameText, @NonNull TextView rangeText, @NonNull ConstraintLayout root,
      @NonNull TextView tricksMasteredLabel) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.experienceImage = experienceImage;
    this.experienceLabel = experienceLabel;
    this.experienceText = experienceText;
    this.imageView3 = imageView3;
    this.levelLabel = levelLabel;
    this.levelText = levelText;
    this.masteredImage = masteredImage;
    this.masteredTricksText = masteredTricksText;
    this.nickNameText = nickNameText;
    this.rangeText = rangeText;
    this.root = root;
    this.tricksMasteredLabel = tricksMasteredLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params here; attachToRoot is false and
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.view_share_profile, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareProfileBinding bind(@NonNull View rootView) {
    // Leaving the block means a view was not found; id then holds the missing view's id.
    int id;
    // The twelve lookups run top to bottom and stop at the first null. If, say, the first five are
    // found and levelLabel is not, id holds R.id.levelLabel on exit and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.circleImageView;
      // findChildViewById searches below the root and returns null, not an exception, when no view
      // has the id. The result is typed by the variable it is assigned to.
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.experienceImage;
      ImageView experienceImage = ViewBindings.findChildViewById(rootView, id);
      if (experienceImage == null) {
        break missingId;
      }

      id = R.id.experienceLabel;
      TextView experienceLabel = ViewBindings.findChildViewById(rootView, id);
      if (experienceLabel == null) {
        break missingId;
      }

      id = R.id.experienceText;
      TextView experienceText = ViewBindings.findChildViewById(rootView, id);
      if (experienceText == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.levelLabel;
      TextView levelLabel = ViewBindings.findChildViewById(rootView, id);
      if (levelLabel == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.masteredImage;
      ImageView masteredImage = ViewBindings.findChildViewById(rootView, id);
      if (masteredImage == null) {
        break missingId;
      }

      id = R.id.masteredTricksText;
      TextView masteredTricksText = ViewBindings.findChildViewById(rootView, id);
      if (masteredTricksText == null) {
        break missingId;
      }

      id = R.id.nickNameText;
      TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.rangeText;
      TextView rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      // Not a lookup: root is rootView cast to ConstraintLayout, so id keeps R.id.rangeText until
      // the next assignment. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tricksMasteredLabel;
      TextView tricksMasteredLabel = ViewBindings.findChildViewById(rootView, id);
      if (tricksMasteredLabel == null) {
        break missingId;
      }

      return new ViewShareProfileBinding((ConstraintLayout) rootView, circleImageView,
          experienceImage, experienceLabel, experienceText, imageView3, levelLabel, levelText,
          masteredImage, masteredTricksText, nickNameText, rangeText, root, tricksMasteredLabel);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
