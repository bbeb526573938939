/*
 * Binds the views of the item_trick layout to typed fields, so callers reach them without their
 * own lookups. Either inflate overload creates the layout and hands its root to bind. bind looks
 * up each required child by id, fails on the first one that is absent, and only then calls the
 * private constructor. Every public field is therefore non-null once an instance exists, and
 * itemTrickLayout is the root itself rather than a child.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;
import com.zalrolor.yotricks.components.YTStampView;

public final class ItemTrickBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(); it holds the same ConstraintLayout object as
   * itemTrickLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView experienceText;

  @NonNull
  public final LinearLayout extraInfoLayout;

  @NonNull
  public final CheckBox favoriteCheckBox;

  @NonNull
  public final ImageView isDownloadedIcon;

  @NonNull
  public final ConstraintLayout itemTrickLayout;

  @NonNull
  public final CheckBox learnedCheckBox;

  @NonNull
  public final ImageView skillToyImage;

  @NonNull
  public final YTStampView stampView;

  @NonNull
  public final ImageView trickImage;

  @NonNull
  public final TextView trickTitleText;

  /**
   * Only bind calls this, after every lookup has succeeded, so the arguments are not checked again
   * here.
   */
  private ItemTrickBinding(@NonNull ConstraintLayout rootView, @NonNull TextView durationText,
      @NonNull TextView experienceText, @NonNull LinearLayout extraInfoLayout,
      @NonNull CheckBox favoriteCheckBox, @NonNull ImageView isDownloadedIcon,
      @NonNull ConstraintLayout itemTrickLayout, @NonNull CheckBox learnedCheckBox,
      @NonNull ImageView skillToyImage, @NonNull YTStampView stampView,
      @NonNull ImageView trickImage, @NonNull TextView trickTitleText) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.experienceText = experienceText;
    this.extraInfoLayout = extraInfoLayout;
    this.favoriteCheckBox = favoriteCheckBox;
    this.isDownloadedIcon = isDownloadedIcon;
    this.itemTrickLayout = itemTrickLayout;
    this.learnedCheckBox = learnedCheckBox;
    this.skillToyImage = skillToyImage;
    this.stampView = stampView;
    this.trickImage = trickImage;
    this.trickTitleText = trickTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is always false here; attaching, if asked for, is done explicitly below.
    View root = inflater.inflate(R.layout.item_trick, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrickBinding bind(@NonNull View rootView) {
    // Leaving the block means a view was not found; id then holds the missing view's id.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if durationText is
    // found but experienceText is not, id still holds R.id.experienceText when the block is left,
    // and that name ends up in the exception.
    missingId: {
      id = R.id.durationText;
      // findChildViewById searches the root's child views and returns null rather than throwing
      // when nothing matches.
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.experienceText;
      TextView experienceText = ViewBindings.findChildViewById(rootView, id);
      if (experienceText == null) {
        break missingId;
      }

      id = R.id.extraInfoLayout;
      LinearLayout extraInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoLayout == null) {
        break missingId;
      }

      id = R.id.favoriteCheckBox;
      CheckBox favoriteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheckBox == null) {
        break missingId;
      }

      id = R.id.isDownloadedIcon;
      ImageView isDownloadedIcon = ViewBindings.findChildViewById(rootView, id);
      if (isDownloadedIcon == null) {
        break missingId;
      }

      // No lookup here: itemTrickLayout is the root view cast to ConstraintLayout, so id is left
      // unchanged, and a root of any other type throws ClassCastException.
      ConstraintLayout itemTrickLayout = (ConstraintLayout) rootView;

      id = R.id.learnedCheckBox;
      CheckBox learnedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (learnedCheckBox == null) {
        break missingId;
      }

      id = R.id.skillToyImage;
      ImageView skillToyImage = ViewBindings.findChildViewById(rootView, id);
      if (skillToyImage == null) {
        break missingId;
      }

      id = R.id.stampView;
      YTStampView stampView = ViewBindings.findChildViewById(rootView, id);
      if (stampView == null) {
        break missingId;
      }

      id = R.id.trickImage;
      ImageView trickImage = ViewBindings.findChildViewById(rootView, id);
      if (trickImage == null) {
        break missingId;
      }

      id = R.id.trickTitleText;
      TextView trickTitleText = ViewBindings.findChildViewById(rootView, id);
      if (trickTitleText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and itemTrickLayout
      // reference the same object.
      return new ItemTrickBinding((ConstraintLayout) rootView, durationText, experienceText,
          extraInfoLayout, favoriteCheckBox, isDownloadedIcon, itemTrickLayout, learnedCheckBox,
          skillToyImage, stampView, trickImage, trickTitleText);
    }
    // Converts the failing numeric id into its resource name, so the message names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
