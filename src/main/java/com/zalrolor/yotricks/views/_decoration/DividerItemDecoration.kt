/*
 * Draws divider lines between RecyclerView items, using the drawable that the context theme
 * supplies for android.R.attr.listDivider. The constructor reads that drawable once and checks the
 * orientation. RecyclerView then calls getItemOffsets to reserve a gap after each item and
 * onDrawOver to paint the dividers into those gaps. Items whose holder is an ItemTitleViewHolder
 * are not drawn over. With hideLastDivider set, the last attached child is also skipped.
 */
package com.zalrolor.yotricks.views._decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.views._viewHolders.ItemTitleViewHolder

class DividerItemDecoration(context: Context, orientation: Int,
                            private var hideLastDivider: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * A single theme attribute, so the drawable sits at index 0 of the styled array.
     */
    private val attrs = intArrayOf(android.R.attr.listDivider)
    private var divider: Drawable?
    private var orientation: Int = 0

    /**
     * Draws horizontal or vertical dividers onto the parent RecyclerView.
     *
     * @param context       Current context,           must not be null
     * @param orientation   Divider orientation: `HORIZONTAL_LIST` or `VERTICAL_LIST`
     */
    init {
        // The theme must define a listDivider drawable, because every later use of divider asserts
        // non-null.
        val typedArray = context.obtainStyledAttributes(attrs)
        divider = typedArray.getDrawable(0)
        typedArray.recycle()
        // Throws IllegalArgumentException for any value other than HORIZONTAL_LIST or
        // VERTICAL_LIST.
        setOrientation(orientation)
    }

    /**
     * Runs after the children are drawn, so the dividers are painted on top of item content.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == VERTICAL_LIST) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    /**
     * Space is reserved for every item, including title items and the last one. For example, a
     * divider with intrinsicHeight 2 in VERTICAL_LIST mode adds 2px below each item.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, divider!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider!!.intrinsicWidth, 0)
        }
    }

    private fun setOrientation(orientation: Int) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw IllegalArgumentException("wrong orientation")
        }
        this.orientation = orientation
    }

    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // If there are no children and hideLastDivider is true, count is -1 and the range below is
        // empty.
        val count = parent.childCount - if (hideLastDivider) 1 else 0

        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            val viewHolder = parent.getChildViewHolder(child)

            // Title items get no divider
            if (viewHolder !is ItemTitleViewHolder) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The line sits just under the child's bottom margin. For example, child.bottom
                // 200, bottomMargin 8 and intrinsicHeight 2 give bounds from 208 to 210, spanning
                // the padded width.
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider!!.intrinsicHeight

                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(c)
            }
        }
    }

    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom

        val count = parent.childCount - if (hideLastDivider) 1 else 0

        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            val viewHolder = parent.getChildViewHolder(child)

            // Title items get no divider
            if (viewHolder !is ItemTitleViewHolder) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The line sits to the right of the child's right margin, with the same arithmetic
                // as drawVertical on the x-axis.
                val left = child.right + params.rightMargin
                val right = left + divider!!.intrinsicWidth

                divider?.setBounds(left, top, right, bottom)
                divider?.draw(c)
            }
        }
    }

    companion object {
        const val HORIZONTAL_LIST = 0
        const val VERTICAL_LIST = 1
    }
}
