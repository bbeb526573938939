/*
 * Callbacks for opening a routine and for removing the item at a position.
 */
package com.zalrolor.yotricks.views._viewHolders

import com.zalrolor.yotricks.data.models.Routine

interface ItemRoutineListener {
    fun onItemTapped(item: Routine)
    fun onRemoveItemTappedAt(position: Int)
}
