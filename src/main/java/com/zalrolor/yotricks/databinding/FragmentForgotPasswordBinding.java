/*
 * Gives typed access to the forgot-password screen's views: a logo, a text input field with its
 * layout wrapper, and a button. inflate builds fragment_forgot_password and delegates to bind,
 * which finds each of the four views by id under the root. It returns a binding only if every
 * lookup succeeds. The root must be a ScrollView, since bind casts it to one.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * fieldEditText and fieldLayout are looked up separately, so a layout containing one without the
   * other still fails in bind.
   */
  @NonNull
  public final TextInputEditText fieldEditText;

  @NonNull
  public final TextInputLayout fieldLayout;

  @NonNull
  public final AppCompatButton forgotButton;

  @NonNull
  public final ImageView logoImage;

  private FragmentForgotPasswordBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText fieldEditText, @NonNull TextInputLayout fieldLayout,
      @NonNull AppCompatButton forgotButton, @NonNull ImageView logoImage) {
    this.rootView = rootView;
    this.fieldEditText = fieldEditText;
    this.fieldLayout = fieldLayout;
    this.forgotButton = forgotButton;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: no parent and no attaching, so the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional add below keeps inflation and attaching as
    // separate steps, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If fieldEditText is found but fieldLayout is not, the break leaves id equal to
    // R.id.fieldLayout and that name appears in the exception.
    missingId: {
      id = R.id.fieldEditText;
      TextInputEditText fieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (fieldEditText == null) {
        break missingId;
      }

      id = R.id.fieldLayout;
      TextInputLayout fieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout == null) {
        break missingId;
      }

      id = R.id.forgotButton;
      AppCompatButton forgotButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotButton == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      return new FragmentForgotPasswordBinding((ScrollView) rootView, fieldEditText, fieldLayout,
          forgotButton, logoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
