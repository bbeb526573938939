/*
 * Wraps R.layout.fragment_subcategories, whose root is a RecyclerView. bind does no id lookup and
 * stores that one view as both the root and subcategoriesList.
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
 * Binding for fragment_subcategories, whose root view is the list itself.
 */
public final class FragmentSubcategoriesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same object as rootView, so code may use either reference.
   */
  @NonNull
  public final RecyclerView subcategoriesList;

  private FragmentSubcategoriesBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView subcategoriesList) {
    this.rootView = rootView;
    this.subcategoriesList = subcategoriesList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubcategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubcategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the RecyclerView itself. If attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_subcategories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubcategoriesBinding bind(@NonNull View rootView) {
    // This is an explicit check on a parameter marked NonNull. A null argument throws
    // NullPointerException with the message rootView before any cast happens.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    RecyclerView subcategoriesList = (RecyclerView) rootView;

    return new FragmentSubcategoriesBinding((RecyclerView) rootView, subcategoriesList);
  }
}
