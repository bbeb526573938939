/*
 * Gives typed access to the profile settings screen. inflate builds the tree from
 * R.layout.fragment_profile_settings and passes the root to bind, which finds eight required
 * children by ID and stores them with the ScrollView root. The public fields expose the two text
 * input fields, their title texts and containers, the profile image and the save button. Nothing
 * here reads or writes their content.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Text typed into this field and into usernameEditText is read live from the view. The binding
   * keeps no copy of it.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final LinearLayoutCompat emailLayout;

  @NonNull
  public final AppCompatTextView emailTitleText;

  @NonNull
  public final LinearLayoutCompat nicknameLayout;

  @NonNull
  public final AppCompatTextView nicknameTitle;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final TextInputEditText usernameEditText;

  /**
   * Private so that only bind creates instances, and only after every argument has passed its null
   * check.
   */
  private FragmentProfileSettingsBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText emailEditText, @NonNull LinearLayoutCompat emailLayout,
      @NonNull AppCompatTextView emailTitleText, @NonNull LinearLayoutCompat nicknameLayout,
      @NonNull AppCompatTextView nicknameTitle, @NonNull AppCompatImageView profileImage,
      @NonNull AppCompatButton saveButton, @NonNull TextInputEditText usernameEditText) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.emailTitleText = emailTitleText;
    this.nicknameLayout = nicknameLayout;
    this.nicknameTitle = nicknameTitle;
    this.profileImage = profileImage;
    this.saveButton = saveButton;
    this.usernameEditText = usernameEditText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root that a fragment shows as its content.
    return rootView;
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters here. Attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the attach, so a missing child throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. If the first five children are found but profileImage is not,
    // the exception names profileImage.
    int id;
    // Any failed lookup breaks out to the error path, and success returns from inside the block.
    missingId: {
      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayoutCompat emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailTitleText;
      AppCompatTextView emailTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emailTitleText == null) {
        break missingId;
      }

      id = R.id.nicknameLayout;
      LinearLayoutCompat nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.nicknameTitle;
      AppCompatTextView nicknameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTitle == null) {
        break missingId;
      }

      id = R.id.profileImage;
      AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.usernameEditText;
      TextInputEditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      // Reached only when all eight children exist. The cast requires the layout's outer element
      // to be a ScrollView.
      return new FragmentProfileSettingsBinding((ScrollView) rootView, emailEditText, emailLayout,
          emailTitleText, nicknameLayout, nicknameTitle, profileImage, saveButton,
          usernameEditText);
    }
    // Resolves the ID to its resource name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
