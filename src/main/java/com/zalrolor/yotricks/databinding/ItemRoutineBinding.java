/*
 * Binds the item_routine layout to typed references, so callers reach its nine child views without
 * doing their own lookups. Either inflate overload builds the view tree, adds it to a parent only
 * when asked, and passes it to bind. bind can also be used on an existing view; it resolves each
 * child in a fixed order and reaches the private constructor only once all nine are found. Every
 * field is final and set once, so a binding stays tied to the same views for its whole life.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;

public final class ItemRoutineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the LinearLayoutCompat type, so bind requires
   * the layout's top view to be of that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView dragHandlerIcon;

  @NonNull
  public final ConstraintLayout itemRoutineViewLayout;

  @NonNull
  public final TextView numberOfTricksText;

  @NonNull
  public final ImageButton removeRoutineButton;

  @NonNull
  public final TextView routineDurationText;

  @NonNull
  public final ImageView routineImage;

  @NonNull
  public final TextView routineNameText;

  @NonNull
  public final ImageView routineSkillToyImage;

  @NonNull
  public final TextView routineYoyoStyleText;

  private ItemRoutineBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView dragHandlerIcon,
      @NonNull ConstraintLayout itemRoutineViewLayout, @NonNull TextView numberOfTricksText,
      @NonNull ImageButton removeRoutineButton, @NonNull TextView routineDurationText,
      @NonNull ImageView routineImage, @NonNull TextView routineNameText,
      @NonNull ImageView routineSkillToyImage, @NonNull TextView routineYoyoStyleText) {
    this.rootView = rootView;
    this.dragHandlerIcon = dragHandlerIcon;
    this.itemRoutineViewLayout = itemRoutineViewLayout;
    this.numberOfTricksText = numberOfTricksText;
    this.removeRoutineButton = removeRoutineButton;
    this.routineDurationText = routineDurationText;
    this.routineImage = routineImage;
    this.routineNameText = routineNameText;
    this.routineSkillToyImage = routineSkillToyImage;
    this.routineYoyoStyleText = routineYoyoStyleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoutineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only lets the inflater build matching layout
    // params for the root, and the explicit addView below does any attaching. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_routine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this labeled block with id still holding the id that
    // failed, so the constructor is skipped. Lookups run alphabetically by field name, so if both
    // dragHandlerIcon and routineImage are absent, only dragHandlerIcon is reported.
    missingId: {
      id = R.id.dragHandlerIcon;
      ImageView dragHandlerIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragHandlerIcon == null) {
        break missingId;
      }

      id = R.id.itemRoutineViewLayout;
      ConstraintLayout itemRoutineViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRoutineViewLayout == null) {
        break missingId;
      }

      id = R.id.numberOfTricksText;
      TextView numberOfTricksText = ViewBindings.findChildViewById(rootView, id);
      if (numberOfTricksText == null) {
        break missingId;
      }

      id = R.id.removeRoutineButton;
      ImageButton removeRoutineButton = ViewBindings.findChildViewById(rootView, id);
      if (removeRoutineButton == null) {
        break missingId;
      }

      id = R.id.routineDurationText;
      TextView routineDurationText = ViewBindings.findChildViewById(rootView, id);
      if (routineDurationText == null) {
        break missingId;
      }

      id = R.id.routineImage;
      ImageView routineImage = ViewBindings.findChildViewById(rootView, id);
      if (routineImage == null) {
        break missingId;
      }

      id = R.id.routineNameText;
      TextView routineNameText = ViewBindings.findChildViewById(rootView, id);
      if (routineNameText == null) {
        break missingId;
      }

      id = R.id.routineSkillToyImage;
      ImageView routineSkillToyImage = ViewBindings.findChildViewById(rootView, id);
      if (routineSkillToyImage == null) {
        break missingId;
      }

      id = R.id.routineYoyoStyleText;
      TextView routineYoyoStyleText = ViewBindings.findChildViewById(rootView, id);
      if (routineYoyoStyleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat, even after
      // every child was found.
      return new ItemRoutineBinding((LinearLayoutCompat) rootView, dragHandlerIcon,
          itemRoutineViewLayout, numberOfTricksText, removeRoutineButton, routineDurationText,
          routineImage, routineNameText, routineSkillToyImage, routineYoyoStyleText);
    }
    // Reached only through a break. getResourceName returns package:type/entry form, so a null
    // routineNameText lookup gives com.zalrolor.yotricks:id/routineNameText in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
