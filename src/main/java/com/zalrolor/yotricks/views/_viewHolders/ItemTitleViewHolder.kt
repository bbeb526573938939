/*
 * Shows a plain section title; the text passed to bind is the only content, and toString repeats
 * it for debugging.
 */
package com.zalrolor.yotricks.views._viewHolders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.databinding.ItemTitleBinding

class ItemTitleViewHolder(val binding: ItemTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates against the parent without attaching to it, because RecyclerView adds the row
         * to the list itself.
         */
        fun from(parent: ViewGroup): ItemTitleViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemTitleBinding.inflate(inflater, parent, false)

            return ItemTitleViewHolder(binding)
        }
    }

    override fun toString(): String {
        return "${super.toString()} '${binding.titleTextView.text}'"
    }

    fun bind(title: String) {
        binding.titleTextView.text = title
    }
}
