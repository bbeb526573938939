/*
 * Room access to the stored user row. A suspend call reads it once, and LiveData keeps following
 * it as it changes. Each update query rewrites only the named columns of the row with the given
 * user id, and it changes nothing if no row has that id.
 */
package com.zalrolor.yotricks.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The table holds the one logged-in user, so the queries without an id read or remove that row.
 */
@Dao
interface UserDao {
    /**
     * Because of LIMIT 1 and the nullable return type, this gives null when no user is stored.
     */
    @Query("SELECT * FROM userentity LIMIT 1")
    suspend fun getUser(): UserEntity?

    @Query("SELECT * FROM userentity LIMIT 1")
    fun getUserLiveData(): LiveData<UserEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: UserEntity)

    @Query("UPDATE userentity SET user_nick_name =:nickname, user_email =:email WHERE user_id =:userId; ")
    suspend fun updateNicknameAndEmail(userId: Int, nickname: String?, email: String?)

    @Query("UPDATE userentity SET avatar_id =:avatarId, avatar_url =:avatarUrl WHERE user_id =:userId; ")
    suspend fun updateAvatar(userId: Int, avatarId: Int, avatarUrl: String?)

    /**
     * nextLevel is the experience left to the next level, as updateExperience writes it.
     */
    @Query("UPDATE userentity SET user_level =:level, next_level_experience_left =:nextLevel, next_level_percent_complete =:percentComplete WHERE user_id =:userId; ")
    suspend fun updateLevel(userId: Int, level: Int, nextLevel: Int, percentComplete: Double)

    /**
     * Experience, mastered count and progress are written in one statement, so they change
     * together. next_level_experience_needed keeps its old value.
     */
    @Query("UPDATE userentity SET experience =:experience, number_of_tricks_mastered =:numberOfTricksLearned, next_level_experience_left =:experienceLeft, next_level_percent_complete =:percentComplete WHERE user_id =:userId; ")
    suspend fun updateExperience(
        userId: Int, experience: Int, numberOfTricksLearned: Int, experienceLeft: Int, percentComplete: Double
    )

    /**
     * With no WHERE, every row is deleted.
     */
    @Query("DELETE FROM userentity")
    suspend fun removeUser()
}
