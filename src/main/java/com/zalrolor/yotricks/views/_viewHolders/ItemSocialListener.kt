/*
 * Callback for taps on a social row; the default does nothing.
 */
package com.zalrolor.yotricks.views._viewHolders

interface ItemSocialListener {
    fun onItemTapped() {}
}
