/*
 * Binds browse categories one per row into category holders, handing each the same optional
 * listener. updateDataSet replaces the whole list and redraws every row.
 */
package com.zalrolor.yotricks.views._adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalrolor.yotricks.data.models.BrowseCategory
import com.zalrolor.yotricks.views._viewHolders.ItemBrowseCategoryListener
import com.zalrolor.yotricks.views._viewHolders.ItemCategoryViewHolder

class CategoriesRecyclerViewAdapter(
    private val listener: ItemBrowseCategoryListener?
) : RecyclerView.Adapter<ItemCategoryViewHolder>() {

    /**
     * Starts empty, so no row binds until updateDataSet supplies categories.
     */
    private var values: List<BrowseCategory> = listOf()

    override fun getItemCount() = values.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemCategoryViewHolder {
        return ItemCategoryViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ItemCategoryViewHolder, position: Int) {
        holder.bind(values[position], listener)
    }

    fun updateDataSet(categories: List<BrowseCategory>) {
        values = categories
        notifyDataSetChanged()
    }
}
