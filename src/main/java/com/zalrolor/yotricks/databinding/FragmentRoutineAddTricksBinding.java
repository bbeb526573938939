/*
 * Binds the add-tricks screen, whose ConstraintLayout root holds an app bar, a toolbar and a
 * RecyclerView list. inflate creates the tree from R.layout.fragment_routine_add_tricks, and bind
 * resolves the three children by ID before building the binding. No adapter or layout manager is
 * set on the list here, so the caller must supply them.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentRoutineAddTricksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView tricksList;

  private FragmentRoutineAddTricksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialToolbar toolbar,
      @NonNull RecyclerView tricksList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.tricksList = tricksList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutineAddTricksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutineAddTricksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only. Attaching is a separate step.
    View root = inflater.inflate(R.layout.fragment_routine_add_tricks, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutineAddTricksBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the missing view. For example,
    // a layout without tricksList yields an exception naming tricksList.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tricksList;
      RecyclerView tricksList = ViewBindings.findChildViewById(rootView, id);
      if (tricksList == null) {
        break missingId;
      }

      // Reached only after appBar, toolbar and tricksList are all found. The cast requires a
      // ConstraintLayout root.
      return new FragmentRoutineAddTricksBinding((ConstraintLayout) rootView, appBar, toolbar,
          tricksList);
    }
    // Turns the ID into its resource name so the thrown message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
