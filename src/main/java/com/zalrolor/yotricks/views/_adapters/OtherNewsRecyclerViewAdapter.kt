/*
 * Lists other news items under a single title row. Position 0 is always the header and position n
 * binds news[n - 1]. updateDataSet replaces the list and redraws.
 */
package com.zalrolor.yotricks.views._adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalrolor.yotricks.MainApplication
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.data.models.New
import com.zalrolor.yotricks.views._viewHolders.ItemBasicListener
import com.zalrolor.yotricks.views._viewHolders.ItemBasicViewHolder
import com.zalrolor.yotricks.views._viewHolders.ItemTitleViewHolder

class OtherNewsRecyclerViewAdapter(
    private val itemBasicListener: ItemBasicListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var ITEM_VIEW_TYPE_NEWS_HEADER: Int = 0
    private val ITEM_VIEW_TYPE_NEW: Int = 1

    private var news: List<New> = listOf()

    /**
     * The header is counted even for an empty list, so 0 news give 1 row and 3 news give 4.
     */
    override fun getItemCount() = news.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ITEM_VIEW_TYPE_NEWS_HEADER else ITEM_VIEW_TYPE_NEW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the two types returned by getItemViewType arrive here; any other value throws
        // ClassCastException.
        return when (viewType) {
            ITEM_VIEW_TYPE_NEWS_HEADER -> ItemTitleViewHolder.from(parent)
            ITEM_VIEW_TYPE_NEW -> ItemBasicViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemTitleViewHolder -> {
                // Falls back to an empty title when the application context is null.
                val title = MainApplication.ctx?.getString(R.string.new_details_other_news) ?: ""
                holder.bind(title)
            }
            is ItemBasicViewHolder -> {
                // Skips the header row, so position 1 shows news[0].
                holder.bind(news[position - 1], itemBasicListener)
            }
        }
    }

    fun updateDataSet(news: List<New>) {
        this.news = news
        notifyDataSetChanged()
    }
}
