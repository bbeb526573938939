/*
 * Wraps the view_stamp layout, whose root is itself a TextView, so there are no child lookups.
 * bind casts the root and uses it for both getRoot() and stampTextView.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrolor.yotricks.R;

public final class ViewStampBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView stampTextView;

  private ViewStampBinding(@NonNull TextView rootView, @NonNull TextView stampTextView) {
    this.rootView = rootView;
    this.stampTextView = stampTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStampBinding bind(@NonNull View rootView) {
    // This explicit check exists because the @NonNull annotation is not enforced at runtime; a
    // null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView stampTextView = (TextView) rootView;

    return new ViewStampBinding((TextView) rootView, stampTextView);
  }
}
