/*
 * Gives typed access to the options screen's views. inflate builds the tree from
 * R.layout.fragment_options, can add it to a parent, and then passes the root to bind. bind looks
 * up twenty child views by ID and hands them, with the root, to the private constructor. Callers
 * reach the switches, text buttons, image buttons and section layouts through the final public
 * fields, and use getRoot for the ScrollView to display. A binding holds only these references, so
 * each one belongs to a single inflated tree, and inflating again gives a new binding over new
 * views.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;

public final class FragmentOptionsBinding implements ViewBinding {
  /**
   * Outer view of the inflated tree. bind casts it to ScrollView only after every child lookup
   * succeeds, so a layout with a different outer element fails at that cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the child of rootView found under the ID of the same name. When
   * construction succeeds, none of them is null.
   */
  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final SwitchCompat autoplaySwitch;

  @NonNull
  public final LinearLayout communitiesLinks;

  @NonNull
  public final TextView contactUsButton;

  @NonNull
  public final TextView deleteVideosButton;

  @NonNull
  public final ImageButton discordButton;

  @NonNull
  public final ImageButton facebookButton;

  @NonNull
  public final TextView faqButton;

  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final TextView followUsButton;

  @NonNull
  public final ImageButton instagramButton;

  @NonNull
  public final TextView joinUsButton;

  @NonNull
  public final SwitchCompat leftHandSwitch;

  @NonNull
  public final TextView privacyButton;

  @NonNull
  public final TextView rateButton;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final LinearLayout socialLinks;

  @NonNull
  public final TextView termsAndConditionsButton;

  @NonNull
  public final ImageButton twitterButton;

  @NonNull
  public final ImageButton youtubeButton;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. It
   * stores the references and nothing else.
   */
  private FragmentOptionsBinding(@NonNull ScrollView rootView, @NonNull TextView appVersionText,
      @NonNull SwitchCompat autoplaySwitch, @NonNull LinearLayout communitiesLinks,
      @NonNull TextView contactUsButton, @NonNull TextView deleteVideosButton,
      @NonNull ImageButton discordButton, @NonNull ImageButton facebookButton,
      @NonNull TextView faqButton, @NonNull LinearLayout firstSection,
      @NonNull TextView followUsButton, @NonNull ImageButton instagramButton,
      @NonNull TextView joinUsButton, @NonNull SwitchCompat leftHandSwitch,
      @NonNull TextView privacyButton, @NonNull TextView rateButton,
      @NonNull LinearLayout secondSection, @NonNull LinearLayout socialLinks,
      @NonNull TextView termsAndConditionsButton, @NonNull ImageButton twitterButton,
      @NonNull ImageButton youtubeButton) {
    this.rootView = rootView;
    this.appVersionText = appVersionText;
    this.autoplaySwitch = autoplaySwitch;
    this.communitiesLinks = communitiesLinks;
    this.contactUsButton = contactUsButton;
    this.deleteVideosButton = deleteVideosButton;
    this.discordButton = discordButton;
    this.facebookButton = facebookButton;
    this.faqButton = faqButton;
    this.firstSection = firstSection;
    this.followUsButton = followUsButton;
    this.instagramButton = instagramButton;
    this.joinUsButton = joinUsButton;
    this.leftHandSwitch = leftHandSwitch;
    this.privacyButton = privacyButton;
    this.rateButton = rateButton;
    this.secondSection = secondSection;
    this.socialLinks = socialLinks;
    this.termsAndConditionsButton = termsAndConditionsButton;
    this.twitterButton = twitterButton;
    this.youtubeButton = youtubeButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The narrower ScrollView return type lets callers use scroll methods without a cast, while it
    // still satisfies the View return of ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater fit the root to that container
    // without adding it. Attaching is handled separately below.
    View root = inflater.inflate(R.layout.fragment_options, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a child view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Either builds a binding from all required children or throws, naming the first ID in lookup
   * order that could not be found. It also works on a root inflated elsewhere from the same
   * layout.
   */
  @NonNull
  public static FragmentOptionsBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the missing
    // view. For example, if appVersionText is found but autoplaySwitch is not, id is
    // R.id.autoplaySwitch when the block is left.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below. Success
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.appVersionText;
      TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.autoplaySwitch;
      SwitchCompat autoplaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoplaySwitch == null) {
        break missingId;
      }

      id = R.id.communitiesLinks;
      LinearLayout communitiesLinks = ViewBindings.findChildViewById(rootView, id);
      if (communitiesLinks == null) {
        break missingId;
      }

      id = R.id.contactUsButton;
      TextView contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.deleteVideosButton;
      TextView deleteVideosButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteVideosButton == null) {
        break missingId;
      }

      id = R.id.discordButton;
      ImageButton discordButton = ViewBindings.findChildViewById(rootView, id);
      if (discordButton == null) {
        break missingId;
      }

      id = R.id.facebookButton;
      ImageButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.faqButton;
      TextView faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      // The firstSection and secondSection containers are required just like the buttons. Removing
      // either ID from the layout makes bind throw.
      id = R.id.firstSection;
      LinearLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.followUsButton;
      TextView followUsButton = ViewBindings.findChildViewById(rootView, id);
      if (followUsButton == null) {
        break missingId;
      }

      id = R.id.instagramButton;
      ImageButton instagramButton = ViewBindings.findChildViewById(rootView, id);
      if (instagramButton == null) {
        break missingId;
      }

      id = R.id.joinUsButton;
      TextView joinUsButton = ViewBindings.findChildViewById(rootView, id);
      if (joinUsButton == null) {
        break missingId;
      }

      id = R.id.leftHandSwitch;
      SwitchCompat leftHandSwitch = ViewBindings.findChildViewById(rootView, id);
      if (leftHandSwitch == null) {
        break missingId;
      }

      id = R.id.privacyButton;
      TextView privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.rateButton;
      TextView rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.secondSection;
      LinearLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = R.id.socialLinks;
      LinearLayout socialLinks = ViewBindings.findChildViewById(rootView, id);
      if (socialLinks == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsButton;
      TextView termsAndConditionsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsButton == null) {
        break missingId;
      }

      id = R.id.twitterButton;
      ImageButton twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      id = R.id.youtubeButton;
      ImageButton youtubeButton = ViewBindings.findChildViewById(rootView, id);
      if (youtubeButton == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. Arguments are passed in the same
      // order as the constructor's parameters.
      return new FragmentOptionsBinding((ScrollView) rootView, appVersionText, autoplaySwitch,
          communitiesLinks, contactUsButton, deleteVideosButton, discordButton, facebookButton,
          faqButton, firstSection, followUsButton, instagramButton, joinUsButton, leftHandSwitch,
          privacyButton, rateButton, secondSection, socialLinks, termsAndConditionsButton,
          twitterButton, youtubeButton);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
