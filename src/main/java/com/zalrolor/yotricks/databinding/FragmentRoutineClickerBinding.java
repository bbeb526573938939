/*
 * Binds the routine clicker screen: a ConstraintLayout root with an app bar, a toolbar, a help
 * image button and two AppCompat buttons named green and red. inflate creates the tree from
 * R.layout.fragment_routine_clicker and then calls bind. bind checks the five children in field
 * order and builds the binding only if all are present. No click listeners are set here, so
 * callers wire them through the public fields.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentRoutineClickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton greenButton;

  @NonNull
  public final ImageButton helpButton;

  @NonNull
  public final AppCompatButton redButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that instances come only from bind, with every argument already checked for null.
   */
  private FragmentRoutineClickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatButton greenButton,
      @NonNull ImageButton helpButton, @NonNull AppCompatButton redButton,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.greenButton = greenButton;
    this.helpButton = helpButton;
    this.redButton = redButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutineClickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutineClickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters. The root is not added during inflation.
    View root = inflater.inflate(R.layout.fragment_routine_clicker, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root has been added.
    return bind(root);
  }

  @NonNull
  public static FragmentRoutineClickerBinding bind(@NonNull View rootView) {
    // id follows each lookup in turn. If greenButton is found but helpButton is not, the error
    // names helpButton even though redButton and toolbar were never checked.
    int id;
    // A failed lookup breaks out to the error path, while success returns from inside the block.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.greenButton;
      AppCompatButton greenButton = ViewBindings.findChildViewById(rootView, id);
      if (greenButton == null) {
        break missingId;
      }

      id = R.id.helpButton;
      ImageButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.redButton;
      AppCompatButton redButton = ViewBindings.findChildViewById(rootView, id);
      if (redButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the layout's outer element
      // to be a ConstraintLayout.
      return new FragmentRoutineClickerBinding((ConstraintLayout) rootView, appBar, greenButton,
          helpButton, redButton, toolbar);
    }
    // Resolves the ID to its resource name for a readable message. The exception means callers
    // never get a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
