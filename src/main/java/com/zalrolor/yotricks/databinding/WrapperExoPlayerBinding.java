/*
 * Binds the wrapper_exo_player layout: a ConstraintLayout root holding a PlayerView found by the
 * id exoPlayerView. bind performs the one child lookup and reuses the root as wrapperRxoPlayer, so
 * getRoot() and that field are the same object.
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

public final class WrapperExoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ConstraintLayout wrapperRxoPlayer;

  private WrapperExoPlayerBinding(@NonNull ConstraintLayout rootView,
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
  public static WrapperExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrapperExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for layout params only. The view is attached
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wrapper_exo_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrapperExoPlayerBinding bind(@NonNull View rootView) {
    // Leaving the block means a view was not found; id then holds the missing view's id.
    int id;
    // Only exoPlayerView is searched for, so it is the only id the exception can report.
    missingId: {
      id = R.id.exoPlayerView;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so id still holds R.id.exoPlayerView. A root
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout wrapperRxoPlayer = (ConstraintLayout) rootView;

      return new WrapperExoPlayerBinding((ConstraintLayout) rootView, exoPlayerView,
          wrapperRxoPlayer);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
