/*
 * Gives typed access to the views of the routine detail screen: a collapsing app bar with a header
 * image and routine name, title and value text pairs for duration and trick count, a RecyclerView
 * of the routine's tricks, two score buttons and an extended floating action button. The inflate
 * overloads inflate R.layout.fragment_routine_detail and pass the root to bind. bind resolves
 * thirteen child ids in sequence and throws NullPointerException naming the first one that is
 * absent. The root must be a CoordinatorLayout, which both getRoot and the scrollView field
 * return.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * The app bar field is spelled appbar here, following this layout's id, while the other routine
 * bindings use appBar.
 */
public final class FragmentRoutineDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addTricksButton;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Each title text is paired with a value text below it; the binding only holds the references
   * and writes no text to them.
   */
  @NonNull
  public final TextView durationTitleText;

  @NonNull
  public final TextView durationValueText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView numberOfTricksTitleText;

  @NonNull
  public final TextView numberOfTricksValueText;

  @NonNull
  public final ImageView routineHeaderImage;

  @NonNull
  public final TextView routineNameText;

  /**
   * This class sets no adapter or layout manager on the list; it only holds the reference.
   */
  @NonNull
  public final RecyclerView routineTricksList;

  @NonNull
  public final AppCompatButton scoreHistoryButton;

  @NonNull
  public final AppCompatButton scoreRoutineButton;

  /**
   * Holds the root CoordinatorLayout itself, the same object as rootView; bind obtains it by a
   * cast, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout scrollView;

  /**
   * Private, so every instance comes from bind, after all thirteen lookups have returned non-null
   * views.
   */
  private FragmentRoutineDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton addTricksButton, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView durationTitleText,
      @NonNull TextView durationValueText, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView numberOfTricksTitleText, @NonNull TextView numberOfTricksValueText,
      @NonNull ImageView routineHeaderImage, @NonNull TextView routineNameText,
      @NonNull RecyclerView routineTricksList, @NonNull AppCompatButton scoreHistoryButton,
      @NonNull AppCompatButton scoreRoutineButton, @NonNull CoordinatorLayout scrollView) {
    this.rootView = rootView;
    this.addTricksButton = addTricksButton;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.durationTitleText = durationTitleText;
    this.durationValueText = durationValueText;
    this.headerLayout = headerLayout;
    this.numberOfTricksTitleText = numberOfTricksTitleText;
    this.numberOfTricksValueText = numberOfTricksValueText;
    this.routineHeaderImage = routineHeaderImage;
    this.routineNameText = routineNameText;
    this.routineTricksList = routineTricksList;
    this.scoreHistoryButton = scoreHistoryButton;
    this.scoreRoutineButton = scoreRoutineButton;
    this.scrollView = scrollView;
  }

  /**
   * Narrows the return type to CoordinatorLayout so callers can use coordinator-specific features
   * without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment; the caller must add getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because attaching would make inflate return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_routine_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child below rootView with ViewBindings.findChildViewById; the order of the steps
   * decides which id is reported when more than one is missing, starting with addTricksButton.
   */
  @NonNull
  public static FragmentRoutineDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks to the single error path after this block, with id left at the
    // value that failed.
    missingId: {
      id = R.id.addTricksButton;
      ExtendedFloatingActionButton addTricksButton = ViewBindings.findChildViewById(rootView, id);
      if (addTricksButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.durationTitleText;
      TextView durationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (durationTitleText == null) {
        break missingId;
      }

      id = R.id.durationValueText;
      TextView durationValueText = ViewBindings.findChildViewById(rootView, id);
      if (durationValueText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.numberOfTricksTitleText;
      TextView numberOfTricksTitleText = ViewBindings.findChildViewById(rootView, id);
      if (numberOfTricksTitleText == null) {
        break missingId;
      }

      id = R.id.numberOfTricksValueText;
      TextView numberOfTricksValueText = ViewBindings.findChildViewById(rootView, id);
      if (numberOfTricksValueText == null) {
        break missingId;
      }

      id = R.id.routineHeaderImage;
      ImageView routineHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (routineHeaderImage == null) {
        break missingId;
      }

      id = R.id.routineNameText;
      TextView routineNameText = ViewBindings.findChildViewById(rootView, id);
      if (routineNameText == null) {
        break missingId;
      }

      id = R.id.routineTricksList;
      RecyclerView routineTricksList = ViewBindings.findChildViewById(rootView, id);
      if (routineTricksList == null) {
        break missingId;
      }

      id = R.id.scoreHistoryButton;
      AppCompatButton scoreHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (scoreHistoryButton == null) {
        break missingId;
      }

      id = R.id.scoreRoutineButton;
      AppCompatButton scoreRoutineButton = ViewBindings.findChildViewById(rootView, id);
      if (scoreRoutineButton == null) {
        break missingId;
      }

      // Cast only after all thirteen lookups succeed, so a root of the wrong type raises
      // ClassCastException only when every required child was found.
      CoordinatorLayout scrollView = (CoordinatorLayout) rootView;

      return new FragmentRoutineDetailBinding((CoordinatorLayout) rootView, addTricksButton, appbar,
          collapsingToolbar, durationTitleText, durationValueText, headerLayout,
          numberOfTricksTitleText, numberOfTricksValueText, routineHeaderImage, routineNameText,
          routineTricksList, scoreHistoryButton, scoreRoutineButton, scrollView);
    }
    // Converts the failing int id to its full resource name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
