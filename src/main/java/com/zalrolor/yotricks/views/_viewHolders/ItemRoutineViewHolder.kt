/*
 * Shows one routine card and connects its taps to the screen's listener. In editing mode the
 * card's own click is removed and the remove button and drag handle appear. The drag handle passes
 * this holder back through a callback, so the caller can start a drag on it.
 */
package com.zalrolor.yotricks.views._viewHolders

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.data.models.Routine
import com.zalrolor.yotricks.databinding.ItemRoutineBinding

class ItemRoutineViewHolder(val binding: ItemRoutineBinding)
    : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup): ItemRoutineViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemRoutineBinding.inflate(inflater, parent, false)

            return ItemRoutineViewHolder(binding)
        }
    }

    override fun toString(): String {
        return "${super.toString()} '${binding.routineNameText.text}'"
    }

    fun bind(
        routine: Routine,
        isEditing: Boolean,
        listener: ItemRoutineListener,
        dragHandlerListener: (viewHolder: RecyclerView.ViewHolder) -> Unit
    ) {
        binding.root.tag = routine
        binding.removeRoutineButton.visibility =
            if (!isEditing) View.GONE
            else View.VISIBLE
        binding.dragHandlerIcon.visibility =
            if (!isEditing) View.GONE
            else View.VISIBLE
        binding.routineImage.load(routine.routineImageResource())
        binding.routineNameText.text = routine.name
        binding.routineSkillToyImage.setImageResource(routine.skillToy.iconResourceId())
        // style is nullable, so a routine without a style sets null text and leaves the field
        // empty.
        binding.routineYoyoStyleText.text = routine.style?.value()
        // The count both chooses the plural form and fills the template, so a count of 1 and a
        // count of 5 can use different wording.
        binding.numberOfTricksText.text = binding.root.resources.getQuantityString(
            R.plurals.tricks_template,
            routine.numberOfTricks,
            routine.numberOfTricks
        )
        binding.routineDurationText.text = binding.root.resources
            .getString(R.string.sec, routine.duration)

        // The click listener is cleared while editing, so tapping the card does not call
        // onItemTapped while the routine is being arranged.
        if (!isEditing) binding.root.setOnClickListener { listener.onItemTapped(routine) }
        else binding.root.setOnClickListener(null)
        // The adapter position is read at the tap, so it follows the row through moves and removals.
        binding.removeRoutineButton.setOnClickListener {
            listener.onRemoveItemTappedAt(absoluteAdapterPosition)
        }
        // The drag starts on finger-down rather than on a long press.
        binding.dragHandlerIcon.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) dragHandlerListener.invoke(this)

            // Returning true consumes every touch on the icon, including the move and up events
            // that follow the down.
            true
        }
    }
}
