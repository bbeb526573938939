/*
 * Holds one looping ExoPlayer for the life of the view model, along with playback state kept in
 * LiveData: the URL, local video name and id, dialog-open flag, mirroring, start position and
 * speed. setupPlayer builds a media source only when none exists, so calling it again while a
 * source is set leaves playback alone. stopPlayer and resetVideoSource clear the source, so the
 * next setupPlayer rebuilds it, preferring a downloaded file over the URL, and seeks to the stored
 * start position. startPlayer, stopPlayer and togglePlayer notify the optional listener, and
 * onCleared releases the player.
 */
package com.zalrolor.yotricks.components.exoplayer

import android.app.Application
import android.content.Context
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zalrolor.yotricks.R
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.util.Util

import java.io.File

import kotlin.math.max

open class ExoPlayerViewModel(appContext: Application) : AndroidViewModel(appContext) {

    interface OnVideoInteractionListener {
        fun videoStartPlaying()
        fun videoStopPlaying()
    }

    var listener: OnVideoInteractionListener? = null

    /**
     * Created with the view model and released only in onCleared; the init block sets it to repeat
     * forever.
     */
    val player = SimpleExoPlayer.Builder(appContext).build()
    private var videoSource: ProgressiveMediaSource? = null
    private val dataSourceFactory = DefaultDataSourceFactory(
        appContext,
        Util.getUserAgent(appContext, appContext.getString(R.string.app_name))
    )
    private val videoUrlLiveData = MutableLiveData<String>()
    var localVideoName = MutableLiveData<String>()
    var localVideoId = MutableLiveData<Int>()
    private val dialogOpenedLiveData = MutableLiveData<Boolean>()
    private val mirroredLiveData = MutableLiveData<Boolean>()
    private val startPositionLiveData = MutableLiveData<Long>()
    /**
     * startPlayer applies this speed again, and resetVideoSource sets it back to 1.0.
     */
    var currentPlaybackSpeed = 1.0f

    init {
        player.repeatMode = Player.REPEAT_MODE_ALL
    }

    override fun onCleared() {
        player.release()
        resetVideoSource()
        super.onCleared()
    }

    val observableDialogOpened: LiveData<Boolean> get() = dialogOpenedLiveData

    fun getObservableVideoUrl(): LiveData<String> {
        return videoUrlLiveData
    }

    fun getVideoUrl(): String {
        // Returns an empty string before any URL has been set.
        return getObservableVideoUrl().value ?: ""
    }

    fun isDialogOpened(): Boolean {
        return dialogOpenedLiveData.value ?: false
    }

    fun setDialogOpened(opened: Boolean) {
        dialogOpenedLiveData.value = opened
    }

    val isMirrored: Boolean get() = mirroredLiveData.value ?: false

    fun setMirrored(mirrored: Boolean) {
        mirroredLiveData.value = mirrored
    }

    fun startPosition(): Long {
        return startPositionLiveData.value ?: 0L
    }

    fun setStartPosition(position: Long) {
        startPositionLiveData.value = position
    }

    fun updateStartPosition() {
        // A negative player position is stored as 0.
        setStartPosition(max(0L, player.currentPosition))
    }

    fun setupPlayer(
        context: Context,
        url: String,
        localVideoName: String?,
        localVideoId: Int?,
        mirror: Boolean?
    ) {
        videoUrlLiveData.value = url
        this.localVideoName.value = localVideoName
        this.localVideoId.value = localVideoId
        // A null mirror is stored as null, and isMirrored reads it as false.
        mirroredLiveData.value = mirror
        // A source is built only when none exists, for example on the first call or after
        // stopPlayer.
        if (videoSource == null) {
            var videoUri = Uri.parse(url)

            // Prefer a downloaded copy, looked up by name first, then by id
            val localVideoFile = if (File(context.filesDir, localVideoName ?: " ").exists()) {
                // A null name is looked up as a file named with a single space. The id lookup
                // builds names such as 42.mp4, and a null id gives null.mp4.
                File(context.filesDir, localVideoName ?: " ")
            } else if (File(context.filesDir, "$localVideoId.mp4").exists()) {
                File(context.filesDir, "$localVideoId.mp4")
            } else {
                null
            }

            if (localVideoFile != null && localVideoFile.exists()) {
                val videoLocalUrl = Uri.fromFile(localVideoFile)
                val dataSpec = DataSpec(videoLocalUrl)
                val fileDataSource = FileDataSource()
                try {
                    // close runs whether or not open throws, and the local URI is used either way.
                    fileDataSource.open(dataSpec)
                } catch (e: Exception) {
                    // The local file is played even if opening it fails here
                }
                fileDataSource.close()
                videoUri = videoLocalUrl
            }

            // With no local copy, videoUri is still the parsed URL and is loaded through
            // dataSourceFactory with the app's user agent.
            videoSource =
                ProgressiveMediaSource
                    .Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(videoUri))
            videoSource?.let {
                player.setMediaSource(it)
            }
            player.prepare()
            // Seeks to the stored start position, which is 0 when none was set.
            player.seekTo(startPosition())
        }
    }

    fun changeVideoQuality(url: String) {
        videoUrlLiveData.value = url
        videoSource =
            ProgressiveMediaSource
                .Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(url))
        // The position is read before the source is replaced, so playback at 12,000 ms resumes at
        // 12,000 ms in the new quality.
        val position = player.currentPosition
        videoSource?.let {
            player.setMediaSource(it)
        }
        player.prepare()
        player.seekTo(position)
        // Starts playback without calling the listener.
        player.playWhenReady = true
    }

    fun startPlayer() {
        listener?.videoStartPlaying()
        player.playWhenReady = true
        // Applies the stored speed each time playback starts.
        setPlaybackSpeed(currentPlaybackSpeed)
    }

    fun stopPlayer() {
        listener?.videoStopPlaying()
        player.playWhenReady = false
        // The player keeps its current media, but the next setupPlayer will build a new source.
        resetVideoSource()
    }

    fun togglePlayer() {
        // The flag is flipped first, and its new value chooses which listener method runs.
        player.playWhenReady = !player.playWhenReady
        if (player.playWhenReady) {
            listener?.videoStartPlaying()
        } else {
            listener?.videoStopPlaying()
        }
    }

    fun setPlaybackSpeed(value: Float) {
        currentPlaybackSpeed = value
        player.playbackParameters = PlaybackParameters(value)
    }

    /**
     * Leaves the player's current playback parameters unchanged; the 1.0 speed takes effect at the
     * next startPlayer.
     */
    fun resetVideoSource() {
        currentPlaybackSpeed = 1.0f
        videoSource = null
    }
}
