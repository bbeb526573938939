/*
 * Shows routine scores one per row. Each row is bound with the routine's last update date, which
 * updateDataSet receives together with the scores.
 */
package com.zalrolor.yotricks.views._adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalrolor.yotricks.data.models.RoutineScore
import com.zalrolor.yotricks.views._viewHolders.ItemRoutineScoreViewHolder

import java.util.Date

class RoutineScoreRecyclerViewAdapter : RecyclerView.Adapter<ItemRoutineScoreViewHolder>() {
    private var values: List<RoutineScore> = listOf()
    /**
     * Only read in onBindViewHolder. No row binds before updateDataSet sets it, because values
     * starts empty and getItemCount is 0.
     */
    private lateinit var routineLastUpdate: Date

    override fun getItemCount() = values.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemRoutineScoreViewHolder {
        return ItemRoutineScoreViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ItemRoutineScoreViewHolder, position: Int) {
        val score = values[position]
        holder.bind(score, routineLastUpdate)
    }

    fun updateDataSet(scores: List<RoutineScore>, routineLastUpdate: Date) {
        values = scores
        this.routineLastUpdate = routineLastUpdate
        notifyDataSetChanged()
    }
}
