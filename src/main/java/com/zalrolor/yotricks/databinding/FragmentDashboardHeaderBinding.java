/*
 * Holds typed references to the views of the dashboard header layout. FragmentDashboardBinding
 * binds it from the view found under its header id. bind searches the tree under a
 * ConstraintLayout root for each required id in a fixed order, stops at the first id it cannot
 * find and reports that id by name. Otherwise it passes every view to the private constructor.
 * Besides plain widgets, the binding exposes a nested ConstraintLayout, a ConstraintLayout Barrier
 * and a RoundCornerProgressBar from an imported library. All fields are final, so a binding keeps
 * the views found when it was built.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.zalrolor.yotricks.R;

public final class FragmentDashboardHeaderBinding implements ViewBinding {
  /**
   * Private root; getRoot narrows the ViewBinding return type to ConstraintLayout, so callers need
   * no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * A Barrier is a ConstraintLayout helper with no content of its own. It is still looked up like
   * any other child, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrierHorizontal;

  /**
   * Nested ConstraintLayout. Lookups in bind reach views at any depth under rootView, so a view
   * nested inside a container like this one is found the same way as a direct child.
   */
  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final AppCompatTextView currentLevelText;

  @NonNull
  public final AppCompatButton filterButton;

  @NonNull
  public final AppCompatTextView levelDescriptionText;

  @NonNull
  public final LinearLayoutCompat nextLevelInfoContainer;

  /**
   * A type from the imported roundcornerprogressbar library. If the layout puts a different view
   * type under this id, the assignment in bind throws ClassCastException instead of breaking out
   * with the missing-id message.
   */
  @NonNull
  public final RoundCornerProgressBar nextLevelProgressBar;

  @NonNull
  public final AppCompatTextView nextLevelTitleText;

  @NonNull
  public final AppCompatTextView nextLevelValueText;

  @NonNull
  public final LinearLayoutCompat nickNameContainer;

  @NonNull
  public final AppCompatTextView nickNameText;

  @NonNull
  public final AppCompatTextView percentCompletedText;

  @NonNull
  public final AppCompatButton profileButton;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final AppCompatButton shareButton;

  @NonNull
  public final AppCompatTextView userExperienceTitle;

  @NonNull
  public final AppCompatTextView userExperienceValue;

  @NonNull
  public final LinearLayoutCompat userTricksLearnedContainer;

  @NonNull
  public final AppCompatTextView userTricksLearnedTitle;

  @NonNull
  public final AppCompatTextView userTricksLearnedValue;

  /**
   * Private, so instances come only from bind. The argument order must match the call at the end
   * of bind: many parameters share a type, so a swapped pair would still compile.
   */
  private FragmentDashboardHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull Barrier barrierHorizontal,
      @NonNull ConstraintLayout buttonsContainer, @NonNull AppCompatTextView currentLevelText,
      @NonNull AppCompatButton filterButton, @NonNull AppCompatTextView levelDescriptionText,
      @NonNull LinearLayoutCompat nextLevelInfoContainer,
      @NonNull RoundCornerProgressBar nextLevelProgressBar,
      @NonNull AppCompatTextView nextLevelTitleText, @NonNull AppCompatTextView nextLevelValueText,
      @NonNull LinearLayoutCompat nickNameContainer, @NonNull AppCompatTextView nickNameText,
      @NonNull AppCompatTextView percentCompletedText, @NonNull AppCompatButton profileButton,
      @NonNull ImageView profileImage, @NonNull AppCompatButton shareButton,
      @NonNull AppCompatTextView userExperienceTitle,
      @NonNull AppCompatTextView userExperienceValue,
      @NonNull LinearLayoutCompat userTricksLearnedContainer,
      @NonNull AppCompatTextView userTricksLearnedTitle,
      @NonNull AppCompatTextView userTricksLearnedValue) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.barrierHorizontal = barrierHorizontal;
    this.buttonsContainer = buttonsContainer;
    this.currentLevelText = currentLevelText;
    this.filterButton = filterButton;
    this.levelDescriptionText = levelDescriptionText;
    this.nextLevelInfoContainer = nextLevelInfoContainer;
    this.nextLevelProgressBar = nextLevelProgressBar;
    this.nextLevelTitleText = nextLevelTitleText;
    this.nextLevelValueText = nextLevelValueText;
    this.nickNameContainer = nickNameContainer;
    this.nickNameText = nickNameText;
    this.percentCompletedText = percentCompletedText;
    this.profileButton = profileButton;
    this.profileImage = profileImage;
    this.shareButton = shareButton;
    this.userExperienceTitle = userExperienceTitle;
    this.userExperienceValue = userExperienceValue;
    this.userTricksLearnedContainer = userTricksLearnedContainer;
    this.userTricksLearnedTitle = userTricksLearnedTitle;
    this.userTricksLearnedValue = userTricksLearnedValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // When this binding comes from FragmentDashboardBinding, the root is the view that binding
    // found under its header id.
    return rootView;
  }

  /**
   * Creates a detached header. No parent layout parameters are applied, and the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static FragmentDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the header root. Attaching, if asked, is a
    // separate addView that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit: break skips the return, and id
    // still holds the value set by the failing step.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.barrierHorizontal;
      Barrier barrierHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (barrierHorizontal == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.currentLevelText;
      AppCompatTextView currentLevelText = ViewBindings.findChildViewById(rootView, id);
      if (currentLevelText == null) {
        break missingId;
      }

      id = R.id.filterButton;
      AppCompatButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      // Steps run in declaration order, so if several views are missing only the first is
      // reported. For example, if both filterButton and shareButton are absent, the message names
      // filterButton.
      id = R.id.levelDescriptionText;
      AppCompatTextView levelDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (levelDescriptionText == null) {
        break missingId;
      }

      id = R.id.nextLevelInfoContainer;
      LinearLayoutCompat nextLevelInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelInfoContainer == null) {
        break missingId;
      }

      id = R.id.nextLevelProgressBar;
      RoundCornerProgressBar nextLevelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelProgressBar == null) {
        break missingId;
      }

      id = R.id.nextLevelTitleText;
      AppCompatTextView nextLevelTitleText = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelTitleText == null) {
        break missingId;
      }

      id = R.id.nextLevelValueText;
      AppCompatTextView nextLevelValueText = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelValueText == null) {
        break missingId;
      }

      id = R.id.nickNameContainer;
      LinearLayoutCompat nickNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nickNameContainer == null) {
        break missingId;
      }

      id = R.id.nickNameText;
      AppCompatTextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.percentCompletedText;
      AppCompatTextView percentCompletedText = ViewBindings.findChildViewById(rootView, id);
      if (percentCompletedText == null) {
        break missingId;
      }

      id = R.id.profileButton;
      AppCompatButton profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.shareButton;
      AppCompatButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.userExperienceTitle;
      AppCompatTextView userExperienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (userExperienceTitle == null) {
        break missingId;
      }

      id = R.id.userExperienceValue;
      AppCompatTextView userExperienceValue = ViewBindings.findChildViewById(rootView, id);
      if (userExperienceValue == null) {
        break missingId;
      }

      id = R.id.userTricksLearnedContainer;
      LinearLayoutCompat userTricksLearnedContainer = ViewBindings.findChildViewById(rootView, id);
      if (userTricksLearnedContainer == null) {
        break missingId;
      }

      id = R.id.userTricksLearnedTitle;
      AppCompatTextView userTricksLearnedTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTricksLearnedTitle == null) {
        break missingId;
      }

      id = R.id.userTricksLearnedValue;
      AppCompatTextView userTricksLearnedValue = ViewBindings.findChildViewById(rootView, id);
      if (userTricksLearnedValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, and the arguments follow the constructor's parameter order.
      return new FragmentDashboardHeaderBinding((ConstraintLayout) rootView, backgroundImage,
          barrierHorizontal, buttonsContainer, currentLevelText, filterButton, levelDescriptionText,
          nextLevelInfoContainer, nextLevelProgressBar, nextLevelTitleText, nextLevelValueText,
          nickNameContainer, nickNameText, percentCompletedText, profileButton, profileImage,
          shareButton, userExperienceTitle, userExperienceValue, userTricksLearnedContainer,
          userTricksLearnedTitle, userTricksLearnedValue);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the exception
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // FragmentDashboardBinding.bind does not catch this exception, so a header problem also
    // surfaces from the dashboard's bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
