/*
 * Binds the trick_type_bottom_sheet layout's three text views, allText, kendamaText and yoyoText,
 * to public fields on an object whose root is a ConstraintLayout. The inflate overloads create the
 * layout and defer to bind. bind finds the three views in that order and returns an instance only
 * when all of them are present.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;

public final class TrickTypeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView kendamaText;

  @NonNull
  public final TextView yoyoText;

  private TrickTypeBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allText,
      @NonNull TextView kendamaText, @NonNull TextView yoyoText) {
    this.rootView = rootView;
    this.allText = allText;
    this.kendamaText = kendamaText;
    this.yoyoText = yoyoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrickTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrickTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trick_type_bottom_sheet, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrickTypeBottomSheetBinding bind(@NonNull View rootView) {
    // Leaving the block means a view was not found; id then holds the missing view's id.
    int id;
    // Lookups stop at the first miss: with allText found and kendamaText missing, yoyoText is
    // never searched for and kendamaText's resource name is reported.
    missingId: {
      id = R.id.allText;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.kendamaText;
      TextView kendamaText = ViewBindings.findChildViewById(rootView, id);
      if (kendamaText == null) {
        break missingId;
      }

      id = R.id.yoyoText;
      TextView yoyoText = ViewBindings.findChildViewById(rootView, id);
      if (yoyoText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new TrickTypeBottomSheetBinding((ConstraintLayout) rootView, allText, kendamaText,
          yoyoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
