/*
 * Shows the activity's shared video player full-screen inside a dialog, with its own controls.
 * Player state comes from the activity-scoped ExoPlayerViewModel, so the dialog and its host
 * screen drive the same player. onCreate marks the dialog as open and restores a saved position.
 * onCreateView picks a layout and wires the controls. onStart builds the player and attaches it to
 * the view. onDismiss detaches it and clears the open flag.
 */
package com.zalrolor.yotricks.components.exoplayer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.zalrolor.yotricks.R
import com.google.android.exoplayer2.ui.PlayerView

class FullScreenVideoDialog : DialogFragment() {

    private lateinit var exoPlayerViewModel: ExoPlayerViewModel
    private lateinit var fullScreenButton: FrameLayout
    private lateinit var exoPlayerView: PlayerView
    private lateinit var speedButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        // Scoping to the activity returns the same ViewModel instance the host screen uses, so
        // playback state survives opening and closing the dialog.
        exoPlayerViewModel = ViewModelProvider(requireActivity()).get(ExoPlayerViewModel::class.java)
        exoPlayerViewModel.setDialogOpened(true)
        // Only a non-null bundle restores a position; a bundle without the key reads as 0.
        savedInstanceState?.getLong(KEY_POSITION)?.let {
            exoPlayerViewModel.setStartPosition(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // When mirrored, the texture-view layout is inflated and its video surface is flipped
        // horizontally below by setting scaleX to -1.
        val exoPlayerXML = if (exoPlayerViewModel.isMirrored) {
            R.layout.exo_player_full_screen_video_dialog_texture_view
        } else {
            R.layout.exo_player_full_screen_video_dialog
        }

        val rootView = inflater.inflate(exoPlayerXML, container, false)

        exoPlayerView = rootView.findViewById(R.id.dialogPlayerView)

        if (exoPlayerViewModel.isMirrored) {
            exoPlayerView.videoSurfaceView?.scaleX = -1F
        }

        exoPlayerView.findViewById<ImageButton>(R.id.exo_play).setOnClickListener {
            exoPlayerViewModel.togglePlayer()
        }

        speedButton = exoPlayerView.findViewById(R.id.exo_speed)
        // The label mirrors the current speed, e.g. 1.5 shows "x1.5".
        speedButton.text = "x${exoPlayerViewModel.currentPlaybackSpeed}"
        speedButton.setOnClickListener {
            val popup = PopupMenu(context, speedButton)
            popup.setOnMenuItemClickListener(playbackSpeedListener)
            popup.menuInflater.inflate(R.menu.playback_speed_menu, popup.menu)
            popup.show()
        }

        fullScreenButton = exoPlayerView.findViewById(R.id.exo_fullscreen_button)
        fullScreenButton.setOnClickListener {
            // Dismissing runs onDismiss, which detaches the player from this view.
            dismiss()
        }

        val fullScreenIcon = exoPlayerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)
        // Inside the dialog, the full-screen toggle shows the exit icon, because pressing it
        // leaves full screen.
        fullScreenIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.exo_controls_fullscreen_exit
            )
        )

        return rootView
    }

    /**
     * Adjust the dialog window dimensions and setup the player.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Stretches the dialog window to fill the screen; it assumes the window exists once
            // the dialog has started.
            it.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // Runs on every start and feeds the ViewModel's own URL, name, id and mirror flag back
        // into it.
        exoPlayerViewModel.setupPlayer(
            requireContext(),
            exoPlayerViewModel.getVideoUrl(),
            exoPlayerViewModel.localVideoName.value,
            exoPlayerViewModel.localVideoId.value,
            exoPlayerViewModel.isMirrored
        )

        exoPlayerView.player = exoPlayerViewModel.player
    }

    /**
     * Save the current playback position.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Refreshes the stored position from the player first, so the saved value matches current
        // playback rather than an older start point.
        exoPlayerViewModel.updateStartPosition()
        outState.putLong(KEY_POSITION, exoPlayerViewModel.startPosition())
    }

    /**
     * Detach the player and mark the dialog as closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // The open flag is cleared and the view is unbound from the player before the base class
        // dismisses the dialog.
        exoPlayerViewModel.setDialogOpened(false)
        exoPlayerView.player = null
        super.onDismiss(dialog)
    }

    companion object {
        const val KEY_POSITION = "position"
    }

    /**
     * Maps a menu item to a speed, e.g. x150 gives 1.5F and relabels the button "x1.5". An unknown
     * id yields null, which skips the update, but the click is still reported as handled.
     */
    var playbackSpeedListener = PopupMenu.OnMenuItemClickListener { item ->
        when (item?.itemId) {
            R.id.x025 -> 0.25F
            R.id.x050 -> 0.5F
            R.id.x100 -> 1F
            R.id.x150 -> 1.5F
            R.id.x015 -> 0.15F
            else -> null
        }?.run {
            exoPlayerViewModel.setPlaybackSpeed(this)
            speedButton.text = "x${this}"
        }
        true
    }
}
