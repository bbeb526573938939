/*
 * Binds the wrapper_exo_player_texture_view layout, which has the same shape and lookups as the
 * wrapper_exo_player binding. It has a ConstraintLayout root, also exposed as wrapperRxoPlayer,
 * and one PlayerView child held in exoPlayerView.
 */
package com.zalrolor.yotricks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrolor.yotricks.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class WrapperExoPlayerTextureViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ConstraintLayout wrapperRxoPlayer;

  private WrapperExoPlayerTextureViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView exoPlayerView, @NonNull ConstraintLayout wrapperRxoPlayer) {
    this.rootView = rootView;
    this.exoPlayerView = exoPlayerView;
    this.wrapperRxoPlayer = wrapperRxoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrapperExoPlayerTextureViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrapperExoPlayerTextureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wrapper_exo_player_texture_view, parent, false);
    // Attaching calls addView on parent, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrapperExoPlayerTextureViewBinding bind(@NonNull View rootView) {
    // Leaving the block means a view was not found; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.exoPlayerView;
      // findChildViewById searches the root's children and returns null when none has the id,
      // which sends control to the exception below.
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      // The root is reused as wrapperRxoPlayer; a root of another type throws ClassCastException
      // on this cast.
      ConstraintLayout wrapperRxoPlayer = (ConstraintLayout) rootView;

      return new WrapperExoPlayerTextureViewBinding((ConstraintLayout) rootView, exoPlayerView,
          wrapperRxoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
