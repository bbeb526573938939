/*
 * Lists the skill toys and attaches fixed strings and resources to each one. Each mapping is an
 * exhaustive when over the constant, so adding a constant forces every mapping to be extended.
 * parse reverses value(), and UserSettings stores a toy filter through value().
 */
package com.zalrolor.yotricks

enum class SkillToy {
    Yoyo,
    Kendama,
    HackySack,
    Juggling,
    Diabolo,
    Freeskating;

    fun title() = when (this) {
        Yoyo -> "Yoyo"
        Kendama -> "Kendama"
        HackySack -> "Hacky Sack"
        Juggling -> "Juggling"
        Diabolo -> "Diabolo"
        Freeskating -> "Freeskating"
    }

    /**
     * Lowercase, hyphenated form that parse accepts back. Keep the two lists in step, because a
     * string parse does not match silently becomes Yoyo.
     */
    fun value() = when (this) {
        Yoyo -> "yo-yo"
        Kendama -> "kendama"
        HackySack -> "hacky-sack"
        Juggling -> "juggling"
        Diabolo -> "diabolo"
        Freeskating -> "freeskating"
    }

    fun categoryId() = when (this) {
        Yoyo -> "-1"
        Kendama -> "1163"
        HackySack -> "1291"
        Juggling -> "1297"
        Diabolo -> "1392"
        Freeskating -> "1347"
    }

    fun slug() = when (this) {
        Yoyo -> "yoyo-tricks"
        Kendama -> "kendama-tricks"
        HackySack -> "hacky-sack-tricks"
        Juggling -> "juggling-tricks"
        Diabolo -> "diabolo-tricks"
        Freeskating -> "freeskating-tricks"
    }

    /**
     * Each URL is contentServerUrl with a path appended directly, so contentServerUrl must end
     * with a slash for the result to be a well-formed URL.
     */
    fun thumbnailUrl() = when (this) {
        Yoyo -> "${ProjectStatics.contentServerUrl}yo-yo/yoyo-level-up.jpg"
        Kendama -> "${ProjectStatics.contentServerUrl}kendama/kendama-level-up.jpg"
        HackySack -> "${ProjectStatics.contentServerUrl}hacky-sack/hacky-sack-level-up.jpg"
        Juggling -> "${ProjectStatics.contentServerUrl}juggling/juggling-level-up.jpg"
        Diabolo -> "${ProjectStatics.contentServerUrl}diabolo/diabolo-level-up.jpg"
        Freeskating -> "${ProjectStatics.contentServerUrl}freeskating/freeskating-level-up.jpg"
    }

    fun iconResourceId() = when (this) {
        Yoyo -> R.drawable.ic_yoyo
        Kendama -> R.drawable.ic_kendama
        HackySack -> R.drawable.ic_hacky_sack
        Juggling -> R.drawable.ic_juggling
        Diabolo -> R.drawable.ic_diabolo
        Freeskating -> R.drawable.ic_freeskates
    }

    /**
     * Positions run 1 to 6 in declaration order, which equals ordinal + 1. A new constant needs
     * its own explicit position here.
     */
    fun position() = when (this) {
        Yoyo -> 1
        Kendama -> 2
        HackySack -> 3
        Juggling -> 4
        Diabolo -> 5
        Freeskating -> 6
    }

    companion object {
        /**
         * Unknown or misspelt strings fall back to Yoyo rather than null. For example,
         * parse("yoyo") also returns Yoyo, but through the else branch, so callers cannot tell a
         * bad value apart from a real yo-yo.
         */
        fun parse(type: String) = when (type) {
            "yo-yo" -> Yoyo
            "kendama" -> Kendama
            "hacky-sack" -> HackySack
            "juggling" -> Juggling
            "diabolo" -> Diabolo
            "freeskating" -> Freeskating
            else -> Yoyo
        }
    }
}
