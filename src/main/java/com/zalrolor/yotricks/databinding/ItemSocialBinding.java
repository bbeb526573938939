/*
 * Binds the item_social layout, a LinearLayoutCompat holding an image view and a text view, to
 * typed fields. inflate builds the tree, adds it to the parent only when asked, and hands it to
 * bind. bind finds both children and otherwise throws a NullPointerException naming the first one
 * it could not find.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;

public final class ItemSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView socialImageView;

  @NonNull
  public final TextView socialTextView;

  private ItemSocialBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView socialImageView, @NonNull TextView socialTextView) {
    this.rootView = rootView;
    this.socialImageView = socialImageView;
    this.socialTextView = socialTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; in that case the root comes back
    // detached.
    View root = inflater.inflate(R.layout.item_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // socialImageView is checked before socialTextView, so if both are absent the error names
    // socialImageView.
    missingId: {
      id = R.id.socialImageView;
      ImageView socialImageView = ViewBindings.findChildViewById(rootView, id);
      if (socialImageView == null) {
        break missingId;
      }

      id = R.id.socialTextView;
      TextView socialTextView = ViewBindings.findChildViewById(rootView, id);
      if (socialTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ItemSocialBinding((LinearLayoutCompat) rootView, socialImageView, socialTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
