/*
 * Shows a plain list with one ItemTrickViewHolder per trick. onCreateViewHolder ignores viewType,
 * so onBindViewHolder can cast every holder to ItemTrickViewHolder. updateDataSet swaps in a new
 * list and login state and then triggers a full rebind.
 */
package com.zalrolor.yotricks.views._adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalrolor.yotricks.data.models.Trick
import com.zalrolor.yotricks.views._viewHolders.ItemTrickListener
import com.zalrolor.yotricks.views._viewHolders.ItemTrickViewHolder

/**
 * Adapter for Trick List RecyclerView.
 */
class TricksRecyclerViewAdapter(
    private var isLoggedIn: Boolean,
    private val coreLabelEnabled: Boolean,
    private val itemListener: ItemTrickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until updateDataSet is called.
     */
    private var values: List<Trick> = emptyList()

    override fun getItemCount(): Int {
        return values.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemTrickViewHolder.from(parent)
    }

    /**
     * The trick at the same position is bound together with the current login state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemTrickViewHolder).bind(values[position], isLoggedIn, coreLabelEnabled, false, itemListener)
    }

    /**
     * The given list is stored as it is and the whole list is redrawn.
     */
    fun updateDataSet(tricks: List<Trick>, isLoggedIn: Boolean) {
        values = tricks
        this.isLoggedIn = isLoggedIn
        notifyDataSetChanged()
    }
}
