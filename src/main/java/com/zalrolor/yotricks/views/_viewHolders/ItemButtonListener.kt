/*
 * Callback for a tap on a button row; it carries no argument.
 */
package com.zalrolor.yotricks.views._viewHolders

interface ItemButtonListener {
    fun onButtonTapped()
}
