/*
 * Binds the score-history layout, whose only bound child is the RecyclerView routineScoreList
 * under a ConstraintLayout root. inflate inflates R.layout.fragment_routine_score_history and
 * passes its root to bind, which looks up that single id and throws NullPointerException naming it
 * when it is absent.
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

public final class FragmentRoutineScoreHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView routineScoreList;

  private FragmentRoutineScoreHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView routineScoreList) {
    this.rootView = rootView;
    this.routineScoreList = routineScoreList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutineScoreHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutineScoreHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the layout root, not the parent, comes back for bind; attachment
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_routine_score_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutineScoreHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.routineScoreList;
      RecyclerView routineScoreList = ViewBindings.findChildViewById(rootView, id);
      if (routineScoreList == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that lacks routineScoreList
      // reports the missing id, not a ClassCastException.
      return new FragmentRoutineScoreHistoryBinding((ConstraintLayout) rootView, routineScoreList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
