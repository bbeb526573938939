/*
 * Holds a list row that contains a single button. from inflates the layout without attaching it,
 * and bind sets the label. Clicks on the button call the listener's onButtonTapped with no
 * argument, so each holder's listener must already know which action it stands for.
 */
package com.zalrolor.yotricks.views._viewHolders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.databinding.ItemButtonBinding

class ItemButtonViewHolder(val binding: ItemButtonBinding) : RecyclerView.ViewHolder(binding.root) {

    override fun toString(): String {
        return super.toString() + " '" + binding.button.text + "'"
    }

    companion object {
        fun from(parent: ViewGroup): ItemButtonViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemButtonBinding.inflate(inflater, parent, false)
            return ItemButtonViewHolder(binding)
        }
    }

    fun bind(text: String, listener: ItemButtonListener) {
        binding.button.text = text
        // The listener is set on the button, not on the row root.
        binding.button.setOnClickListener {
            listener.onButtonTapped()
        }
    }
}
