/*
 * Binds the item_subcategory layout, a ConstraintLayout root, to typed fields for twelve children:
 * a title text, a plain View, a ConstraintLayout container, three LinearLayoutCompat fields and
 * six AppCompatTextView fields suffixed One to Three. inflate builds the tree, adds it to a parent
 * only when asked, and then calls bind, which resolves the children one by one. The private
 * constructor is reached only after every lookup succeeds, so all public fields are non-null once
 * an instance exists.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;

public final class ItemSubcategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed LinearLayoutCompat, as are constraintLayoutTwo and constraintLayoutThree. The view found
   * under this id must be of that class, or assigning the generic result of findChildViewById
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat constraintLayout;

  @NonNull
  public final LinearLayoutCompat constraintLayoutThree;

  @NonNull
  public final LinearLayoutCompat constraintLayoutTwo;

  @NonNull
  public final AppCompatTextView levelNumberOne;

  @NonNull
  public final AppCompatTextView levelNumberThree;

  @NonNull
  public final AppCompatTextView levelNumberTwo;

  @NonNull
  public final AppCompatTextView levelTitleOne;

  @NonNull
  public final AppCompatTextView levelTitleThree;

  @NonNull
  public final AppCompatTextView levelTitleTwo;

  @NonNull
  public final ConstraintLayout levelsContainer;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Typed as a plain View, so any view class under R.id.view is accepted.
   */
  @NonNull
  public final View view;

  private ItemSubcategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat constraintLayout,
      @NonNull LinearLayoutCompat constraintLayoutThree,
      @NonNull LinearLayoutCompat constraintLayoutTwo,
      @NonNull AppCompatTextView levelNumberOne,
      @NonNull AppCompatTextView levelNumberThree,
      @NonNull AppCompatTextView levelNumberTwo,
      @NonNull AppCompatTextView levelTitleOne,
      @NonNull AppCompatTextView levelTitleThree,
      @NonNull AppCompatTextView levelTitleTwo,
      @NonNull ConstraintLayout levelsContainer,
      @NonNull AppCompatTextView titleText,
      @NonNull View view) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutThree = constraintLayoutThree;
    this.constraintLayoutTwo = constraintLayoutTwo;
    this.levelNumberOne = levelNumberOne;
    this.levelNumberThree = levelNumberThree;
    this.levelNumberTwo = levelNumberTwo;
    this.levelTitleOne = levelTitleOne;
    this.levelTitleThree = levelTitleThree;
    this.levelTitleTwo = levelTitleTwo;
    this.levelsContainer = levelsContainer;
    this.titleText = titleText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation. If attachToParent is true,
    // the addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubcategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Order is alphabetical, which puts Three before Two. If levelNumberTwo is absent, the five
    // lookups from constraintLayout through levelNumberThree succeed, id becomes
    // R.id.levelNumberTwo, the null check breaks, and the message names levelNumberTwo.
    missingId: {
      id = R.id.constraintLayout;
      LinearLayoutCompat constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayoutThree;
      LinearLayoutCompat constraintLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutThree == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTwo;
      LinearLayoutCompat constraintLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTwo == null) {
        break missingId;
      }

      id = R.id.levelNumberOne;
      AppCompatTextView levelNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (levelNumberOne == null) {
        break missingId;
      }

      id = R.id.levelNumberThree;
      AppCompatTextView levelNumberThree = ViewBindings.findChildViewById(rootView, id);
      if (levelNumberThree == null) {
        break missingId;
      }

      id = R.id.levelNumberTwo;
      AppCompatTextView levelNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (levelNumberTwo == null) {
        break missingId;
      }

      id = R.id.levelTitleOne;
      AppCompatTextView levelTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (levelTitleOne == null) {
        break missingId;
      }

      id = R.id.levelTitleThree;
      AppCompatTextView levelTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (levelTitleThree == null) {
        break missingId;
      }

      id = R.id.levelTitleTwo;
      AppCompatTextView levelTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (levelTitleTwo == null) {
        break missingId;
      }

      id = R.id.levelsContainer;
      ConstraintLayout levelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (levelsContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all
      // twelve lookups passed.
      return new ItemSubcategoryBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayoutThree, constraintLayoutTwo, levelNumberOne, levelNumberThree,
          levelNumberTwo, levelTitleOne, levelTitleThree, levelTitleTwo, levelsContainer, titleText,
          view);
    }
    // Only reached by a break, with id set to the failed lookup. The message then reads like
    // com.zalrolor.yotricks:id/titleText when that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
