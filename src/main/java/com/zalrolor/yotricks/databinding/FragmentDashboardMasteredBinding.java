/*
 * Holds typed references to the views of the mastered layout: a FrameLayout root with a
 * LinearLayoutCompat, a TextView, an AppCompatButton and a RecyclerView beneath it. inflate builds
 * the tree from R.layout.fragment_dashboard_mastered and passes the root to bind. bind finds each
 * child by id and fails on the first one absent.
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

public final class FragmentDashboardMasteredBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat emptyMasteredView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final AppCompatButton getStartedButton;

  @NonNull
  public final RecyclerView tricksList;

  private FragmentDashboardMasteredBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat emptyMasteredView, @NonNull TextView firstText,
      @NonNull AppCompatButton getStartedButton, @NonNull RecyclerView tricksList) {
    this.rootView = rootView;
    this.emptyMasteredView = emptyMasteredView;
    this.firstText = firstText;
    this.getStartedButton = getStartedButton;
    this.tricksList = tricksList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentDashboardMasteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardMasteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off, so bind gets the layout root. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_dashboard_mastered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardMasteredBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means that after a break it names the first view missing from
    // the order emptyMasteredView, firstText, getStartedButton, tricksList.
    missingId: {
      id = R.id.emptyMasteredView;
      LinearLayoutCompat emptyMasteredView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMasteredView == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.getStartedButton;
      AppCompatButton getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.tricksList;
      RecyclerView tricksList = ViewBindings.findChildViewById(rootView, id);
      if (tricksList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout. Every argument is
      // non-null, because each null result broke out earlier.
      return new FragmentDashboardMasteredBinding((FrameLayout) rootView, emptyMasteredView,
          firstText, getStartedButton, tricksList);
    }
    // Builds the message from the resource name of the missing id, so the error names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
