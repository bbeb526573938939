/*
 * Records a timestamped pair of positive and negative counts, and date reads timestamp as seconds,
 * so 1.5 becomes 1500 ms.
 */
package com.zalrolor.yotricks.data.models

import java.util.Date

data class RoutineScore (
    var timestamp: Double = 0.0,
    var positiveScore: Int = 0,
    var negativeScore: Int = 0
) {
    fun scoreData() = mapOf(
        "timestamp" to timestamp,
        "positiveScore" to positiveScore,
        "negativeScore" to negativeScore
    )

    fun date() = Date((timestamp * 1000).toLong())
}
