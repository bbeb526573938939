/*
 * Shows one saved routine score with its date, its positive and negative counts, and an outdated
 * marker. It also provides a long-press context menu with a remove option. bind fills the texts
 * and registers this holder as the root's context-menu listener. When the menu is built, the
 * item's group id is set to the adapter position, so whoever handles the menu selection can read
 * the row from the MenuItem's groupId.
 */
package com.zalrolor.yotricks.views._viewHolders

import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.MainApplication
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.data.models.RoutineScore
import com.zalrolor.yotricks.databinding.ItemRoutineScoreBinding
import java.text.SimpleDateFormat
import java.util.Date

class ItemRoutineScoreViewHolder(val binding: ItemRoutineScoreBinding) : RecyclerView.ViewHolder(binding.root), View.OnCreateContextMenuListener {

    override fun toString(): String {
        return super.toString() + " '" + binding.scoreDateText.text + "'"
    }

    companion object {
        fun from(parent: ViewGroup): ItemRoutineScoreViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemRoutineScoreBinding.inflate(inflater, parent, false)
            return ItemRoutineScoreViewHolder(binding)
        }
    }

    // Remove option, grouped by the item's adapter position
    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        // The arguments are groupId as the adapter position, itemId as the view id or 0 if there
        // is no view, and order 0.
        menu?.add(absoluteAdapterPosition, v?.id ?: 0, 0, v?.context?.getString(R.string.level_up_routines_remove_routine))
    }

    fun bind(routineScore: RoutineScore, routineLastUpdate: Date) {
        // Formatting uses the device's default locale and time zone; the quoted 'at' is literal
        // text.
        val dateFormat = SimpleDateFormat("MMM d, yyyy 'at' h:mm a")

        binding.scoreDateText.text = dateFormat.format(routineScore.date())

        // MainApplication.ctx must be set before bind runs. The format string receives
        // positiveScore and then negativeScore.
        binding.scoreValueText.text = MainApplication.ctx!!.getString(R.string.routine_score_history_score, routineScore.positiveScore, routineScore.negativeScore)

        // The marker shows only when the routine was updated after the score's date. Equal
        // timestamps count as current, so the marker is hidden.
        binding.outdatedScoreText.visibility = if (routineLastUpdate <= routineScore.date()) View.GONE else View.VISIBLE

        binding.root.setOnCreateContextMenuListener(this)
    }
}
