/*
 * Exposes the browse screen's two RecyclerViews. inflate builds R.layout.fragment_browse without
 * attaching it and passes the root to bind. bind finds categoriesList and then tricksList by id.
 * It throws NullPointerException naming the first one that is missing.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;

/**
 * Binding for fragment_browse: the category list and, over it, the list of search results.
 */
public final class FragmentBrowseBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a layout whose root is another class fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final RecyclerView tricksList;

  private FragmentBrowseBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView categoriesList,
      @NonNull RecyclerView tricksList) {
    this.rootView = rootView;
    this.categoriesList = categoriesList;
    this.tricksList = tricksList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout parameters to the new
    // root and still returns that root. If attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseBinding bind(@NonNull View rootView) {
    int id;
    // When both lists are found, control returns from inside the block. Falling out of it means id
    // holds the lookup that returned null. For example, if only tricksList is absent, id is
    // R.id.tricksList.
    missingId: {
      id = R.id.categoriesList;
      RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.tricksList;
      RecyclerView tricksList = ViewBindings.findChildViewById(rootView, id);
      if (tricksList == null) {
        break missingId;
      }

      return new FragmentBrowseBinding((FrameLayout) rootView, categoriesList, tricksList);
    }
    // The resource name of the missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
