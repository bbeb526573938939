/*
 * Models a user's profile and progress, with counters for experience and tricks learned, and a
 * display title derived from the level through fixed bands. The two id lists are var so they can
 * be replaced on an existing instance.
 */
package com.zalrolor.yotricks.data.models

/**
 * The trick id lists are nullable, so callers must handle null before reading ids.
 */
data class User(
    val id: Int,
    val nickname: String = "",
    val email: String?,
    val avatarId: Int?,
    val avatarURL: String?,
    var favoriteTricksIds: List<Int>?,
    var masteredTricksIds: List<Int>?,
    val level: Int = 1,
    var experience: Int = 0,
    var numberOfTricksLearned: Int = 0,
    var nextLevelInfo: NextLevelInfo?
) {
  /**
   * Matches level against bands of five from 5 to 199, plus a 2..4 band and a 200..249 band. For
   * example, level 37 falls in 35..39 and yields "Artist". A negative level, or any level above
   * 249, reaches else and yields "Your Highness".
   */
  fun levelTitle(): String = when (level) {
    // Level 0 and the default level 1 both give "Beginner".
    0, 1 -> "Beginner"
    in 2..4 -> "Student"
    in 5..9 -> "Initiate"
    in 10..14 -> "Apprentice"
    in 15..19 -> "Journeyman"
    in 20..24 -> "Enthusiast"
    in 25..29 -> "Ambassador"
    in 30..34 -> "Icon"
    in 35..39 -> "Artist"
    in 40..44 -> "Ninja"
    in 45..49 -> "Mastermind"
    in 50..54 -> "Professional Yoyoer"
    in 55..59 -> "Knight"
    in 60..64 -> "Avenger"
    in 65..69 -> "Warrior"
    in 70..74 -> "Genius"
    in 75..79 -> "Samurai"
    in 80..84 -> "Czar"
    in 85..89 -> "Sensei"
    in 90..94 -> "Hero"
    in 95..99 -> "Beast"
    in 100..104 -> "Wizard"
    in 105..109 -> "Master Initiate"
    in 110..114 -> "Master Apprentice"
    in 115..119 -> "Master Journeyman"
    in 120..124 -> "Master Enthusiast"
    in 125..129 -> "Master Ambassador"
    in 130..134 -> "Master Icon"
    in 135..139 -> "Master Artist"
    in 140..144 -> "Master Ninja"
    in 145..149 -> "Chief Mastermind"
    in 150..154 -> "Master Yoyoer"
    in 155..159 -> "Master Knight"
    in 160..164 -> "Master Avenger"
    in 165..169 -> "Master Warrior"
    in 170..174 -> "Master Genius"
    in 175..179 -> "Master Samurai"
    in 180..184 -> "Master Czar"
    in 185..189 -> "Master Sensei"
    in 190..194 -> "Master Hero"
    in 195..199 -> "Master Beast"
    in 200..249 -> "Master Wizard"
    else -> "Your Highness"
  }
}
