/*
 * Binds fragment_latest, whose root is itself the list, so bind performs no id lookups and only
 * casts the given view to RecyclerView.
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

public final class FragmentLatestBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView; getRoot and latestList return one and the same
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView latestList;

  private FragmentLatestBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView latestList) {
    this.rootView = rootView;
    this.latestList = latestList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLatestBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView; without this check the cast below
    // would accept null and the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RecyclerView throws ClassCastException at this cast.
    RecyclerView latestList = (RecyclerView) rootView;

    return new FragmentLatestBinding((RecyclerView) rootView, latestList);
  }
}
