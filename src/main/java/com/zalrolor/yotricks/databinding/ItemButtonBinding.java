/*
 * Gives typed access to the item_button layout: the button found by ID, and the root LinearLayout,
 * which is exposed both as itemLayout and through getRoot. inflate creates the layout and passes
 * its root to bind. bind throws a NullPointerException naming R.id.button when that child is
 * absent.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;

/**
 * Binding for item_button: a button inside itemLayout, which is the root.
 */
public final class ItemButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout itemLayout;

  private ItemButtonBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.button = button;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // itemLayout needs no lookup because it is the root view itself, so itemLayout and getRoot
      // return the same object; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      return new ItemButtonBinding((LinearLayout) rootView, button, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
