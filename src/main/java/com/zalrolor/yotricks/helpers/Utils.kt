/*
 * Small helpers for time and for converting dp to pixels by display density.
 */
package com.zalrolor.yotricks.helpers

import android.content.Context
import android.util.TypedValue

object Utils {

    fun currentTimeSeconds(): Double = System.currentTimeMillis() / 1000.0

    fun getScreenDeviceDensity(context: Context): Int = context.resources.displayMetrics.densityDpi

    /**
     * Multiplies dp by the display density and truncates, e.g. 10 dp at density 2.625 gives 26.25,
     * returned as 26.
     */
    fun getDpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
