package com.zalrolor.yotricks.views._viewHolders

import com.zalrolor.yotricks.data.models.New
import com.zalrolor.yotricks.data.models.Trick

/**
 * Tap callbacks for basic list items; both do nothing by default
 */
interface ItemBasicListener {
    /**
     * Default bodies let an implementer handle only one of the two item types.
     */
    fun onItemTapped(item: Trick) {}
    fun onItemTapped(item: New) {}
}
