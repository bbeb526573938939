/*
 * Three poster sizes, each tied to a fixed integer value.
 */
package com.zalrolor.yotricks

enum class PosterSize(val value: Int) {
    Small(320),
    Normal(640),
    Big(1280)
}
