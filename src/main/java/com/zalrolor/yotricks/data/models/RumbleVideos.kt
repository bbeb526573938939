/*
 * Wraps a list of RumbleVideo entries; results has no default and must be supplied.
 */
package com.zalrolor.yotricks.data.models

data class RumbleVideos(
    var results: List<RumbleVideo>
)
