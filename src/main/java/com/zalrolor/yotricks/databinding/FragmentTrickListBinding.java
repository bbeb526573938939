/*
 * Wraps R.layout.fragment_trick_list, whose root is a RecyclerView. bind skips id lookups and
 * stores that single view as both the root and tricksList.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalrolor.yotricks.R;

/**
 * Binding for fragment_trick_list, whose root view is the list itself.
 */
public final class FragmentTrickListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; either reference reaches the same list.
   */
  @NonNull
  public final RecyclerView tricksList;

  private FragmentTrickListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView tricksList) {
    this.rootView = rootView;
    this.tricksList = tricksList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrickListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the RecyclerView itself. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_trick_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrickListBinding bind(@NonNull View rootView) {
    // This explicit null check on a NonNull parameter throws NullPointerException with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class fails here with ClassCastException.
    RecyclerView tricksList = (RecyclerView) rootView;

    return new FragmentTrickListBinding((RecyclerView) rootView, tricksList);
  }
}
