/*
 * Builds the latest feed: an optional news block followed by the tricks. The news block is a news
 * title, one news item and a tricks title. Whether the first three positions belong to that block
 * depends only on new being non-null. onBindViewHolder undoes the same three-row offset when
 * indexing tricks. updateDataSet swaps the tricks, the news item and the login state together,
 * then redraws all rows.
 */
package com.zalrolor.yotricks.views._adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalrolor.yotricks.MainApplication
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.data.models.New
import com.zalrolor.yotricks.data.models.Trick
import com.zalrolor.yotricks.views._viewHolders.ItemBasicListener
import com.zalrolor.yotricks.views._viewHolders.ItemBasicViewHolder
import com.zalrolor.yotricks.views._viewHolders.ItemTitleViewHolder
import com.zalrolor.yotricks.views._viewHolders.ItemTrickListener
import com.zalrolor.yotricks.views._viewHolders.ItemTrickViewHolder

class LatestRecyclerViewAdapter(
    private var isLoggedIn: Boolean,
    private val coreLabelEnabled: Boolean,
    private val itemBasicListener: ItemBasicListener,
    private val itemTrickListener: ItemTrickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var ITEM_VIEW_TYPE_NEWS_HEADER: Int = 0
    private val ITEM_VIEW_TYPE_NEW: Int = 1
    private val ITEM_VIEW_TYPE_TRICKS_HEADER: Int = 2
    private val ITEM_VIEW_TYPE_TRICK: Int = 3

    private var tricks: List<Trick> = listOf()
    private var new: New? = null


    /**
     * With a news item, 5 tricks give 8 rows; without one, they give 5.
     */
    override fun getItemCount(): Int {
        var itemCount = tricks.size
        // 2 headers + 1 new
        if (new != null) itemCount += 3
        return itemCount
    }

    /**
     * When new is null, every position is a trick, including positions 0 to 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> if (new != null) ITEM_VIEW_TYPE_NEWS_HEADER else ITEM_VIEW_TYPE_TRICK
            1 -> if (new != null) ITEM_VIEW_TYPE_NEW else ITEM_VIEW_TYPE_TRICK
            2 -> if (new != null) ITEM_VIEW_TYPE_TRICKS_HEADER else ITEM_VIEW_TYPE_TRICK
            else -> ITEM_VIEW_TYPE_TRICK
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_NEWS_HEADER -> ItemTitleViewHolder.from(parent)
            ITEM_VIEW_TYPE_NEW -> ItemBasicViewHolder.from(parent)
            ITEM_VIEW_TYPE_TRICKS_HEADER -> ItemTitleViewHolder.from(parent)
            ITEM_VIEW_TYPE_TRICK -> ItemTrickViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemTitleViewHolder -> {
                // Title holders only occur at positions 0 and 2. Position 0 gets the news title
                // and any other position gets the tricks title. If there is no application
                // context, the title is empty.
                val title = if (position == 0)
                    MainApplication.ctx?.getString(R.string.latest_news_announcements_title) ?: ""
                else
                    MainApplication.ctx?.getString(R.string.latest_tricks_title) ?: ""
                holder.bind(title)
            }
            is ItemBasicViewHolder -> {
                new?.let { holder.bind(it, itemBasicListener) }
            }
            is ItemTrickViewHolder -> {
                var adjustedPosition = position
                // Removes the three news-block rows. With news, position 3 maps to tricks[0];
                // without news, the position is the index itself.
                if (new != null) adjustedPosition = position - 3
                val trick = tricks[adjustedPosition]
                holder.bind(
                    trick, isLoggedIn, coreLabelEnabled, false,
                    itemTrickListener
                )
            }
        }
    }

    fun updateDataSet(tricks: List<Trick>, new: New?, isLoggedIn: Boolean) {
        this.tricks = tricks
        this.new = new
        // Stored so that trick rows bound after the redraw show the current login state.
        this.isLoggedIn = isLoggedIn
        notifyDataSetChanged()
    }
}
