/*
 * Binds the item_routine_trick layout: a ConstraintLayout root holding a barrier, a drag handle, a
 * remove button, a check box, a frame layout and an included trick item. bind resolves each child
 * in order. For the included item, it wraps that view in an ItemTrickBinding so callers reach its
 * children through itemTrickView. An instance exists only once every lookup succeeds, and inflate
 * just builds the tree and calls bind.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;

public final class ItemRoutineTrickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView dragHandlerIcon;

  /**
   * Holds a nested binding rather than a view; its root is the view found under
   * R.id.itemTrickView.
   */
  @NonNull
  public final ItemTrickBinding itemTrickView;

  @NonNull
  public final FrameLayout itemTrickViewLayout;

  @NonNull
  public final ImageButton removeTrickButton;

  @NonNull
  public final CheckBox selectedCheckBox;

  private ItemRoutineTrickBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView dragHandlerIcon, @NonNull ItemTrickBinding itemTrickView,
      @NonNull FrameLayout itemTrickViewLayout, @NonNull ImageButton removeTrickButton,
      @NonNull CheckBox selectedCheckBox) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.dragHandlerIcon = dragHandlerIcon;
    this.itemTrickView = itemTrickView;
    this.itemTrickViewLayout = itemTrickViewLayout;
    this.removeTrickButton = removeTrickButton;
    this.selectedCheckBox = selectedCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoutineTrickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutineTrickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; addView below needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_routine_trick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutineTrickBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.dragHandlerIcon;
      ImageView dragHandlerIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragHandlerIcon == null) {
        break missingId;
      }

      id = R.id.itemTrickView;
      // Fetched as a plain View because only its presence is checked here; its own children are
      // left to ItemTrickBinding.bind on the next step.
      View itemTrickView = ViewBindings.findChildViewById(rootView, id);
      if (itemTrickView == null) {
        break missingId;
      }
      // Runs before itemTrickViewLayout and the later views are looked up. Anything it throws
      // leaves this method directly rather than through the missingId path, so that error carries
      // whatever ItemTrickBinding.bind reports.
      ItemTrickBinding binditemTrickView = ItemTrickBinding.bind(itemTrickView);

      id = R.id.itemTrickViewLayout;
      FrameLayout itemTrickViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTrickViewLayout == null) {
        break missingId;
      }

      id = R.id.removeTrickButton;
      ImageButton removeTrickButton = ViewBindings.findChildViewById(rootView, id);
      if (removeTrickButton == null) {
        break missingId;
      }

      id = R.id.selectedCheckBox;
      CheckBox selectedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckBox == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemRoutineTrickBinding((ConstraintLayout) rootView, barrier, dragHandlerIcon,
          binditemTrickView, itemTrickViewLayout, removeTrickButton, selectedCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
