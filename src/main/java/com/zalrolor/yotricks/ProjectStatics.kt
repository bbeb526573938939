package com.zalrolor.yotricks

object ProjectStatics {
    const val discordURL = "https://discord.gg/example-invite"
    var mediaServerUrl = "https://media-host.example/"
    /**
     * A null skillToy uses the "misc" folder.
     */
    fun baseResourceUrl(skillToy: SkillToy?) = "$mediaServerUrl${skillToy?.value() ?: "misc"}/video_place/universal-jpg/"
}
