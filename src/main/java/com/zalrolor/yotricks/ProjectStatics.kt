/*
 * Holds the server base addresses and builds resource URLs for each skill toy.
 */
package com.zalrolor.yotricks

object ProjectStatics {
    const val discordURL = "https://discord.gg/example-invite"
    var mediaServerUrl = "https://media-host.example/"
    var contentServerUrl = "https://content.example/"
    var imagesServerUrl = "https://media.example/"
    /**
     * A null skillToy falls back to the misc path segment under mediaServerUrl.
     */
    fun baseResourceUrl(skillToy: SkillToy?) = "$mediaServerUrl${skillToy?.value() ?: "misc"}/video_place/universal-jpg/"
}
