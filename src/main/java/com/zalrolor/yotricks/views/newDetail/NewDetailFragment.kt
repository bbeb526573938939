/*
 * Shows one news item with its video or image, title, text, a link button and a list of the other
 * items, where tapping an item opens this same screen for it. The fragment's own view model
 * supplies the item list. Each time the list arrives, the fragment picks the item whose id matches
 * its arguments, takes the player view model from the activity, points the player at that item's
 * video and attaches it to a player view inflated into a container. Playback starts when the
 * thumbnail is tapped and stops on pause or stop, depending on API level. The fullscreen button,
 * or turning to landscape, hands the player to a fullscreen screen, and the player is reattached
 * here when the view model reports that dialog closed.
 */
package com.zalrolor.yotricks.views.newDetail

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import com.zalrolor.yotricks.PosterSize
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.UserSettings
import com.zalrolor.yotricks.components.exoplayer.ExoPlayerViewModel
import com.zalrolor.yotricks.components.webview.activities.RawWebviewActivity
import com.zalrolor.yotricks.data.models.New
import com.zalrolor.yotricks.databinding.FragmentNewDetailBinding
import com.zalrolor.yotricks.helpers.navigateSafe
import com.zalrolor.yotricks.helpers.viewBinding
import com.zalrolor.yotricks.views._adapters.OtherNewsRecyclerViewAdapter
import com.zalrolor.yotricks.views._decoration.DividerItemDecoration
import com.zalrolor.yotricks.views._viewHolders.ItemBasicListener
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import com.google.firebase.analytics.FirebaseAnalytics

class NewDetailFragment : Fragment(R.layout.fragment_new_detail) {
    companion object {
        const val BUNDLE_FRAGMENT_TITLE = "BUNDLE_FRAGMENT_TITLE"
        const val BUNDLE_FRAGMENT_NEW_ID = "BUNDLE_FRAGMENT_NEW_ID"
    }

    /**
     * Reopens this screen with the tapped item's title and id. It only navigates while the view
     * exists.
     */
    private val itemNewListener = object : ItemBasicListener {
        override fun onItemTapped(item: New) {
            val bundle = bundleOf(
                BUNDLE_FRAGMENT_TITLE to item.title,
                BUNDLE_FRAGMENT_NEW_ID to item.id
            )
            view?.let {
                Navigation.findNavController(it)
                    .navigateSafe(R.id.action_new_detail_to_new_detail, bundle)
            }
        }
    }

    private val binding by viewBinding(FragmentNewDetailBinding::bind)

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var newDetailViewModel: NewDetailViewModel
    /**
     * Cleared in onDestroyView, so every use goes through a safe call.
     */
    private var exoPlayerView: PlayerView? = null
    /**
     * Stays null until the item list first arrives, so player calls made earlier do nothing.
     */
    private var exoPlayerViewModel: ExoPlayerViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title = retrieveTitle()

        // The wrapper is inflated without a parent and then added to the container by hand. The
        // player view is looked up inside that wrapper.
        exoPlayerView = layoutInflater.inflate(R.layout.wrapper_exo_player, null, false)
            .also { binding.videoPlayerContainer.addView(it) }
            .findViewById(R.id.exoPlayerView)

        binding.thumbnailImageView.load(R.drawable.image_placeholder)

        binding.otherNewsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST))
            adapter = OtherNewsRecyclerViewAdapter(itemNewListener)
            // Scroll position is restored only once the adapter has items, which arrive later from
            // the view model.
            adapter?.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity().applicationContext)

        // Scoped to this fragment, so each detail screen pushed onto the back stack gets its own
        // instance.
        newDetailViewModel = ViewModelProvider(this).get(NewDetailViewModel::class.java)

        observeViewModel(newDetailViewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player lives on in the activity's view model, so it lets go of this view.
        exoPlayerView?.player = null
        exoPlayerView = null
    }

    override fun onPause() {
        super.onPause()
        // The two API checks split at 23 so stopPlayer runs once per cycle: in onPause on 23 and
        // below, and in onStop above, where a paused window in multi-window mode can still be
        // visible.
        if (Util.SDK_INT <= 23) {
            stopPlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            stopPlayer()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Before the item list arrives the view model is null, and null == false is false, so
            // rotation then does nothing. An already open dialog also blocks a second navigation.
            if (exoPlayerViewModel?.isDialogOpened() == false) {
                openFullScreenVideo()
            }
        }
    }

    private fun retrieveTitle(): String? {
        return arguments?.getString(BUNDLE_FRAGMENT_TITLE)
    }

    private fun retrieveNewId(): Int? {
        // getInt gives 0 when the key is absent, so this is null only when there are no arguments
        // at all.
        return arguments?.getInt(BUNDLE_FRAGMENT_NEW_ID)
    }

    private fun observeViewModel(viewModel: NewDetailViewModel) {
        // The item with the matching id must be in the list, or the not-null assertion throws.
        // Everything below reruns on each emission.
        viewModel.news.observe(viewLifecycleOwner, { news ->
            val currentNew = news.firstOrNull { it.id == retrieveNewId() }!!

            // Remote Analytics logging
            firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                bundleOf("new" to currentNew.title,
                    FirebaseAnalytics.Param.CONTENT_TYPE to "new-detail")
            )

            // Activity scope lets the fullscreen screen share the same player instance.
            exoPlayerViewModel = ViewModelProvider(requireActivity())
                .get(ExoPlayerViewModel::class.java)
            (context as? ExoPlayerViewModel.OnVideoInteractionListener)?.let {
                exoPlayerViewModel?.listener = it
            }

            observeViewModel(exoPlayerViewModel!!)

            exoPlayerView?.findViewById<FrameLayout>(R.id.exo_fullscreen_button)?.setOnClickListener {
                openFullScreenVideo()
            }

            exoPlayerView?.findViewById<ImageButton>(R.id.exo_play)?.setOnClickListener {
                exoPlayerViewModel?.togglePlayer()
            }

            exoPlayerView?.findViewById<Button>(R.id.exo_speed)?.apply {
                visibility = View.GONE
            }

            exoPlayerViewModel?.apply {
                // The old source is reset before the new URL is set up. The URL uses the quality
                // stored in the user settings.
                resetVideoSource()
                setupPlayer(
                    requireContext(),
                    currentNew.composePlayUrl(UserSettings.getVideoQuality(context)),
                    null,
                    null,
                    false
                )
            }
            exoPlayerView?.player = exoPlayerViewModel?.player

            // An item with video shows its big poster and starts playback on tap. Otherwise the
            // featured image stays static and the play icon is hidden.
            if (currentNew.hasVideo()) {
                binding.thumbnailImageView.load(currentNew.composePosterUrl(PosterSize.Big)) {
                    placeholder(R.drawable.image_placeholder)
                }
                binding.thumbnailImageView.setOnClickListener { startPlayer() }
                binding.thumbnailGroup.setOnClickListener { startPlayer() }
            } else {
                binding.thumbnailImageView.load(currentNew.featuredImageURL) {
                    placeholder(R.drawable.image_placeholder)
                }
                binding.playIcon.visibility = View.GONE
            }

            binding.newTitleTextView.text = currentNew.title
            binding.newContentTextView.text = currentNew.content

            binding.learnMoreButton.apply {
                // Falls back to the generic learn-more string when the item has no link text.
                text = currentNew.linkText ?: this@NewDetailFragment.context?.getString(R.string.new_details_learn_more)
                setOnClickListener {
                    // Remote Analytics logging
                    firebaseAnalytics.logEvent(
                        FirebaseAnalytics.Event.SELECT_CONTENT,
                        bundleOf("new" to currentNew.title,
                            FirebaseAnalytics.Param.CONTENT_TYPE to "open_new")
                    )

                    val intent = RawWebviewActivity.getCallingIntent(requireContext(), currentNew.linkURL)
                    startActivity(intent)
                }
            }

            // The current item is removed, so the list below holds only the other items.
            val otherNews = news.filter { it.id != retrieveNewId() }
            (binding.otherNewsRecyclerView.adapter as OtherNewsRecyclerViewAdapter)
                .updateDataSet(otherNews)
        })
    }

    private fun observeViewModel(viewModel: ExoPlayerViewModel) {
        viewModel.observableDialogOpened.observe(viewLifecycleOwner, {
            if (!it) {
                // Assigning the same player again would not count as a change, so clearing it
                // first forces the view to rebind to the player once the fullscreen screen has
                // closed.
                exoPlayerView?.player = null
                exoPlayerView?.player = exoPlayerViewModel?.player
            }
        })
    }

    private fun openFullScreenVideo() {
        view?.let {
            // Detached before navigating, so the fullscreen screen's view can take the player.
            exoPlayerView?.player = null
            Navigation.findNavController(it)
                .navigateSafe(R.id.action_new_detail_to_full_screen_video, bundleOf())
        }
    }

    private fun startPlayer() {
        // Swaps the thumbnail for the player view before playback starts.
        binding.thumbnailGroup.visibility = View.INVISIBLE
        exoPlayerView?.visibility = View.VISIBLE
        exoPlayerViewModel?.startPlayer()
    }

    private fun stopPlayer() {
        binding.thumbnailGroup.visibility = View.VISIBLE
        // The reverse of startPlayer: the thumbnail returns and the player view is removed from
        // the layout.
        exoPlayerView?.visibility = View.GONE
        exoPlayerViewModel?.stopPlayer()
    }
}
