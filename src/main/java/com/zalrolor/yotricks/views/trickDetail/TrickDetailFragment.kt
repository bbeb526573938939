/*
 * Shows the detail screen for one trick: a video player, level-up, download and quality actions,
 * and a list that holds the trick and its related tricks. onViewCreated builds the views in a
 * hidden placeholder state, creates the fragment-scoped TrickDetailViewModel and only then
 * subscribes to its pair of LiveData. Each trick emission sets up the activity-scoped
 * ExoPlayerViewModel and its player, rebinds every action listener with that trick's state, and
 * hands the trick to the adapter. The PlayerView is detached while full-screen video is open and
 * reattached when the player view model reports the dialog closed. Lifecycle callbacks stop
 * playback and return the thumbnail to view.
 */
package com.zalrolor.yotricks.views.trickDetail

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.api.load

import com.zalrolor.yotricks.FavoritesTricksManager
import com.zalrolor.yotricks.PosterSize
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.UserSession
import com.zalrolor.yotricks.UserSettings
import com.zalrolor.yotricks.VideoQuality
import com.zalrolor.yotricks.components.ProgressDialog
import com.zalrolor.yotricks.components.exoplayer.ExoPlayerViewModel
import com.zalrolor.yotricks.components.webview.activities.RawWebviewActivity
import com.zalrolor.yotricks.components.webview.activities.WebviewActivity
import com.zalrolor.yotricks.data.DownloadStatus
import com.zalrolor.yotricks.data.TrickDownloadManager
import com.zalrolor.yotricks.data.TricksRepository
import com.zalrolor.yotricks.data.models.Trick
import com.zalrolor.yotricks.databinding.FragmentTrickDetailBinding
import com.zalrolor.yotricks.helpers.Connectivity
import com.zalrolor.yotricks.helpers.IntentUtils
import com.zalrolor.yotricks.helpers.navigateSafe
import com.zalrolor.yotricks.helpers.viewBinding
import com.zalrolor.yotricks.views._adapters.TrickDetailRecyclerViewAdapter
import com.zalrolor.yotricks.views._decoration.DividerItemDecoration
import com.zalrolor.yotricks.views._viewHolders.ItemBasicListener
import com.zalrolor.yotricks.views._viewHolders.ItemSocialListener
import com.zalrolor.yotricks.views._viewHolders.ItemTrickListener
import com.zalrolor.yotricks.views.browse.TrickDetailViewModel
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import com.google.firebase.analytics.FirebaseAnalytics

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrickDetailFragment : Fragment(R.layout.fragment_trick_detail) {

    interface NotLoggedInInteractionListener {
        fun showLevelUp()
    }

    private val binding by viewBinding(FragmentTrickDetailBinding::bind)

    private lateinit var trickDetailViewModel: TrickDetailViewModel
    /**
     * Stays null until the first trick emission, so every use before then is a no-op through the
     * safe calls.
     */
    private var exoPlayerViewModel: ExoPlayerViewModel? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Null when the host does not implement the interface; the "Let's level up!" button then does
     * nothing.
     */
    private var notLoggedInListener: NotLoggedInInteractionListener? = null

    private var exoPlayerView: PlayerView? = null
    /**
     * Kept so that a later subscription can remove the observers of the earlier pair before adding
     * new ones.
     */
    private var trickLiveDataPair: Pair<LiveData<Trick>, LiveData<List<Trick>>>? = null
    private var speedButton: Button? = null
    /**
     * Set by showPlayer and never cleared in this class, so after stopPlayer the flag stays true.
     */
    private var playerVisible = false
    internal var progressDialog: ProgressDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NotLoggedInInteractionListener)
            notLoggedInListener = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title comes from the navigation arguments and is null when none was passed.
        val supportActionBar = (activity as AppCompatActivity?)!!.supportActionBar
        if (supportActionBar != null) {
            val title = retrieveTitle()
            supportActionBar.title = title
        }

        // When left-handed mode is on, the texture-view wrapper is used, because mirroring below
        // flips the video surface with a view scale.
        val layoutId = if (UserSettings.getLeftHanded(context)) R.layout.wrapper_exo_player_texture_view
        else R.layout.wrapper_exo_player
        // Inflated with no parent, then added to the container by hand.
        val exoPlayerViewWrapper = layoutInflater.inflate(layoutId, null, false)!!
        binding.videoPlayerContainer.addView(exoPlayerViewWrapper)
        exoPlayerView = exoPlayerViewWrapper.findViewById(R.id.exoPlayerView)

        // Actions stay hidden until a trick arrives; INVISIBLE keeps their space in the layout,
        // GONE does not.
        binding.apply {
            progressBar.visibility = GONE
            experienceIcon.visibility = INVISIBLE
            downloadAction.visibility = INVISIBLE
            removeVideoAction.visibility = INVISIBLE
            favoriteTrickAction.visibility = INVISIBLE
            masterTrickAction.visibility = INVISIBLE
            videoQualityAction.visibility = GONE

            // Tints the quality button by the saved setting: gray for Standard, brand color for
            // High.
            when(UserSettings.getVideoQuality(context)) {
                VideoQuality.Standard -> videoQualityAction.setColorFilter(ContextCompat.getColor(requireContext(), R.color.neutralGray))
                VideoQuality.High -> videoQualityAction.setColorFilter(ContextCompat.getColor(requireContext(), R.color.brandPrimary))
            }

            binding.thumbnailImage.load(R.drawable.image_placeholder)

            binding.trickDetailRecycleView.apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST))
                adapter = TrickDetailRecyclerViewAdapter(UserSession.isUserLoggedIn(), false, itemBasicListener, itemTrickListener, itemSocialListener)
                // Scroll state restoration waits until the adapter has items, so it is not lost
                // while the list is still empty.
                adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity().applicationContext)

        // Must be created before observeViewModel, which reads it.
        trickDetailViewModel = ViewModelProvider(this).get(TrickDetailViewModel::class.java)

        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player lives on in the activity's view model, so it lets go of this view.
        exoPlayerView?.player = null
        exoPlayerView = null
    }

    override fun onPause() {
        super.onPause()
        // On API 23 and below the player stops at onPause; newer versions wait for onStop, so
        // video keeps playing while the fragment is paused but still visible, as in multi-window
        // mode.
        if (Util.SDK_INT <= 23) stopPlayer()
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) stopPlayer()
    }

    override fun onResume() {
        super.onResume()
        // Because stopPlayer leaves playerVisible set, a screen that had shown the player comes
        // back with the player view showing; playback is not restarted here.
        if (playerVisible) showPlayer()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Checks the orientation of the screen
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Before any trick has loaded the view model is null, the comparison gives null
                // rather than false, and nothing opens; an already open dialog is not opened
                // twice.
                if (exoPlayerViewModel?.isDialogOpened() == false)
                    openFullScreenVideo()
            }
        }
    }

    private fun showPlayer() {
        playerVisible = true
        binding.thumbnailGroup.visibility = INVISIBLE
        exoPlayerView?.visibility = VISIBLE
    }

    private fun retrieveTitle(): String? =
        arguments?.getString(BUNDLE_FRAGMENT_TITLE)

    /**
     * Gives -1 only when there are no arguments at all; a Bundle missing the key yields 0 from
     * getInt.
     */
    private fun retrieveTrickId(): Int =
        arguments?.getInt(BUNDLE_TRICK_ID) ?: -1

    private fun observeViewModel() {
        // A new subscription replaces the one before, so each emission is handled once.
        trickLiveDataPair?.let { (trick, relatedTricks) ->
            trick.removeObservers(viewLifecycleOwner)
            relatedTricks.removeObservers(viewLifecycleOwner)
        }
        // Asks the view model again on every call, so after a download the trick is fetched and
        // bound anew.
        val trickLiveDataPair = trickDetailViewModel.getObservableTrick(retrieveTrickId())
        this.trickLiveDataPair = trickLiveDataPair

        trickLiveDataPair.first.observe(viewLifecycleOwner, { trick ->
            val data = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, "id-${trick.id}")
                putString("trick_name", trick.title)
                putString(FirebaseAnalytics.Param.CONTENT_TYPE, "trick-detail")
            }
            // Logs a content selection whose item id is prefixed, e.g. trick 42 is sent as
            // "id-42".
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, data)

            // Scoped to the activity, so the same player instance outlives this fragment's view
            // and is shared with the full-screen destination's navigation round trip.
            exoPlayerViewModel = ViewModelProvider(requireActivity()).get(ExoPlayerViewModel::class.java).apply {
                (context as? ExoPlayerViewModel.OnVideoInteractionListener)?.let { this.listener = it }
            }
            // Starts watching for the full-screen dialog closing, so the player can be reattached
            // here.
            observeViewModel(exoPlayerViewModel!!)

            exoPlayerView?.findViewById<FrameLayout>(R.id.exo_fullscreen_button)?.setOnClickListener {
                openFullScreenVideo()
            }

            exoPlayerView?.findViewById<ImageButton>(R.id.exo_play)?.setOnClickListener {
                exoPlayerViewModel?.togglePlayer()
            }

            speedButton = exoPlayerView?.findViewById(R.id.exo_speed)

            speedButton?.setOnClickListener {
                val popup = PopupMenu(context, speedButton)

                popup.setOnMenuItemClickListener(playbackSpeedListener)

                popup.menuInflater.inflate(R.menu.playback_speed_menu, popup.menu)
                popup.show()
            }

            // Mirroring needs both the left-handed setting and a trick that does not disable it.
            val isMirrorOn = UserSettings.getLeftHanded(context) && !trick.disableMirror

            exoPlayerViewModel?.apply {
                // The source is reset and the start moved to 0 before setup, so a new trick starts
                // from its beginning, not where the last one stopped.
                resetVideoSource()
                setStartPosition(0L)
                // The URL follows the current quality setting; the file name is the poster name
                // plus ".mp4".
                setupPlayer(requireContext(),
                    trick.composePlayUrl(UserSettings.getVideoQuality(context)),
                    "${trick.posterName}.mp4",
                    trick.id,
                    isMirrorOn)
            }

            if (isMirrorOn) {
                // A horizontal scale of -1 flips the video left to right.
                exoPlayerView?.videoSurfaceView?.let { it.scaleX = -1f }
            }

            // Attaches the shared player to this fragment's PlayerView.
            exoPlayerView?.player = exoPlayerViewModel?.player

            binding.thumbnailImage.load(trick.composePosterUrl(PosterSize.Big)) {
                placeholder(R.drawable.image_placeholder)
            }

            // Both the image and its group start playback, so a tap anywhere on the thumbnail area
            // works.
            binding.thumbnailImage.setOnClickListener {
                startPlayer(trick)
            }

            binding.thumbnailGroup.setOnClickListener {
                startPlayer(trick)
            }

            // Experience, mastered and favorite controls are shown only for tricks in at least one
            // level-up category.
            if (trick.levelUpCategoriesIds.isNotEmpty()) {
                binding.experienceIcon.visibility = VISIBLE
                binding.trickExperienceText.text = "${trick.experience}xp"

                binding.masterTrickAction.visibility = VISIBLE
                binding.masterTrickAction.isChecked = trick.isMastered
                // The checkable control has already toggled itself when this runs, so each failure
                // branch sets its checked state back; the listener is rebound on every emission
                // and uses that emission's isMastered.
                binding.masterTrickAction.setOnClickListener {
                    if (Connectivity.isInternetAvailable()) {
                        if (UserSession.isUserLoggedIn()) {
                            FavoritesTricksManager.markAsMastered(requireContext(), trick.id, !trick.isMastered, trick.experience)
                        } else {
                            showLoginNeededError()
                            binding.masterTrickAction.isChecked = false
                        }
                    } else {
                        Connectivity.showNotInternetError(requireContext())
                        // Offline, the toggle is undone by flipping it back.
                        binding.masterTrickAction.isChecked = !binding.masterTrickAction.isChecked
                    }
                }

                binding.favoriteTrickAction.visibility = VISIBLE
                binding.favoriteTrickAction.isChecked = trick.isFavorite
                // Same pattern as the mastered control: a blocked tap flips the checked state
                // back.
                binding.favoriteTrickAction.setOnClickListener {
                    if (Connectivity.isInternetAvailable()) {
                        if (UserSession.isUserLoggedIn()) {
                            FavoritesTricksManager.markAsFavorite(trick.id, !trick.isFavorite)
                        } else {
                            showLoginNeededError()
                            binding.favoriteTrickAction.isChecked = !binding.favoriteTrickAction.isChecked
                        }
                    } else {
                        Connectivity.showNotInternetError(requireContext())
                        binding.favoriteTrickAction.isChecked = !binding.favoriteTrickAction.isChecked
                    }
                }
            }
            else {
                binding.experienceIcon.visibility = GONE
                binding.masterTrickAction.visibility = GONE
                binding.favoriteTrickAction.visibility = GONE
            }

            binding.downloadAction.setOnClickListener {
                // A new dialog is made for each tap and kept in the field, so status updates reach
                // the latest one.
                progressDialog = ProgressDialog()
                progressDialog!!.show(parentFragmentManager, "Downloading video")

                // The download runs on IO in the view's scope, so it ends with the view; every
                // status is handled on Main because it touches views and the dialog. Dismissing
                // with state loss avoids a crash if the status arrives after state was saved.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // The URL is built from the quality setting at the moment of the tap.
                    val trickUrl = URL(trick.composePlayUrl(UserSettings.getVideoQuality(context)))
                    TricksRepository.downloadTricksVideo(trick.id, trickUrl).collect {
                        withContext(Dispatchers.Main) {
                            // Success swaps the download button for the remove button; Error
                            // restores the download button; Progress only updates the dialog.
                            when (it) {
                                is DownloadStatus.Success -> {
                                    progressDialog?.dismissAllowingStateLoss()
                                    binding.removeVideoAction.visibility = VISIBLE
                                    binding.downloadAction.visibility = GONE

                                    // A logged-in user's downloaded trick is marked as favorite if
                                    // it is not already one.
                                    if (UserSession.isUserLoggedIn()) {
                                        if (!trick.isFavorite) {
                                            FavoritesTricksManager.markAsFavorite(trick.id, true)
                                            binding.favoriteTrickAction.isChecked = true
                                        }
                                    }
                                    // Subscribes again with a new LiveData pair, so this
                                    // observer's setup runs once more for the downloaded trick.
                                    observeViewModel()
                                }
                                is DownloadStatus.Error -> {
                                    progressDialog?.dismissAllowingStateLoss()
                                    binding.removeVideoAction.visibility = GONE
                                    binding.downloadAction.visibility = VISIBLE
                                }
                                is DownloadStatus.Progress -> {
                                    progressDialog?.updateProgress(it.progress)
                                }
                            }
                        }
                    }
                }
            }

            binding.removeVideoAction.setOnClickListener {
                // The file is identified by trick id and the URL for the current quality, e.g. the
                // High URL when High is selected.
                TrickDownloadManager.remove(
                    trick.id, trick.composePlayUrl(
                        UserSettings.getVideoQuality(
                            context
                        )
                    )
                )
                binding.removeVideoAction.visibility = GONE
                binding.downloadAction.visibility = VISIBLE
                Toast.makeText(context, "Video Deleted", Toast.LENGTH_SHORT).show()
            }

            binding.videoQualityAction.visibility = VISIBLE
            binding.videoQualityAction.setOnClickListener {
                // Flips the setting, e.g. Standard becomes High and the tint turns from gray to
                // brand color; then the player switches to the URL for the new quality.
                when (UserSettings.getVideoQuality(context)) {
                    VideoQuality.Standard -> {
                        UserSettings.setVideoQuality(context, VideoQuality.High)
                        binding.videoQualityAction.setColorFilter(ContextCompat.getColor(requireContext(), R.color.brandPrimary))
                    }
                    VideoQuality.High -> {
                        UserSettings.setVideoQuality(context, VideoQuality.Standard)
                        binding.videoQualityAction.setColorFilter(ContextCompat.getColor(requireContext(), R.color.neutralGray))
                    }
                }
                exoPlayerViewModel?.changeVideoQuality(trick.composePlayUrl(UserSettings.getVideoQuality(context)))
            }

            // Sets the starting state of the download and remove buttons from what is already
            // stored on the device.
            if (TrickDownloadManager.isTrickDownloaded(trick.id)) {
                binding.removeVideoAction.visibility = VISIBLE
                binding.downloadAction.visibility = GONE
            } else {
                binding.removeVideoAction.visibility = GONE
                binding.downloadAction.visibility = VISIBLE
            }

            // With auto-play on, playback starts as soon as the trick is bound.
            if (UserSettings.getAutoPlay(context)) {
                startPlayer(trick)
            }

            // The adapter was set in onViewCreated, so it is present for the cast.
            val trickDetailAdapter = binding.trickDetailRecycleView.adapter!!
                    as TrickDetailRecyclerViewAdapter
            trickDetailAdapter.updateTrick(trick, UserSession.isUserLoggedIn())
        })

        trickLiveDataPair.second.observe(viewLifecycleOwner, { relatedTricks ->
            val trickDetailAdapter =
                binding.trickDetailRecycleView.adapter!!
                        as TrickDetailRecyclerViewAdapter
            // Related tricks arrive on their own LiveData and update the list separately from the
            // trick itself.
            trickDetailAdapter.updateRelatedTricks(relatedTricks, UserSession.isUserLoggedIn())
        })
    }

    private fun observeViewModel(viewModel: ExoPlayerViewModel) {
        viewModel.observableDialogOpened.observe(viewLifecycleOwner, {
            // Runs when full-screen video is not open, which is when the shared player should come
            // back to this view.
            if (!it) {
                // Clearing the player first makes the PlayerView drop and rebind it; setting the
                // same player again would be ignored.
                exoPlayerView?.player = null
                exoPlayerView?.player = exoPlayerViewModel?.player

                // Shows the speed chosen in full screen, or "x1.0" when there is no speed or no
                // view model.
                speedButton?.text = "x${exoPlayerViewModel?.currentPlaybackSpeed ?: 1.0}"
            }
        })
    }

    private fun openFullScreenVideo() {
        // Does nothing once the view is gone, since navigation needs a view to find the
        // controller.
        view?.let {
            // Detaching here and saving the position lets the full-screen destination take over
            // the player and resume at the same point.
            exoPlayerView?.player = null
            exoPlayerViewModel?.updateStartPosition()
            Navigation.findNavController(it)
                .navigateSafe(R.id.action_trick_detail_to_full_screen_video,
                    bundleOf())
        }
    }

    private fun startPlayer(trick: Trick) {
        // A trick with no rumbleFID and a YouTube id opens YouTube outside the app; a null id also
        // enters this branch and then nothing starts.
        if (trick.rumbleFID == 0 && trick.youTubeId != "")
            trick.youTubeId?.let { IntentUtils.watchYoutubeVideo(this, it) }
        else {
            showPlayer()
            exoPlayerViewModel?.startPlayer()
        }
    }

    private fun stopPlayer() {
        // Brings back the thumbnail and hides the player view without clearing playerVisible.
        binding.thumbnailGroup.visibility = VISIBLE
        exoPlayerView?.visibility = GONE
        exoPlayerViewModel?.stopPlayer()
    }

    /**
     * Maps the menu item to a speed, e.g. the x050 item sets 0.5 and shows "x0.5"; an unknown item
     * changes nothing. Returning true marks the click as handled.
     */
    var playbackSpeedListener = PopupMenu.OnMenuItemClickListener {
        val playbackSpeedValue = when (it?.itemId) {
            R.id.x015 -> 0.15f
            R.id.x025 -> 0.25f
            R.id.x050 -> 0.5f
            R.id.x100 -> 1f
            R.id.x150 -> 1.5f
            else -> null
        }

        if (playbackSpeedValue != null) {
            exoPlayerViewModel?.setPlaybackSpeed(playbackSpeedValue)
            speedButton?.text = "x${playbackSpeedValue}"
        }

        return@OnMenuItemClickListener true
    }

    /**
     * Handles taps on the product row: logs the product selection and opens the product page in a
     * web view.
     */
    private val itemBasicListener = object : ItemBasicListener {
        override fun onItemTapped(item: Trick) {
            val data = Bundle().apply {
                // The product id is sent with the same "id-" prefix used for tricks.
                putString(FirebaseAnalytics.Param.ITEM_ID, "id-${item.productId}")
                putString("product_name", item.productTitle)
                putString(FirebaseAnalytics.Param.CONTENT_TYPE, "open_product")
            }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, data)

            startActivity(RawWebviewActivity.getCallingIntent(requireContext(), item.productURL))
        }
    }

    /**
     * Handles rows for related tricks; these call the manager directly with the tapped item's
     * current state, negated.
     */
    private val itemTrickListener = object : ItemTrickListener {
        override fun onItemTapped(item: Trick) {
            // Uses the same argument keys this fragment reads, so the new detail screen gets its
            // id and title.
            val trickBundle = bundleOf(
                BUNDLE_TRICK_ID to item.id,
                BUNDLE_FRAGMENT_TITLE to item.title
            )

            view?.let {
                Navigation.findNavController(it)
                    .navigateSafe(R.id.action_trick_detail_to_trick_detail, trickBundle)
            }
        }

        override fun onLearnTapped(item: Trick) {
            FavoritesTricksManager.markAsMastered(context!!, item.id, !item.isMastered, item.experience)
        }

        override fun onFavoriteTapped(item: Trick) {
            FavoritesTricksManager.markAsFavorite(item.id, !item.isFavorite)
        }
    }

    private val itemSocialListener = object : ItemSocialListener {
        override fun onItemTapped() {
            // Opens a fixed community invite page in the in-app web view.
            startActivity(WebviewActivity.getCallingIntent(context, "https://discord.gg/example-invite"))
        }
    }

    /**
     * Built on each call; the positive button leads to the host's level-up flow, the negative one
     * only closes the dialog.
     */
    private fun showLoginNeededError() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Level Up! Login Needed")
        builder.setMessage("To track the tricks you know, and the tricks you would like to know, log in to Level Up!")
        builder.setPositiveButton("Let's level up!") { _, _ ->
            notLoggedInListener?.showLevelUp()
        }
        builder.setNegativeButton("No thanks") { _, _ ->
        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Argument keys shared by the readers of this fragment's arguments and by the bundle built for
     * navigating to another trick.
     */
    companion object {
        const val BUNDLE_FRAGMENT_TITLE = "BUNDLE_FRAGMENT_TITLE"
        const val BUNDLE_TRICK_ID = "BUNDLE_TRICK_ID"
    }
}
