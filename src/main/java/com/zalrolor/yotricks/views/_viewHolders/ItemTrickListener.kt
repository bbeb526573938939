/*
 * Callbacks for a trick row's tap and for its learned and favorite toggles.
 */
package com.zalrolor.yotricks.views._viewHolders

import com.zalrolor.yotricks.data.models.Trick

interface ItemTrickListener {
    fun onItemTapped(item: Trick)
    fun onLearnTapped(item: Trick)
    fun onFavoriteTapped(item: Trick)
}
