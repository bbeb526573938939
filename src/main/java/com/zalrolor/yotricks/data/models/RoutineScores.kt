/*
 * Wraps a list of RoutineScore records, empty by default, in one object.
 */
package com.zalrolor.yotricks.data.models

data class RoutineScores(
    var scores: List<RoutineScore> = listOf()
)
