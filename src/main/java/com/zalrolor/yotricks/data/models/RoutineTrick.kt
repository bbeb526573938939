/*
 * One trick placed within a routine, with its order and duration, and trickId may be null.
 */
package com.zalrolor.yotricks.data.models

data class RoutineTrick(
    var trickId: Int? = null,
    @JvmField
    var isCustom: Boolean = false,
    var name: String = "",
    var duration: Int = 0,
    var position: Int = 0
)
