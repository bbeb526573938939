/*
 * Shows a routine's tricks as rows, each with a remove button and a drag handle. Non-custom tricks
 * outside edit mode also get learned and favorite toggles, a row tap and a downloaded marker. The
 * trick list, edit flag and drag callback arrive together through updateDataSet, and
 * onBindViewHolder reads them each time a row is bound. Taps go to the two listener interfaces
 * given at construction. Learned and favorite taps are forwarded only when the internet is
 * available; otherwise an error is shown and the checkbox is flipped back.
 */
package com.zalrolor.yotricks.views._adapters

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.data.TrickDownloadManager
import com.zalrolor.yotricks.data.models.Trick
import com.zalrolor.yotricks.helpers.Connectivity
import com.zalrolor.yotricks.views._viewHolders.ItemRoutineTrickViewHolder

class RoutineTricksRecyclerViewAdapter(
    private val listListener: ListInteractionListener,
    private val itemListener: ItemInteractionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced only by updateDataSet; rows index into it directly, so position n shows values[n].
     */
    private var values = listOf<Trick>()
    /**
     * Stays null until updateDataSet runs, so touches on the drag handle do nothing before that.
     */
    private var dragHandlerListener: ((RecyclerView.ViewHolder) -> Unit)? = null
    private var isEditing = false

    override fun getItemCount(): Int = values.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemRoutineTrickViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as ItemRoutineTrickViewHolder)
        val item: Trick = values[position]
        viewHolder.bind(item, false, isEditing)

        // The position is read at the tap, so it follows the row through removals and drags,
        // which notify single rows without rebinding the others.
        viewHolder.binding.removeTrickButton.setOnClickListener {
            itemListener.onRemoveTrickTappedAt(viewHolder.absoluteAdapterPosition, item)
        }

        // Returning true consumes every touch on the handle. Only ACTION_DOWN hands the holder to
        // the callback so the caller can start a drag.
        viewHolder.binding.dragHandlerIcon.setOnTouchListener { view, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN)
                dragHandlerListener?.invoke(viewHolder)
            true
        }

        // The else branch clears these listeners because holders are recycled. Without it, a
        // holder last bound to a non-custom trick would keep its old click actions when it is
        // rebound to a custom trick or in edit mode.
        if (!item.isCustomTrick && !isEditing) {

            viewHolder.binding.itemTrickView.learnedCheckBox.setOnClickListener {
                if (Connectivity.isInternetAvailable()) {
                    itemListener.onLearnTapped(item)
                } else {
                    Connectivity.showNotInternetError(viewHolder.binding.root.context)
                    // A checkbox has already toggled itself before its click listener runs, so
                    // inverting it here restores the state from before the tap.
                    viewHolder.binding.itemTrickView.learnedCheckBox.isChecked =
                        !viewHolder.binding.itemTrickView.learnedCheckBox.isChecked
                }
            }
            viewHolder.binding.itemTrickView.favoriteCheckBox.setOnClickListener {
                if (Connectivity.isInternetAvailable()) {
                    itemListener.onFavoriteTapped(item)
                } else {
                    Connectivity.showNotInternetError(viewHolder.binding.root.context)
                    viewHolder.binding.itemTrickView.favoriteCheckBox.isChecked =
                        !viewHolder.binding.itemTrickView.favoriteCheckBox.isChecked
                }
            }
            viewHolder.binding.root.setOnClickListener {
                listListener.onItemTapped(it.tag as Trick)
            }
            // Checked only at bind time, so a download finishing later shows up only after the row
            // is rebound.
            viewHolder.binding.itemTrickView.isDownloadedIcon.visibility =
                if (TrickDownloadManager.isTrickDownloaded(item.id))
                    View.VISIBLE else View.GONE
        } else {
            viewHolder.binding.itemTrickView.learnedCheckBox.setOnClickListener(null)
            viewHolder.binding.itemTrickView.favoriteCheckBox.setOnClickListener(null)
            viewHolder.binding.root.setOnClickListener(null)
            viewHolder.binding.itemTrickView.isDownloadedIcon.visibility = View.GONE
        }
    }

    /**
     * Takes the list, edit flag and callback together. notifyDataSetChanged then rebinds every row
     * so the new edit mode reaches rows already on screen.
     */
    fun updateDataSet(
        tricks: List<Trick>,
        isEditing: Boolean,
        dragHandlerListener: (RecyclerView.ViewHolder) -> Unit
    ) {
        values = tricks
        this.isEditing = isEditing
        this.dragHandlerListener = dragHandlerListener
        notifyDataSetChanged()
    }

    interface ItemInteractionListener {
        fun onLearnTapped(item: Trick)
        fun onFavoriteTapped(item: Trick)
        /**
         * Gets the row's current adapter position, read at tap time, along with the trick.
         */
        fun onRemoveTrickTappedAt(position: Int, item: Trick)
    }

    interface ListInteractionListener {
        fun onItemTapped(item: Trick)
    }
}
