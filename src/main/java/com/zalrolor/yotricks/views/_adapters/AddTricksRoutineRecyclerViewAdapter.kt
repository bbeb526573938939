/*
 * Shows a list of tricks with checkboxes for choosing the ones in a routine, with one button row
 * at the top. Position 0 is always the button, and every later position maps to values[position -
 * 1]. Ticked tricks are tracked by id in selectedValues: updateDataSet seeds it, checkbox clicks
 * change it, and each click is reported to itemRoutineTrickListener.
 */
package com.zalrolor.yotricks.views._adapters

import android.view.Gravity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.data.models.Trick
import com.zalrolor.yotricks.views._viewHolders.ItemButtonListener
import com.zalrolor.yotricks.views._viewHolders.ItemButtonViewHolder
import com.zalrolor.yotricks.views._viewHolders.ItemRoutineTrickListener
import com.zalrolor.yotricks.views._viewHolders.ItemRoutineTrickViewHolder

class AddTricksRoutineRecyclerViewAdapter(
    private val itemRoutineTrickListener: ItemRoutineTrickListener,
    private val itemButtonListener: ItemButtonListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var SECTION_TRICKS: Int = 0
    private val SECTION_ADD_TRICKS: Int = 1

    private var values: List<Trick> = listOf()
    private var selectedValues: MutableSet<Int> = mutableSetOf()

    /**
     * The extra row is the button, so an empty trick list still gives 1 item.
     */
    override fun getItemCount() = values.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) SECTION_ADD_TRICKS else SECTION_TRICKS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == SECTION_TRICKS) {
            ItemRoutineTrickViewHolder.from(parent)
        } else {
            val vh = ItemButtonViewHolder.from(parent)
            vh.binding.itemLayout.gravity = Gravity.NO_GRAVITY
            vh
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            SECTION_ADD_TRICKS -> {
                val viewHolder = holder as ItemButtonViewHolder
                val context = holder.itemView.context
                viewHolder.bind(
                    context.getString(R.string.routine_add_tricks_button_add_custom_trick),
                    itemButtonListener
                )
            }
            SECTION_TRICKS -> {
                val viewHolder = holder as ItemRoutineTrickViewHolder
                // Offset by one for the button row, so position 3 binds values[2].
                val trick = values[position - 1]
                viewHolder.bind(trick, true, false)
                // Custom tricks always show ticked and are disabled, so they cannot be unticked.
                // Other tricks are ticked only if their id is in selectedValues.
                viewHolder.binding.selectedCheckBox.isChecked =
                    selectedValues.contains(trick.id) || trick.isCustomTrick
                viewHolder.binding.selectedCheckBox.isEnabled = !trick.isCustomTrick

                viewHolder.binding.selectedCheckBox.setOnClickListener {
                    // The trick is read from the root tag when the click happens, so the holder's
                    // bind must have stored a Trick there, or the cast throws. By the time this
                    // listener runs, isChecked already holds the toggled state, so the new choice
                    // is what gets added, removed and reported.
                    val item = viewHolder.binding.root.tag as Trick
                    if (viewHolder.binding.selectedCheckBox.isChecked) {
                        selectedValues.add(item.id)
                    } else {
                        selectedValues.remove(item.id)
                    }
                    itemRoutineTrickListener.onItemChecked(
                        item,
                        viewHolder.binding.selectedCheckBox.isChecked
                    )
                }
            }
        }
    }

    fun updateDataSet(tricks: List<Trick>, selectedTricks: Set<Trick>) {
        values = tricks
        // Only ids are kept, so ticks follow trick ids and duplicate ids collapse into one entry.
        selectedValues = selectedTricks.map { it.id }.toMutableSet()
        notifyDataSetChanged()
    }
}
