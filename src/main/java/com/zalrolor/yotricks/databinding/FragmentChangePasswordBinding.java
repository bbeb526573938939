/*
 * Holds typed references to the password reset form. bind checks five ids in a fixed order:
 * password field, its layout, repeat field, its layout, reset button. It constructs the binding
 * only when all five are found. Both inflate overloads funnel into bind, so a binding obtained
 * either way has every field non-null for its whole lifetime.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_change_password: the two password fields with their layouts and the reset
 * button.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so a layout with a different root class fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The edit text and passwordLayout are found by separate id lookups. bind does not check that
   * one sits inside the other.
   */
  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText repeatPasswordEditText;

  @NonNull
  public final TextInputLayout repeatPasswordLayout;

  @NonNull
  public final Button resetButton;

  /**
   * Private, so every instance comes through bind and has passed all five lookups.
   */
  private FragmentChangePasswordBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputEditText repeatPasswordEditText,
      @NonNull TextInputLayout repeatPasswordLayout, @NonNull Button resetButton) {
    this.rootView = rootView;
    this.passwordEditText = passwordEditText;
    this.passwordLayout = passwordLayout;
    this.repeatPasswordEditText = repeatPasswordEditText;
    this.repeatPasswordLayout = repeatPasswordLayout;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters until it
    // is added to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so root is the form's ScrollView rather than parent. If
    // attachToParent is true, a non-null parent is required, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup. When one returns null, the break leaves the block with id
    // naming that view, and the views after it are never searched for.
    missingId: {
      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.repeatPasswordEditText;
      TextInputEditText repeatPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordEditText == null) {
        break missingId;
      }

      id = R.id.repeatPasswordLayout;
      TextInputLayout repeatPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordLayout == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      return new FragmentChangePasswordBinding((ScrollView) rootView, passwordEditText,
          passwordLayout, repeatPasswordEditText, repeatPasswordLayout, resetButton);
    }
    // getResourceName turns the int id into a readable package:type/name string for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
