/*
 * Wraps a single integer trick id in a data class.
 */
package com.zalrolor.yotricks.data.models

data class TrickMastered(val trickId: Int)
