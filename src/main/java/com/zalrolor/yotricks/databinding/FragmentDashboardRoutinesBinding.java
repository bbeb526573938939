/*
 * Wraps the routines dashboard layout in an object with typed view fields. inflate turns
 * fragment_dashboard_routines into a view tree, adds it to a parent only when asked, and passes
 * the root to bind. bind looks up the create button, the empty-state container, its text and the
 * routines list by id. It constructs the binding only when all four are found; otherwise it
 * throws, naming the first id that was missing.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;

public final class FragmentDashboardRoutinesBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts the given view to FrameLayout, so
   * any other root type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton createRoutineButton;

  @NonNull
  public final LinearLayoutCompat emptyRoutinesView;

  @NonNull
  public final TextView noRoutinesText;

  @NonNull
  public final RecyclerView routinesList;

  private FragmentDashboardRoutinesBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton createRoutineButton,
      @NonNull LinearLayoutCompat emptyRoutinesView, @NonNull TextView noRoutinesText,
      @NonNull RecyclerView routinesList) {
    this.rootView = rootView;
    this.createRoutineButton = createRoutineButton;
    this.emptyRoutinesView = emptyRoutinesView;
    this.noRoutinesText = noRoutinesText;
    this.routinesList = routinesList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardRoutinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardRoutinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params suited to that parent
    // without adding the view; when attachToParent is true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_dashboard_routines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardRoutinesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so if both emptyRoutinesView and routinesList are absent the
    // message names emptyRoutinesView.
    missingId: {
      id = R.id.createRoutineButton;
      AppCompatButton createRoutineButton = ViewBindings.findChildViewById(rootView, id);
      if (createRoutineButton == null) {
        break missingId;
      }

      id = R.id.emptyRoutinesView;
      LinearLayoutCompat emptyRoutinesView = ViewBindings.findChildViewById(rootView, id);
      if (emptyRoutinesView == null) {
        break missingId;
      }

      id = R.id.noRoutinesText;
      TextView noRoutinesText = ViewBindings.findChildViewById(rootView, id);
      if (noRoutinesText == null) {
        break missingId;
      }

      id = R.id.routinesList;
      RecyclerView routinesList = ViewBindings.findChildViewById(rootView, id);
      if (routinesList == null) {
        break missingId;
      }

      return new FragmentDashboardRoutinesBinding((FrameLayout) rootView, createRoutineButton,
          emptyRoutinesView, noRoutinesText, routinesList);
    }
    // Reached only through a break, with id still set to the lookup that returned null;
    // getResourceName converts that number into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
