/*
 * Shows one row per level-up category and passes the listener given at construction, possibly
 * null, to each row's holder. updateDataSet replaces the whole list and redraws every row.
 */
package com.zalrolor.yotricks.views._adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.data.models.LevelUpCategory
import com.zalrolor.yotricks.views._viewHolders.ItemSubcategoryListener
import com.zalrolor.yotricks.views._viewHolders.ItemSubcategoryViewHolder

class SubcategoriesListRecyclerViewAdapter(
    private val listener: ItemSubcategoryListener?
) : RecyclerView.Adapter<ItemSubcategoryViewHolder>() {
    private var values = listOf<LevelUpCategory>()
    override fun getItemCount(): Int = values.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemSubcategoryViewHolder {
        return ItemSubcategoryViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ItemSubcategoryViewHolder, position: Int) {
        // Position maps straight onto the list, since there is no header row.
        holder.bind(values[position], listener)
    }

    fun updateDataSet(
        levelUpCategories: List<LevelUpCategory>
    ) {
        values = levelUpCategories
        notifyDataSetChanged()
    }
}
