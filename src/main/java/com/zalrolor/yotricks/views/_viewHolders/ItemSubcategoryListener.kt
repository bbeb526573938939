/*
 * Callback for a tapped level-up category and the index of the tapped slot.
 */
package com.zalrolor.yotricks.views._viewHolders

import com.zalrolor.yotricks.data.models.LevelUpCategory

interface ItemSubcategoryListener {
    fun onItemTapped(subCategory: LevelUpCategory, level: Int)
}
