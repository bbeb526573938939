/*
 * Turns one Trick into a list row. from() inflates the row binding without attaching it to the
 * parent. bind() sets which controls are visible, loads the small poster through Coil with a
 * placeholder, fills the text fields and connects click handlers to the supplied
 * ItemTrickListener. The bound trick is stored in the root view's tag, and the row click reads it
 * back from there. The learned and favorite taps reach the listener only when Connectivity reports
 * internet; otherwise an error is shown and the box is flipped back.
 */
package com.zalrolor.yotricks.views._viewHolders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.LoadRequestBuilder
import com.zalrolor.yotricks.PosterSize
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.components.YTStampView
import com.zalrolor.yotricks.data.TrickDownloadManager
import com.zalrolor.yotricks.data.models.Trick
import com.zalrolor.yotricks.databinding.ItemTrickBinding
import com.zalrolor.yotricks.helpers.Connectivity

class ItemTrickViewHolder(val binding: ItemTrickBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup): ItemTrickViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemTrickBinding.inflate(layoutInflater, parent, false)
            return ItemTrickViewHolder(binding)
        }
    }

    /**
     * Appends the title text currently shown in the row, so the result depends on the last bind.
     */
    override fun toString(): String = super.toString() + " '" + binding.trickTitleText.text + "'"

    fun bind(trick: Trick, isUserLoggedIn: Boolean, showCoreLabel: Boolean, showDuration: Boolean, itemTrickListener: ItemTrickListener) {
        // The root click listener reads the trick from this tag. Each bind overwrites the tag, so
        // a recycled holder always carries the trick it last bound.
        binding.root.tag = trick

        // Both checkboxes and the experience text need a logged-in user and at least one level-up
        // category id. A logged-in user with an empty id list sees none of the three.
        val showUserRelatedItems = isUserLoggedIn && trick.levelUpCategoriesIds.isNotEmpty()
        binding.learnedCheckBox.visibility = if (showUserRelatedItems)  View.VISIBLE else View.GONE
        binding.favoriteCheckBox.visibility = if (showUserRelatedItems) View.VISIBLE else View.GONE

        // The stamp is hidden when labels are off, or when the trick is neither core nor elective.
        binding.stampView.visibility = if (showCoreLabel && (trick.isCore || trick.isElective)) View.VISIBLE else View.GONE
        binding.durationText.visibility = if (showDuration) View.VISIBLE else View.GONE
        binding.experienceText.visibility = if (showUserRelatedItems) View.VISIBLE else View.GONE


        // Trick poster
        val imageLoader = Coil.loader()
        // The request uses the shared loader's defaults, targets the poster view and shows the
        // placeholder until the image arrives.
        val requestBuilder = LoadRequestBuilder(binding.trickImage.context, imageLoader.defaults)
            .data(trick.composePosterUrl(PosterSize.Small))
        requestBuilder.target(binding.trickImage)
        requestBuilder.placeholder(R.drawable.image_placeholder)
        imageLoader.load(requestBuilder.build())

        // Trick info
        binding.trickTitleText.text = trick.title
        binding.learnedCheckBox.isChecked = trick.isMastered
        binding.favoriteCheckBox.isChecked = trick.isFavorite
        binding.durationText.text = binding.root.context.getString(R.string.sec, trick.duration)
        binding.experienceText.text = binding.root.context.getString(R.string.xp, trick.experience)
        binding.skillToyImage.setImageResource(trick.skillToy.iconResourceId())

        // Both checks run in order, so a trick that is both core and elective ends up with the
        // Elective style. If it is neither, the stamp is hidden above.
        if (showCoreLabel) {
            if (trick.isCore) {
                binding.stampView.setStyle(YTStampView.StampStyle.Core)
            }
            if (trick.isElective) {
                binding.stampView.setStyle(YTStampView.StampStyle.Elective)
            }
        }

        // Download state is checked again on every bind, so a rebind reflects downloads finished
        // since the last one.
        binding.isDownloadedIcon.visibility = if (TrickDownloadManager.isTrickDownloaded(trick.id)) View.VISIBLE else View.GONE

        // A CheckBox toggles itself before its click listener runs. When offline, the toggle is
        // undone so the box keeps the stored state. When online, the listener gets the trick as
        // bound, whose isMastered still holds the old value.
        binding.learnedCheckBox.setOnClickListener {
            if (Connectivity.isInternetAvailable()) {
                itemTrickListener.onLearnTapped(trick)
            } else {
                Connectivity.showNotInternetError(binding.root.context)
                binding.learnedCheckBox.isChecked = !binding.learnedCheckBox.isChecked
            }
        }

        binding.favoriteCheckBox.setOnClickListener {
            if (Connectivity.isInternetAvailable()) {
                itemTrickListener.onFavoriteTapped(trick)
            } else {
                Connectivity.showNotInternetError(binding.root.context)
                binding.favoriteCheckBox.isChecked = !binding.favoriteCheckBox.isChecked
            }
        }

        binding.root.setOnClickListener {
            // Reads the trick from the tag set in bind; the cast expects that tag to be a Trick.
            itemTrickListener.onItemTapped(it.tag as Trick)
        }
    }

}
