/*
 * Maps the level-up onboarding layout onto eight typed fields: two text views, two images, two
 * buttons and two constraint guidelines. inflate produces fragment_level_up_onboarding and feeds
 * the root to bind, which resolves each id in turn. It constructs the binding only after all eight
 * are found. A missing view stops the sequence at once and the exception names that id; the root
 * itself must be a ScrollView.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;

public final class FragmentLevelUpOnboardingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView descriptionText;

  /**
   * Guideline is an invisible ConstraintLayout helper, yet it is a View with an id, so it is
   * looked up and required like the visible widgets.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Assigning a lookup result to an AppCompatButton variable throws ClassCastException if the view
   * found under that id has an incompatible class.
   */
  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final AppCompatButton signUpButton;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  private FragmentLevelUpOnboardingBinding(@NonNull ScrollView rootView,
      @NonNull TextView descriptionText, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull AppCompatButton loginButton,
      @NonNull ImageView playIcon, @NonNull AppCompatButton signUpButton,
      @NonNull ImageView thumbnailImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.loginButton = loginButton;
    this.playIcon = playIcon;
    this.signUpButton = signUpButton;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelUpOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form equivalent to inflate(inflater, null, false): the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelUpOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the root is added to parent in the next step
    // when requested, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_level_up_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelUpOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With eight sequential checks, a layout missing loginButton and titleText reports
    // loginButton, because it is checked fourth while titleText is checked last.
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.loginButton;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      AppCompatButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentLevelUpOnboardingBinding((ScrollView) rootView, descriptionText,
          guidelineEnd, guidelineStart, loginButton, playIcon, signUpButton, thumbnailImage,
          titleText);
    }
    // Only breaks reach this point, so id holds the lookup that failed; the name is resolved from
    // the view's resources for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
