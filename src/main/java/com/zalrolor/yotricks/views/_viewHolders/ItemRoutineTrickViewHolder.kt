/*
 * Renders one trick row inside a routine list and adjusts which controls appear in the normal,
 * selecting and reordering modes. A holder is made once through the companion factory, and bind
 * runs again each time it is reused. bind stores the trick as the root view's tag and sets each
 * visibility on every call, so a recycled row keeps nothing from a previous trick or mode.
 */
package com.zalrolor.yotricks.views._viewHolders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import com.zalrolor.yotricks.PosterSize
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.data.models.Trick
import com.zalrolor.yotricks.databinding.ItemRoutineTrickBinding

class ItemRoutineTrickViewHolder(val binding: ItemRoutineTrickBinding)
    : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches the row itself; the
         * parent is passed so that the layout params resolve against it.
         */
        fun from(parent: ViewGroup): ItemRoutineTrickViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemRoutineTrickBinding.inflate(inflater, parent, false)

            return ItemRoutineTrickViewHolder(binding)
        }
    }

    override fun toString(): String {
        // Appends the title shown by the last bind to the default holder description, which makes
        // debug logs easier to read.
        return "${super.toString()} '${binding.itemTrickView.trickTitleText.text}'"
    }

    /**
     * Captured once at construction, before any bind can clear it, so bind can put the layout's
     * original background back after a mode that set it to null.
     */
    private val itemBackground = binding.itemTrickView.itemTrickLayout.background

    fun bind(
        trick: Trick,
        isSelecting: Boolean,
        isReordering: Boolean
    ) {
        binding.root.tag = trick

        // The background is cleared in these modes and the layout's own one is back outside them,
        // so a recycled holder does not keep a null background.
        binding.itemTrickView.itemTrickLayout.background =
            if (isSelecting || isReordering) null
            else itemBackground

        // The selection checkbox shows only in selecting mode, and the remove button and drag
        // handle show only in reordering mode. The two flags are independent, so if both are true
        // all three controls show.
        binding.selectedCheckBox.visibility =
            if (!isSelecting) View.GONE
            else View.VISIBLE
        binding.removeTrickButton.visibility =
            if (!isReordering) View.GONE
            else View.VISIBLE
        binding.dragHandlerIcon.visibility =
            if (!isReordering) View.GONE
            else View.VISIBLE

        // The learned and favorite toggles are hidden in either mode and for custom tricks, so
        // they show only for a non-custom trick when both flags are false.
        binding.itemTrickView.learnedCheckBox.visibility =
            if (isSelecting || isReordering || trick.isCustomTrick) View.GONE
            else View.VISIBLE
        binding.itemTrickView.favoriteCheckBox.visibility =
            if (isSelecting || isReordering || trick.isCustomTrick) View.GONE
            else View.VISIBLE
        // The stamp and the download icon are always hidden in this list, whatever the trick.
        binding.itemTrickView.stampView.visibility = View.GONE
        binding.itemTrickView.isDownloadedIcon.visibility = View.GONE

        // Custom tricks use a bundled drawable instead of a network poster.
        if (trick.isCustomTrick) {
            binding.itemTrickView.trickImage.load(R.drawable.image_custom_trick)
        }
        else {
            // Other tricks load the small poster URL, and the placeholder shows until that image
            // arrives.
            val trickImageUrl = trick.composePosterUrl(PosterSize.Small)
            binding.itemTrickView.trickImage.load(trickImageUrl) {
                placeholder(R.drawable.image_placeholder)
            }
        }
        binding.itemTrickView.trickTitleText.text = trick.title
        // The check states are set even while the boxes are hidden, so they are correct when a
        // later bind shows the boxes.
        binding.itemTrickView.learnedCheckBox.isChecked = trick.isMastered
        binding.itemTrickView.favoriteCheckBox.isChecked = trick.isFavorite
        binding.itemTrickView.skillToyImage.setImageResource(trick.skillToy.iconResourceId())
        binding.itemTrickView.skillToyImage.visibility =
            if (trick.isCustomTrick) View.GONE
            else View.VISIBLE
        // Duration and experience are formatted through string resources that take the number as
        // an argument.
        binding.itemTrickView.durationText.text = binding.root.context
            .getString(R.string.sec, trick.duration)
        binding.itemTrickView.experienceText.text = binding.root.context
            .getString(R.string.xp, trick.experience)
        binding.itemTrickView.experienceText.visibility =
            if (trick.isCustomTrick) View.GONE
            else View.VISIBLE
    }
}
