package com.zalrolor.yotricks

object ProjectStatics {
    const val discordURL = "https://discord.gg/example-invite"
    /**
     * A null skillToy uses the "misc" folder.
     */
    fun baseResourceUrl(skillToy: SkillToy?) = "https://media-host.example/${skillToy?.value() ?: "misc"}/video_place/universal-jpg/"
}
