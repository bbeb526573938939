/*
 * Holds typed references to the views of the routine-creation layout, so a caller can reach the
 * name field, the two radio groups and their buttons, the header image and the toolbar without
 * repeated lookups. Either inflate overload inflates R.layout.fragment_routine_create and hands
 * the new root to bind; bind can also be called directly on a root that is already inflated. bind
 * resolves each child id in a fixed order and throws as soon as one lookup comes back null, so a
 * binding that is returned never holds a null field. getRoot returns the ScrollView the caller
 * places on screen.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Instances cannot change after construction: every field is final and is set once by the private
 * constructor, which only bind calls.
 */
public final class FragmentRoutineCreateBinding implements ViewBinding {
  /**
   * The top-level view of the layout and the value of getRoot; bind fills it with the same object
   * as scrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final AppCompatTextView nameTitleText;

  @NonNull
  public final RadioButton radio1A;

  @NonNull
  public final RadioButton radio2A;

  @NonNull
  public final RadioButton radio3A;

  @NonNull
  public final RadioButton radio4A;

  @NonNull
  public final RadioButton radio5A;

  @NonNull
  public final RadioButton radioDiabolo;

  @NonNull
  public final RadioButton radioFreeskating;

  /**
   * Found by its own id, separately from the RadioButton fields, so the layout must give the group
   * and each button distinct ids for bind to succeed.
   */
  @NonNull
  public final RadioGroup radioGroupSkillToy;

  @NonNull
  public final RadioGroup radioGroupStyleYoyo;

  @NonNull
  public final RadioButton radioHackySack;

  @NonNull
  public final RadioButton radioJuggling;

  @NonNull
  public final RadioButton radioKendama;

  @NonNull
  public final RadioButton radioYoyo;

  @NonNull
  public final ImageView routineHeader;

  /**
   * The same object as rootView: bind casts the root itself instead of searching for a child, so
   * the layout needs no separate id for it.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView skillToyTitleText;

  @NonNull
  public final AppCompatTextView styleYoyoTitleText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private FragmentRoutineCreateBinding(@NonNull ScrollView rootView, @NonNull AppBarLayout appBar,
      @NonNull Barrier headerBarrier, @NonNull TextInputEditText nameEditText,
      @NonNull AppCompatTextView nameTitleText, @NonNull RadioButton radio1A,
      @NonNull RadioButton radio2A, @NonNull RadioButton radio3A, @NonNull RadioButton radio4A,
      @NonNull RadioButton radio5A, @NonNull RadioButton radioDiabolo,
      @NonNull RadioButton radioFreeskating, @NonNull RadioGroup radioGroupSkillToy,
      @NonNull RadioGroup radioGroupStyleYoyo, @NonNull RadioButton radioHackySack,
      @NonNull RadioButton radioJuggling, @NonNull RadioButton radioKendama,
      @NonNull RadioButton radioYoyo, @NonNull ImageView routineHeader,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView skillToyTitleText,
      @NonNull AppCompatTextView styleYoyoTitleText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerBarrier = headerBarrier;
    this.nameEditText = nameEditText;
    this.nameTitleText = nameTitleText;
    this.radio1A = radio1A;
    this.radio2A = radio2A;
    this.radio3A = radio3A;
    this.radio4A = radio4A;
    this.radio5A = radio5A;
    this.radioDiabolo = radioDiabolo;
    this.radioFreeskating = radioFreeskating;
    this.radioGroupSkillToy = radioGroupSkillToy;
    this.radioGroupStyleYoyo = radioGroupStyleYoyo;
    this.radioHackySack = radioHackySack;
    this.radioJuggling = radioJuggling;
    this.radioKendama = radioKendama;
    this.radioYoyo = radioYoyo;
    this.routineHeader = routineHeader;
    this.scrollView = scrollView;
    this.skillToyTitleText = skillToyTitleText;
    this.styleYoyoTitleText = styleYoyoTitleText;
    this.toolbar = toolbar;
  }

  /**
   * Overrides the ViewBinding method with the narrower ScrollView return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutineCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root receives no layout params from a container and
    // stays detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutineCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because inflating with attachment would return the parent
    // rather than the layout root, and bind needs the layout root; a non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_routine_create, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException, so
      // a parent is required whenever attachment is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout; each child is located with
   * ViewBindings.findChildViewById, which searches below rootView, and the first lookup that gives
   * null leaves the labeled block.
   */
  @NonNull
  public static FragmentRoutineCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label gives every failed lookup one jump target, the error path after the block, while
    // id still holds the id that was being searched for.
    missingId: {
      // The lookups run in this order, so when several views are missing only the first one in the
      // sequence, starting with appBar, is named in the exception.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.headerBarrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameTitleText;
      AppCompatTextView nameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleText == null) {
        break missingId;
      }

      id = R.id.radio1A;
      RadioButton radio1A = ViewBindings.findChildViewById(rootView, id);
      if (radio1A == null) {
        break missingId;
      }

      id = R.id.radio2A;
      RadioButton radio2A = ViewBindings.findChildViewById(rootView, id);
      if (radio2A == null) {
        break missingId;
      }

      id = R.id.radio3A;
      RadioButton radio3A = ViewBindings.findChildViewById(rootView, id);
      if (radio3A == null) {
        break missingId;
      }

      id = R.id.radio4A;
      RadioButton radio4A = ViewBindings.findChildViewById(rootView, id);
      if (radio4A == null) {
        break missingId;
      }

      id = R.id.radio5A;
      RadioButton radio5A = ViewBindings.findChildViewById(rootView, id);
      if (radio5A == null) {
        break missingId;
      }

      id = R.id.radioDiabolo;
      RadioButton radioDiabolo = ViewBindings.findChildViewById(rootView, id);
      if (radioDiabolo == null) {
        break missingId;
      }

      id = R.id.radioFreeskating;
      RadioButton radioFreeskating = ViewBindings.findChildViewById(rootView, id);
      if (radioFreeskating == null) {
        break missingId;
      }

      id = R.id.radioGroupSkillToy;
      RadioGroup radioGroupSkillToy = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSkillToy == null) {
        break missingId;
      }

      id = R.id.radioGroupStyleYoyo;
      RadioGroup radioGroupStyleYoyo = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupStyleYoyo == null) {
        break missingId;
      }

      id = R.id.radioHackySack;
      RadioButton radioHackySack = ViewBindings.findChildViewById(rootView, id);
      if (radioHackySack == null) {
        break missingId;
      }

      id = R.id.radioJuggling;
      RadioButton radioJuggling = ViewBindings.findChildViewById(rootView, id);
      if (radioJuggling == null) {
        break missingId;
      }

      id = R.id.radioKendama;
      RadioButton radioKendama = ViewBindings.findChildViewById(rootView, id);
      if (radioKendama == null) {
        break missingId;
      }

      id = R.id.radioYoyo;
      RadioButton radioYoyo = ViewBindings.findChildViewById(rootView, id);
      if (radioYoyo == null) {
        break missingId;
      }

      id = R.id.routineHeader;
      ImageView routineHeader = ViewBindings.findChildViewById(rootView, id);
      if (routineHeader == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so a root that is not a ScrollView fails here with
      // ClassCastException instead of the NullPointerException below, and only once every earlier
      // lookup has succeeded.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.skillToyTitleText;
      AppCompatTextView skillToyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (skillToyTitleText == null) {
        break missingId;
      }

      id = R.id.styleYoyoTitleText;
      AppCompatTextView styleYoyoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (styleYoyoTitleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null, which is what lets every public
      // field carry @NonNull.
      return new FragmentRoutineCreateBinding((ScrollView) rootView, appBar, headerBarrier,
          nameEditText, nameTitleText, radio1A, radio2A, radio3A, radio4A, radio5A, radioDiabolo,
          radioFreeskating, radioGroupSkillToy, radioGroupStyleYoyo, radioHackySack, radioJuggling,
          radioKendama, radioYoyo, routineHeader, scrollView, skillToyTitleText, styleYoyoTitleText,
          toolbar);
    }
    // Reached only when a lookup returned null; getResourceName turns the int id into its full
    // resource name, for example "com.zalrolor.yotricks:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, inside bind, means a layout that lacks an id is reported at binding time with
    // its resource name, instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
