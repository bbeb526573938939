/*
 * Holds one routine in the shape Firestore reads and writes, with the toy and style stored as
 * strings under the keys skillToy and style and parsed lazily into SkillToy and YoyoStyle. The two
 * data-map methods write the parsed values back under those same keys, and the routine's image is
 * chosen from them.
 */
package com.zalrolor.yotricks.data.models

import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.YoyoStyle
import com.google.firebase.firestore.PropertyName
import java.util.Date

data class Routine(
    var id: String = "",
    var name: String = "",
    var position: Int = 0,
    var createdAt: Double = 0.0,
    var updatedAt: Double? = null,
    var createdBy: String? = null,
    @PropertyName("skillToy")
    var skillToyString: String = SkillToy.Yoyo.value(),
    @PropertyName("style")
    var styleString: String? = YoyoStyle._1A.value(),
    var numberOfTricks: Int = 0,
    var duration: Int = 0,
    var tricks: List<RoutineTrick>? = listOf()
) {
    /**
     * Parsed once on first read, so a later change to skillToyString is not seen here or in the
     * maps below.
     */
    val skillToy: SkillToy by lazy {
        SkillToy.parse(skillToyString)
    }

    /**
     * Null when styleString is null, and then the image choice below falls back to the 1A image.
     */
    val style: YoyoStyle? by lazy {
        styleString?.let { YoyoStyle.parse(it) }
    }

    fun routineDataWithoutTricks() = mapOf(
        "id" to id,
        "name" to name,
        "position" to position,
        "createdAt" to createdAt,
        "updatedAt" to updatedAt,
        "createdBy" to createdBy,
        "skillToy" to skillToy.value(),
        "style" to style?.value(),
        "numberOfTricks" to numberOfTricks,
        "duration" to duration
    )

    /**
     * Same map plus the trick list under tricks, which may be null.
     */
    fun routineData() = routineDataWithoutTricks().toMutableMap().also { map ->
        map["tricks"] = tricks
    }

    /**
     * Timestamps are in seconds: an updatedAt of 2.5 becomes 2500 ms, and a null updatedAt uses
     * createdAt instead.
     */
    fun lastUpdatedDate() = Date((updatedAt ?: createdAt).times(1000).toLong())

    fun routineImageResource() = when (skillToy) {
        SkillToy.Yoyo -> when (style) {
            YoyoStyle._1A -> R.drawable.image_1a_routines
            YoyoStyle._2A -> R.drawable.image_2a_routines
            YoyoStyle._3A -> R.drawable.image_3a_routines
            YoyoStyle._4A -> R.drawable.image_4a_routines
            YoyoStyle._5A -> R.drawable.image_5a_routines
            else -> R.drawable.image_1a_routines
        }

        SkillToy.Kendama -> R.drawable.image_kendama_routines
        SkillToy.HackySack -> R.drawable.image_hacky_sack_routines
        SkillToy.Juggling -> R.drawable.image_juggling_routines
        SkillToy.Diabolo -> R.drawable.image_diabolo_routines
        SkillToy.Freeskating -> R.drawable.image_freeskates_routines
    }
}
