/*
 * Reads and writes the user's favorite and mastered trick lists, which are kept in
 * UserFavoriteTrickEntity and UserMasteredTrickEntity, with a matching set of methods for each
 * table. The LiveData properties and the text-filtered queries return lists that Room runs again
 * whenever the table changes. The suspend methods run once on a coroutine, and they cover id
 * lookups, clearing a table, removing one trick, flag updates and inserts. Every insert uses
 * REPLACE, so writing a conflicting row again overwrites it instead of failing.
 */
package com.zalrolor.yotricks.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Database access for the user's favorite and mastered tricks.
 */
@Dao
interface FavoritesDao {
    @get:Query("SELECT * FROM UserFavoriteTrickEntity")
    val favoriteTricks: LiveData<List<TrickEntity>>

    /**
     * Each side of the OR is a substring match, so the text "loop" matches any name or description
     * that contains it. An empty text becomes '%%', which matches every row whose name or
     * description is not null.
     */
    @Query("SELECT * FROM UserFavoriteTrickEntity WHERE description LIKE '%'||:containingText||'%' OR name LIKE '%'||:containingText||'%'")
    fun getFavoriteTricks(containingText: String): LiveData<List<TrickEntity>>

    @get:Query("SELECT * FROM UserMasteredTrickEntity")
    val masteredTricks: LiveData<List<TrickEntity>>

    @Query("SELECT * FROM UserMasteredTrickEntity WHERE description LIKE '%'||:containingText||'%' OR name LIKE '%'||:containingText||'%'")
    fun getMasteredTricks(containingText: String): LiveData<List<TrickEntity>>

    /**
     * Returns a one-time snapshot, not LiveData, so later changes to the table are not seen by the
     * caller.
     */
    @Query("SELECT id FROM UserFavoriteTrickEntity")
    suspend fun getFavoriteTricksIds(): List<Int>

    @Query("SELECT id FROM UserMasteredTrickEntity")
    suspend fun getMasteredTricksIds(): List<Int>

    @Query("DELETE FROM UserFavoriteTrickEntity")
    suspend fun removeAllUserFavoriteTricks()

    @Query("DELETE FROM UserMasteredTrickEntity")
    suspend fun removeAllUserMasteredTricks()

    @Query("DELETE FROM UserFavoriteTrickEntity WHERE id = :trickId")
    suspend fun removeUserFavoriteTrick(trickId: Int)

    @Query("DELETE FROM UserMasteredTrickEntity WHERE id = :trickId")
    suspend fun removeUserMasteredTrick(trickId: Int)

    /**
     * If no row has trickId, the UPDATE changes nothing and does not insert a row.
     */
    @Query("UPDATE UserFavoriteTrickEntity SET isFavorite = :isFavorite WHERE id = :trickId")
    suspend fun updateFavoriteTrick(trickId: Int, isFavorite: Boolean)

    @Insert(
        onConflict = OnConflictStrategy.REPLACE
    )
    suspend fun insertUserMasteredTrick(userMasteredTrickEntity: UserMasteredTrickEntity)

    @Insert(
        onConflict = OnConflictStrategy.REPLACE
    )
    suspend fun insertUserFavoriteTrick(userFavoriteTrickEntity: UserFavoriteTrickEntity)

    @Insert(
        onConflict = OnConflictStrategy.REPLACE
    )
    suspend fun insertUserFavoriteTricks(userFavoriteTricksEntities: List<UserFavoriteTrickEntity>)

    @Insert(
        onConflict = OnConflictStrategy.REPLACE
    )
    suspend fun insertUserMasteredTricks(userMasteredTricksEntities: List<UserMasteredTrickEntity>)

    @Query("UPDATE UserMasteredTrickEntity SET isMastered = :isMastered WHERE id = :trickId")
    suspend fun updateMasteredTrick(trickId: Int, isMastered: Boolean)
}
