/*
 * Video quality choices; each string is the value that UserSettings persists and parses back.
 */
package com.zalrolor.yotricks

enum class VideoQuality(val quality: String) {
    Standard("standard"),
    High("high")
}
