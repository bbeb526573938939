/*
 * Binds the item_routine_score layout, a RelativeLayout root with four named children, to typed
 * fields. inflate builds the tree, adds it to a parent only when asked, and then delegates to
 * bind. bind looks up each child and constructs the instance only after all four are found.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;

public final class ItemRoutineScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView outdatedScoreText;

  @NonNull
  public final TextView scoreDateText;

  @NonNull
  public final LinearLayout scoreValueLayout;

  @NonNull
  public final TextView scoreValueText;

  private ItemRoutineScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView outdatedScoreText, @NonNull TextView scoreDateText,
      @NonNull LinearLayout scoreValueLayout, @NonNull TextView scoreValueText) {
    this.rootView = rootView;
    this.outdatedScoreText = outdatedScoreText;
    this.scoreDateText = scoreDateText;
    this.scoreValueLayout = scoreValueLayout;
    this.scoreValueText = scoreValueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoutineScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutineScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and attaching happens through addView. That call
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_routine_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutineScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order outdatedScoreText, scoreDateText, scoreValueLayout, scoreValueText.
    // If scoreDateText is the first absent view, id is left at R.id.scoreDateText and the message
    // after the block names it.
    missingId: {
      id = R.id.outdatedScoreText;
      TextView outdatedScoreText = ViewBindings.findChildViewById(rootView, id);
      if (outdatedScoreText == null) {
        break missingId;
      }

      id = R.id.scoreDateText;
      TextView scoreDateText = ViewBindings.findChildViewById(rootView, id);
      if (scoreDateText == null) {
        break missingId;
      }

      id = R.id.scoreValueLayout;
      LinearLayout scoreValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreValueLayout == null) {
        break missingId;
      }

      id = R.id.scoreValueText;
      TextView scoreValueText = ViewBindings.findChildViewById(rootView, id);
      if (scoreValueText == null) {
        break missingId;
      }

      // The bound view must be a RelativeLayout; any other root class throws ClassCastException
      // here, even after all four lookups succeeded.
      return new ItemRoutineScoreBinding((RelativeLayout) rootView, outdatedScoreText, scoreDateText,
          scoreValueLayout, scoreValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
