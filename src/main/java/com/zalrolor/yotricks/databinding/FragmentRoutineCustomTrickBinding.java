/*
 * Gives typed access to the views of the custom-trick layout: a name text field, a NumberPicker
 * for the duration, their title texts, a header image and the toolbar. Either inflate overload
 * inflates R.layout.fragment_routine_custom_trick and passes the root to bind. bind resolves the
 * eight child ids in order and throws NullPointerException on the first missing one, so every
 * field of a returned binding is set. getRoot and scrollView both give the root ScrollView.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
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

public final class FragmentRoutineCustomTrickBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds only the view reference; this class sets no range or value on the picker.
   */
  @NonNull
  public final NumberPicker durationNumberPicker;

  @NonNull
  public final AppCompatTextView durationTitleText;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final AppCompatTextView nameTitleText;

  @NonNull
  public final ImageView routineHeader;

  /**
   * The same object as rootView, obtained in bind by casting the root, not by an id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentRoutineCustomTrickBinding(@NonNull ScrollView rootView,
      @NonNull AppBarLayout appBar, @NonNull NumberPicker durationNumberPicker,
      @NonNull AppCompatTextView durationTitleText, @NonNull Barrier headerBarrier,
      @NonNull TextInputEditText nameEditText, @NonNull AppCompatTextView nameTitleText,
      @NonNull ImageView routineHeader, @NonNull ScrollView scrollView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.durationNumberPicker = durationNumberPicker;
    this.durationTitleText = durationTitleText;
    this.headerBarrier = headerBarrier;
    this.nameEditText = nameEditText;
    this.nameTitleText = nameTitleText;
    this.routineHeader = routineHeader;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * Returns ScrollView rather than View, so callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutineCustomTrickBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached; the caller
    // adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutineCustomTrickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind needs; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_routine_custom_trick, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here, so a
      // parent is required whenever attachment is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks appBar, durationNumberPicker, durationTitleText, headerBarrier, nameEditText,
   * nameTitleText, routineHeader and toolbar in that order; the first null result leaves the
   * labeled block and is the only id reported.
   */
  @NonNull
  public static FragmentRoutineCustomTrickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.durationNumberPicker;
      NumberPicker durationNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (durationNumberPicker == null) {
        break missingId;
      }

      id = R.id.durationTitleText;
      AppCompatTextView durationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (durationTitleText == null) {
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

      id = R.id.routineHeader;
      ImageView routineHeader = ViewBindings.findChildViewById(rootView, id);
      if (routineHeader == null) {
        break missingId;
      }

      // The cast comes after the routineHeader lookup, so a root that is not a ScrollView causes
      // ClassCastException only if the first seven lookups succeeded.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentRoutineCustomTrickBinding((ScrollView) rootView, appBar,
          durationNumberPicker, durationTitleText, headerBarrier, nameEditText, nameTitleText,
          routineHeader, scrollView, toolbar);
    }
    // id still names the lookup that failed, because each step assigns it before searching;
    // getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
