/*
 * Holds a single social row whose content comes entirely from its layout; bind only connects the
 * row's tap to the listener.
 */
package com.zalrolor.yotricks.views._viewHolders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.databinding.ItemSocialBinding

class ItemSocialViewHolder(val binding: ItemSocialBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup): ItemSocialViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemSocialBinding.inflate(inflater, parent, false)

            return ItemSocialViewHolder(binding)
        }
    }

    override fun toString(): String {
        return "${super.toString()} '${binding.socialTextView.text}'"
    }

    fun bind(listener: ItemSocialListener) {
        // The listener is replaced on every bind, so a recycled holder always calls the listener
        // from its latest bind.
        binding.root.setOnClickListener { listener.onItemTapped() }
    }
}
