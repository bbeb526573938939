/*
 * Callback that receives the LevelUpCategory whose row was tapped.
 */
package com.zalrolor.yotricks.views._viewHolders

import com.zalrolor.yotricks.data.models.LevelUpCategory

interface ItemLevelUpCategoryListener {
    fun onItemTapped(item: LevelUpCategory)
}
