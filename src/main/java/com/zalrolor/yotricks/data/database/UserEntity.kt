/*
 * Room row for the user, with conversion to and from the User model. The secondary constructor
 * copies a User field by field. It takes the next-level values only where they are present and
 * keeps the default of 0 elsewhere. toModel rebuilds a User from the stored columns.
 */
package com.zalrolor.yotricks.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalrolor.yotricks.data.models.NextLevelInfo
import com.zalrolor.yotricks.data.models.User

@Entity(tableName = "userentity")
data class UserEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "user_id") var id: Int = 0,
    @ColumnInfo(name = "user_nick_name") var nickname: String = "",
    @ColumnInfo(name = "user_email") var email: String? = null,
    @ColumnInfo(name = "avatar_id") var avatarId: Int? = null,
    @ColumnInfo(name = "avatar_url") var avatarURL: String? = null,
    @ColumnInfo(name = "user_level") var level: Int = 1,
    @ColumnInfo(name = "experience") var experience: Int = 0,
    @ColumnInfo(name = "number_of_tricks_mastered") var numberOfTricksLearned: Int = 0,
    @ColumnInfo(name = "next_level_experience_left") var nextLevelExperienceLeft: Int = 0,
    @ColumnInfo(name = "next_level_experience_needed") var nextLevelExperienceNeeded: Int = 0,
    @ColumnInfo(name = "next_level_percent_complete") var nextLevelPercentComplete: Double = 0.0
) {

    /**
     * Starts from the default row and then overwrites it. An id of 0 lets Room generate the key,
     * because the key is autoGenerate. Any other id makes insertUser with REPLACE overwrite the
     * row with that id.
     */
    constructor(fromUser: User) : this() {
        id = fromUser.id
        nickname = fromUser.nickname
        email = fromUser.email
        avatarId = fromUser.avatarId
        avatarURL = fromUser.avatarURL
        level = fromUser.level
        experience = fromUser.experience
        numberOfTricksLearned = fromUser.numberOfTricksLearned
        // Example: if nextLevelInfo is null, or its experienceLeft is null,
        // next_level_experience_left stays 0.
        fromUser.nextLevelInfo?.experienceLeft?.let { nextLevelExperienceLeft = it }
        fromUser.nextLevelInfo?.experienceNeeded?.let { nextLevelExperienceNeeded = it }
        fromUser.nextLevelInfo?.percentComplete?.let { nextLevelPercentComplete = it }
    }

    fun toModel(): User {
        val info = NextLevelInfo(nextLevelExperienceNeeded, nextLevelExperienceLeft, nextLevelPercentComplete)
        // User's two list arguments are not stored in this row, so every call passes new empty
        // lists.
        return User(id, nickname, email, avatarId, avatarURL, mutableListOf(), mutableListOf(), level, experience, numberOfTricksLearned, info)
    }
}
