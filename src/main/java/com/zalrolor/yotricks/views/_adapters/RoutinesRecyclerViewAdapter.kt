/*
 * Lists routines. Outside search, a button row sits at position 0 and routine rows follow it,
 * shifted down by one. In search mode the button is dropped and positions map straight onto the
 * list. An empty list shows nothing, not even the button. updateDataSet sets the list and both
 * flags, then redraws every row, and the view type and index logic read those flags.
 */
package com.zalrolor.yotricks.views._adapters

import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.data.models.Routine
import com.zalrolor.yotricks.views._viewHolders.ItemButtonListener
import com.zalrolor.yotricks.views._viewHolders.ItemButtonViewHolder
import com.zalrolor.yotricks.views._viewHolders.ItemRoutineListener
import com.zalrolor.yotricks.views._viewHolders.ItemRoutineViewHolder

class RoutinesRecyclerViewAdapter(
    private val itemRoutineListener: ItemRoutineListener,
    private val itemButtonListener: ItemButtonListener,
    private val dragHandlerListener: (RecyclerView.ViewHolder) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var values = listOf<Routine>()
    private var isEditing = false
    private var isSearching = false
    private val SECTION_ROUTINES = 1
    private var SECTION_REORGANIZE = 0
    /**
     * Example: 3 routines, not searching, gives 4 rows; 3 routines while searching gives 3; 0
     * routines gives 0 in either mode.
     */
    override fun getItemCount(): Int {
        return if (values.isEmpty()) {
            0
        } else {
            values.size + if (isSearching) 0 else 1
        }
    }

    /**
     * Only position 0 outside search gets the button type; every other position is a routine row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            if (isSearching) {
                SECTION_ROUTINES
            } else {
                SECTION_REORGANIZE
            }
        } else {
            SECTION_ROUTINES
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SECTION_REORGANIZE -> {
                ItemButtonViewHolder.from(parent)
            }
            SECTION_ROUTINES -> {
                ItemRoutineViewHolder.from(parent)
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemButtonViewHolder) {
            // The label follows edit mode, while the same listener receives the tap in both
            // states.
            holder.bind(if (isEditing) "Save Routines" else "Reorganize Routines", itemButtonListener)
            holder.binding.itemLayout.gravity = Gravity.NO_GRAVITY
            // Sets vertical padding to 1, text size to 14 and no drawables on every bind, which
            // restyles the button layout for this list.
            holder.binding.button.setPadding(
                holder.binding.button.paddingStart,
                1,
                holder.binding.button.paddingEnd,
                1
            )
            holder.binding.button.textSize = 14f
            holder.binding.button.setCompoundDrawables(null, null, null, null)
        } else if (holder is ItemRoutineViewHolder) {
            // search will show every item, no section header
            val index = if (isSearching) position else position - 1
            // Example: not searching, position 1 reads values[0]; searching, position 1 reads
            // values[1].
            holder.bind(
                values[index], isEditing, itemRoutineListener, dragHandlerListener
            )
        }
    }

    fun updateDataSet(
        routines: List<Routine>,
        isEditing: Boolean,
        isSearching: Boolean
    ) {
        values = routines
        this.isEditing = isEditing
        this.isSearching = isSearching
        notifyDataSetChanged()
    }
}
