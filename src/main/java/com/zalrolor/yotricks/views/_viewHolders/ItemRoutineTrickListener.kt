/*
 * Callback that reports a trick together with its new checked state.
 */
package com.zalrolor.yotricks.views._viewHolders

import com.zalrolor.yotricks.data.models.Trick

interface ItemRoutineTrickListener {
    fun onItemChecked(item: Trick, isChecked: Boolean)
}
