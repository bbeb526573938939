/*
 * Shows a level-up category with up to three tappable slots. bind shows the first, second and
 * third slot only when the category has at least one, two or three subcategory ids. Each slot
 * reports its own index, 0, 1 or 2, to an optional listener, and a null listener turns every tap
 * into a no-op.
 */
package com.zalrolor.yotricks.views._viewHolders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.data.models.LevelUpCategory
import com.zalrolor.yotricks.databinding.ItemSubcategoryBinding

class ItemSubcategoryViewHolder(val binding: ItemSubcategoryBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup): ItemSubcategoryViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemSubcategoryBinding.inflate(inflater, parent, false)

            return ItemSubcategoryViewHolder(binding)
        }
    }

    override fun toString(): String {
        return "${super.toString()} '${binding.titleText.text}'"
    }

    fun bind(
        levelUpCategory: LevelUpCategory,
        listener: ItemSubcategoryListener?
    ) {
        binding.titleText.text = levelUpCategory.name

        // Recycled holders may have hidden layouts from a previous bind, so show them again when used
        if (levelUpCategory.subcategoryIds.isNotEmpty()) {
            binding.constraintLayout.visibility = View.VISIBLE
            // A slot that is later hidden keeps its old click listener, but it cannot be tapped
            // while it is gone.
            binding.constraintLayout.setOnClickListener { listener?.onItemTapped(levelUpCategory, 0) }
        }
        else binding.constraintLayout.visibility = View.GONE

        // For example, two ids show slots 0 and 1 and hide the third. Any ids beyond the third get
        // no slot.
        if (levelUpCategory.subcategoryIds.count() > 1) {
            binding.constraintLayoutTwo.visibility = View.VISIBLE
            binding.constraintLayoutTwo.setOnClickListener { listener?.onItemTapped(levelUpCategory, 1) }
        }
        else binding.constraintLayoutTwo.visibility = View.GONE

        if (levelUpCategory.subcategoryIds.count() > 2) {
            binding.constraintLayoutThree.visibility = View.VISIBLE
            binding.constraintLayoutThree.setOnClickListener { listener?.onItemTapped(levelUpCategory, 2) }
        }
        else binding.constraintLayoutThree.visibility = View.GONE

        binding.root.tag = levelUpCategory
        // A tap on the row outside the slots reads the category from the tag set just above, so it
        // reports the last bound category with index 0.
        binding.root.setOnClickListener { view ->
            listener?.onItemTapped(view.tag as LevelUpCategory, 0)
        }
    }
}
