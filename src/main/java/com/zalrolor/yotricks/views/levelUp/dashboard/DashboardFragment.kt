/*
 * Shows the level-up dashboard: a header with the signed-in user's avatar, level and experience,
 * above a four-tab pager. When the view is created, a logged-out user is sent to onboarding.
 * Otherwise the header buttons are wired, the pager is built, a background fetch of the user
 * starts, and the activity-scoped UserViewModel is observed; its first non-null user fills the
 * header and hides the loading layout. Search text from the options menu goes to both the user and
 * routines view models. The filter bottom sheet stores its choice in UserSettings and triggers a
 * pager rebuild.
 */
package com.zalrolor.yotricks.views.levelUp.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import coil.api.load
import com.zalrolor.yotricks.ProjectStatics
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.UserSession
import com.zalrolor.yotricks.UserSettings
import com.zalrolor.yotricks.components.ProgressDialog
import com.zalrolor.yotricks.components.ShareProfileView
import com.zalrolor.yotricks.components.TrickTypeBottomDialogFragment
import com.zalrolor.yotricks.data.UserRepository
import com.zalrolor.yotricks.data.models.User
import com.zalrolor.yotricks.databinding.FragmentDashboardBinding
import com.zalrolor.yotricks.helpers.hideKeyboard
import com.zalrolor.yotricks.helpers.navigateSafe
import com.zalrolor.yotricks.helpers.viewBinding
import com.zalrolor.yotricks.views._adapters.DashboardViewPagerAdapter
import com.zalrolor.yotricks.views.levelUp.dashboard.pages.RoutinesViewModel
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the bottom sheet listener so the filter dialog can report the chosen label back
 * through onItemClick.
 */
class DashboardFragment : Fragment(R.layout.fragment_dashboard),
    TrickTypeBottomDialogFragment.ActionBottomDialogListener {

    private lateinit var userViewModel: UserViewModel
    private lateinit var routinesViewModel: RoutinesViewModel
    /**
     * Assigned only in the user observer; the share button reads the nickname, level, experience
     * and avatar from here.
     */
    private lateinit var user: User
    val binding by viewBinding(FragmentDashboardBinding::bind)
    /**
     * The order matches tab positions 0 to 3: setupViewPager puts the icon at index i on tab i,
     * and the array size also sets the tab count.
     */
    private val tabIcons = intArrayOf(
        R.drawable.ic_favorite_24dp,
        R.drawable.ic_check_box_24dp,
        R.drawable.ic_routine_24dp,
        R.drawable.ic_format_list_bulleted_24dp
    )

    /**
     * Four tabs; used both as the adapter's page count and as the offscreen page limit, so every
     * tab page stays alive.
     */
    private val numberOfTabs = tabIcons.size
    private var progressDialog: ProgressDialog? = null

    /**
     * Filled in onCreateOptionsMenu and left null when a title argument is present, so the pager's
     * visibility toggle then has no effect.
     */
    var searchItem: MenuItem? = null
    private val searchListener =
        object : SearchView.OnQueryTextListener {
            // Submitting only closes the keyboard, because filtering has already run on each text
            // change.
            override fun onQueryTextSubmit(query: String?): Boolean {
                hideKeyboard()
                return true
            }

            // Every keystroke updates both view models, and a null text becomes "", so clearing
            // the field sends an empty query to both.
            override fun onQueryTextChange(newText: String?): Boolean {
                userViewModel.onSearchQuery(newText.orEmpty())
                routinesViewModel.onSearchQuery(newText.orEmpty())
                return true
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the search item never appears.
        setHasOptionsMenu(true)
        // The loading overlay stays up until the observer receives a non-null user.
        binding.loadingLayout.isVisible = true

        // The early return means that for logged-out users the view models are never obtained and
        // no listeners are set.
        if (!UserSession.isUserLoggedIn()) {
            Navigation.findNavController(view).navigateSafe(R.id.action_dashboard_to_onboarding)
            return
        }

        // The local drawable is shown while the remote header image loads.
        binding.header.backgroundImage.load(
            "${ProjectStatics.imagesServerUrl}images/levelUpHeader5.jpg"
        ) {
            placeholder(R.drawable.image_level_up_header)
        }

        binding.header.profileButton.setOnClickListener {
            Navigation.findNavController(view).navigateSafe(R.id.action_dashboard_to_profile_settings)
        }

        binding.header.shareButton.setOnClickListener {
            // The dialog covers avatar loading and card rendering, and it is dismissed on both the
            // success path and the failure path.
            showProgressDialog()

            // The card is never added to a layout; it exists only to be drawn into a bitmap.
            val shareView = ShareProfileView(requireContext(), null, -1).apply {
                setNick(user.nickname)
                setLevelTitle(user.levelTitle())
                setExperience(user.experience)
                setLevel(user.level)
                setMasteredTricks(user.numberOfTricksLearned)
            }

            // The callback reports whether the avatar loaded. Only on success is the card turned
            // into a bitmap, saved and passed to the share intent.
            shareView.setAvatar(user.avatarURL) { profileView, success ->
                if (success) {
                    CoroutineScope(Dispatchers.Main).launch {
                        val bitmap = profileView.createBitmapFromView()
                        val image = profileView.saveImage(bitmap)
                        dismissProgressDialog()
                        shareImageUri(image)
                    }
                } else {
                    dismissProgressDialog()
                    showErrorAlert()
                }
            }
        }

        binding.header.filterButton.setOnClickListener {
            // Passing this fragment as the listener routes the chosen label to onItemClick.
            val trickTypeBottomDialogFragment = TrickTypeBottomDialogFragment.newInstance(this)
            activity?.supportFragmentManager?.let {
                trickTypeBottomDialogFragment.show(
                    it,
                    "TrickTypeBottomDialogFragment"
                )
            }
        }

        binding.viewPager.offscreenPageLimit = numberOfTabs
        setupViewPager()
        updateUserInfo()

        binding.addRoutinesButton.setOnClickListener {
            findNavController().navigateSafe(R.id.action_dashboard_to_routine_create, null)
        }

        binding.viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) = Unit

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Runs on every scroll frame. It shows search on tabs 0 to 2 and hides it on
                    // tab 3.
                    searchItem?.isVisible = (position == 0 || position == 1 || position == 2)

                    when {
                        // The button shows only when the pager has settled on the routines tab and
                        // routines exist. For example, halfway through a swipe from tab 2 to tab
                        // 3, position is 2 and offset is 0.5, so the button hides.
                        position == 2 && positionOffset == 0f && (routinesViewModel.routines.value?.isNotEmpty() == true) -> {
                            binding.addRoutinesButton.show()
                        }

                        else -> {
                            binding.addRoutinesButton.hide()
                        }
                    }
                }

                override fun onPageSelected(position: Int) = Unit
            }
        )

        // An offset of 0 means the app bar is fully expanded; any collapse at all shrinks the
        // extended button.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            when (verticalOffset) {
                0 -> binding.addRoutinesButton.extend()
                else -> binding.addRoutinesButton.shrink()
            }
        })

        // Activity scope shares the user data with other fragments of the same activity, while the
        // routines view model belongs to this fragment alone.
        userViewModel = ViewModelProvider(requireActivity()).get(UserViewModel::class.java)
        routinesViewModel = ViewModelProvider(this).get(RoutinesViewModel::class.java)
        observeViewModel(userViewModel)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The search menu is inflated only when no title argument was passed.
        if (arguments?.getString("BUNDLE_FRAGMENT_TITLE") == null) {
            inflater.inflate(R.menu.dashboard_menu, menu)
            searchItem = menu.findItem(R.id.action_search)

            searchItem?.let { item ->
                val searchView = item.actionView as SearchView
                // search_src_text is the text field inside the SearchView; its text and hint are
                // recolored.
                val searchPlate: EditText =
                    item.actionView.findViewById(R.id.search_src_text)
                searchPlate.setTextColor(resources.getColor(R.color.text))
                searchPlate.setHintTextColor(resources.getColor(R.color.text))
                searchView.setOnQueryTextListener(searchListener)
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The label is matched against string resources. An unmatched label leaves the filter
     * unchanged, but the pager is still rebuilt.
     */
    override fun onItemClick(item: String) {
        when (item) {
            getString(R.string.bottom_sheet_yoyo_tricks) ->
                UserSettings.setTricksTypeFilter(context, SkillToy.Yoyo)

            getString(R.string.bottom_sheet_kendama_tricks) ->
                UserSettings.setTricksTypeFilter(context, SkillToy.Kendama)

            getString(R.string.bottom_sheet_all_tricks) ->
                UserSettings.setTricksTypeFilter(context, null)
        }

        // Refresh View pager
        val currentFragmentPosition = binding.viewPager.currentItem
        // A new adapter recreates the pages so they read the new filter. The current tab index is
        // saved first and restored afterwards, so the user stays on the same tab.
        setupViewPager()
        binding.viewPager.currentItem = currentFragmentPosition
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = DashboardViewPagerAdapter(childFragmentManager, numberOfTabs)
        // Linking the tabs to the pager recreates them from the adapter, so the icons have to be
        // set again after every call.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        tabIcons.forEachIndexed { index, icon ->
            binding.tabLayout.getTabAt(index)?.setIcon(icon)
        }
    }

    private fun updateUserInfo() {
        // The result is not read here; the header changes only through observableUser.
        CoroutineScope(Dispatchers.IO).launch {
            UserRepository.fetchSelfUserInfo()
        }
    }

    private fun observeViewModel(viewModel: UserViewModel) {
        // Observation is bound to the view's lifecycle, so it stops when the view is destroyed.
        // Null users are ignored, which leaves the loading overlay visible.
        viewModel.observableUser.observe(
            viewLifecycleOwner,
            { user ->
                if (user != null) {
                    this.user = user
                    binding.header.profileImage.load(user.avatarURL) {
                        placeholder(R.drawable.ic_default_avatar_dark)
                    }
                    binding.header.nickNameText.text = user.nickname
                    binding.header.levelDescriptionText.text = user.levelTitle()
                    binding.header.currentLevelText.text = "LV ${user.level}"
                    binding.header.nextLevelValueText.text =
                        user.nextLevelInfo?.experienceLeft?.toString()
                    // The percentage is rounded, so 72.6 shows as "73%".
                    binding.header.percentCompletedText.text =
                        "${user.nextLevelInfo?.percentComplete?.roundToInt()}%"
                    // The bar falls back to 0 when there is no next-level info.
                    binding.header.nextLevelProgressBar.progress =
                        user.nextLevelInfo?.percentComplete?.toFloat() ?: 0F
                    binding.header.userExperienceValue.text =
                        user.experience.toString()
                    binding.header.userTricksLearnedValue.text =
                        user.numberOfTricksLearned.toString()
                    binding.loadingLayout.isVisible = false
                }
            }
        )
    }

    private fun showProgressDialog() {
        progressDialog = ProgressDialog().apply {
            setProgressTextVisible(false)
        }
        progressDialog?.show(parentFragmentManager, "Share")
    }

    internal fun dismissProgressDialog() {
        // Allowing state loss keeps dismissal from throwing if it runs after state is saved;
        // nothing happens if no dialog was created.
        progressDialog?.dismissAllowingStateLoss()
    }

    internal fun showErrorAlert() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Something went wrong!")
        builder.setMessage("Please try it later.")
        builder.setPositiveButton("Got it") { _, _ -> }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    internal fun shareImageUri(uri: Uri?) {
        // A null uri from a failed save returns quietly, with no intent and no error alert.
        val imageUri = uri ?: return

        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
        // The flag lets the receiving app read the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "image/png"

        startActivity(intent)
    }
}
