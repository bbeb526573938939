/*
 * Callback that receives the BrowseCategory whose row was tapped.
 */
package com.zalrolor.yotricks.views._viewHolders

import com.zalrolor.yotricks.data.models.BrowseCategory

interface ItemBrowseCategoryListener {
    fun onItemTapped(item: BrowseCategory)
}
