/*
 * Binds the sign-up form. inflate turns R.layout.fragment_signup into views, and bind resolves
 * seven children in alphabetical field order: the email pair, the password pair, the button, then
 * the user name pair. The constructor takes them in that same order. A binding exists only when
 * all seven were found, so callers can use every field without null checks.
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
 * Binding for fragment_signup: user name, email and password fields with their layouts, and the
 * sign-up button.
 */
public final class FragmentSignupBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final Button signupButton;

  @NonNull
  public final TextInputEditText userNameEditText;

  @NonNull
  public final TextInputLayout userNameLayout;

  /**
   * Private, so the only way to get an instance is through bind, after all seven lookups have
   * succeeded.
   */
  private FragmentSignupBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordLayout,
      @NonNull Button signupButton, @NonNull TextInputEditText userNameEditText,
      @NonNull TextInputLayout userNameLayout) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.passwordEditText = passwordEditText;
    this.passwordLayout = passwordLayout;
    this.signupButton = signupButton;
    this.userNameEditText = userNameEditText;
    this.userNameLayout = userNameLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot create layout parameters for the root, so its
    // layout_ attributes are ignored until it is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout root itself. The optional
    // addView below does the attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup ends the block. For example, if the button is absent but the email and
    // password views exist, the block breaks with id equal to R.id.signupButton, and the user name
    // views are never looked up.
    missingId: {
      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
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

      id = R.id.signupButton;
      Button signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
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

      return new FragmentSignupBinding((ScrollView) rootView, emailEditText, emailLayout,
          passwordEditText, passwordLayout, signupButton, userNameEditText, userNameLayout);
    }
    // The exception names the first missing view in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
