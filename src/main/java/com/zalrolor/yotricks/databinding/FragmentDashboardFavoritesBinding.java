/*
 * Holds typed references to the views of the favorites layout, whose root is a FrameLayout.
 * inflate builds the tree from R.layout.fragment_dashboard_favorites and passes its root to bind.
 * bind requires each child to be present and then calls the private constructor. Nothing here sets
 * visibility or content; callers do that through the public fields.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;

public final class FragmentDashboardFavoritesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat emptyFavouritesView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final AppCompatButton getStartedButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView tricksList;

  private FragmentDashboardFavoritesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat emptyFavouritesView, @NonNull TextView firstText,
      @NonNull AppCompatButton getStartedButton, @NonNull ImageView iconView,
      @NonNull RecyclerView tricksList) {
    this.rootView = rootView;
    this.emptyFavouritesView = emptyFavouritesView;
    this.firstText = firstText;
    this.getStartedButton = getStartedButton;
    this.iconView = iconView;
    this.tricksList = tricksList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. When attachToParent is true it
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_dashboard_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it identifies the first view in this order
    // that was not found beneath rootView.
    missingId: {
      id = R.id.emptyFavouritesView;
      LinearLayoutCompat emptyFavouritesView = ViewBindings.findChildViewById(rootView, id);
      if (emptyFavouritesView == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // The mastered layout's binding also uses the ids firstText, getStartedButton and
      // tricksList. Each lookup is scoped to the views under the rootView passed in, so each
      // binding finds the copies in its own tree.
      id = R.id.getStartedButton;
      AppCompatButton getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tricksList;
      RecyclerView tricksList = ViewBindings.findChildViewById(rootView, id);
      if (tricksList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentDashboardFavoritesBinding((FrameLayout) rootView, emptyFavouritesView,
          firstText, getStartedButton, iconView, tricksList);
    }
    // Names the missing view by its resource name rather than its number in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
