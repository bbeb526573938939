/*
 * Binds the item_category layout's image and title views into final fields. inflate builds the
 * layout, adds it to parent only when asked, and returns the result of bind. bind searches the
 * root's descendants for trickImage, then trickTitleText, and builds the binding only if both
 * exist.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;

/**
 * Binding for item_category: the category poster and its title.
 */
public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView trickImage;

  @NonNull
  public final TextView trickTitleText;

  private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView trickImage,
      @NonNull TextView trickTitleText) {
    this.rootView = rootView;
    this.trickImage = trickImage;
    this.trickTitleText = trickTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params here; attachToParent decides
    // whether addView actually attaches the view.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.trickImage;
      ImageView trickImage = ViewBindings.findChildViewById(rootView, id);
      if (trickImage == null) {
        break missingId;
      }

      id = R.id.trickTitleText;
      TextView trickTitleText = ViewBindings.findChildViewById(rootView, id);
      if (trickTitleText == null) {
        break missingId;
      }

      return new ItemCategoryBinding((LinearLayout) rootView, trickImage, trickTitleText);
    }
    // The resource name of the first missing ID goes into the message. For example, a layout that
    // has trickImage but lacks trickTitleText fails naming trickTitleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
