/*
 * Binds fragment_levels_trick_list, a layout made of one RecyclerView that is both the root and
 * the only exposed view, so bind just checks for null and casts.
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

public final class FragmentLevelsTrickListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, exposed under its own name for callers working with the list.
   */
  @NonNull
  public final RecyclerView levelsTrickList;

  private FragmentLevelsTrickListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView levelsTrickList) {
    this.rootView = rootView;
    this.levelsTrickList = levelsTrickList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelsTrickListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelsTrickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_levels_trick_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelsTrickListBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so without this check a null root would produce a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    RecyclerView levelsTrickList = (RecyclerView) rootView;

    return new FragmentLevelsTrickListBinding((RecyclerView) rootView, levelsTrickList);
  }
}
