/*
 * Binds the login screen's views: username and password inputs, each with its layout wrapper, a
 * login button, a forgot-password text, a logo and a reward-program section. inflate loads
 * fragment_login and passes the root to bind, which resolves the eight ids one after another. The
 * binding is constructed only when all are found. The first missing id ends the lookups and is
 * reported in a NullPointerException, and the root must be a ScrollView for the cast to succeed.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as TextView, so the layout may use any TextView subclass under this id.
   */
  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final ImageView logoImage;

  /**
   * Input fields and their wrappers are separate required views; a layout lacking passwordLayout
   * fails bind even if passwordEditText exists.
   */
  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * Held as a LinearLayout container rather than a single widget; bind checks only that it is
   * present.
   */
  @NonNull
  public final LinearLayout rewardProgramLayout;

  @NonNull
  public final TextInputEditText userNameEditText;

  @NonNull
  public final TextInputLayout userNameLayout;

  private FragmentLoginBinding(@NonNull ScrollView rootView,
      @NonNull TextView forgotPasswordText, @NonNull AppCompatButton loginButton,
      @NonNull ImageView logoImage, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordLayout, @NonNull LinearLayout rewardProgramLayout,
      @NonNull TextInputEditText userNameEditText, @NonNull TextInputLayout userNameLayout) {
    this.rootView = rootView;
    this.forgotPasswordText = forgotPasswordText;
    this.loginButton = loginButton;
    this.logoImage = logoImage;
    this.passwordEditText = passwordEditText;
    this.passwordLayout = passwordLayout;
    this.rewardProgramLayout = rewardProgramLayout;
    this.userNameEditText = userNameEditText;
    this.userNameLayout = userNameLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent supplies layout params and the root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by the branch below instead of the inflater, which is why that branch
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order, so for a layout missing passwordEditText and userNameLayout the
    // message names passwordEditText, checked fourth, not userNameLayout, checked eighth.
    missingId: {
      id = R.id.forgotPasswordText;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.loginButton;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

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

      id = R.id.rewardProgramLayout;
      LinearLayout rewardProgramLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardProgramLayout == null) {
        break missingId;
      }

      id = R.id.userNameEditText;
      TextInputEditText userNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (userNameEditText == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      TextInputLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ScrollView) rootView, forgotPasswordText, loginButton,
          logoImage, passwordEditText, passwordLayout, rewardProgramLayout, userNameEditText,
          userNameLayout);
    }
    // The numeric id left over from the failed step is turned into its resource name to make the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
