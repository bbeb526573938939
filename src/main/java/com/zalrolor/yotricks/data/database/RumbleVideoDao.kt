package com.zalrolor.yotricks.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Database Access Object (Dao) for the RumbleVideo table.
 */
@Dao
interface RumbleVideoDao {

  /**
   * Gets one RumbleVideoEntity associated with the passed in fid.
   *
   * @return RumbleVideoEntity, or null when no row has this fid
   */
  @Query("SELECT * FROM rumble_video WHERE fid = :fid")
  suspend fun getRumbleVideo(fid: Int): RumbleVideoEntity?

  /**
   * Gets all the RumbleVideoEntities.
   *
   * @return RumbleVideoEntities
   */
  @Query("SELECT * FROM rumble_video")
  suspend fun getAllRumbleVideos(): List<RumbleVideoEntity>

  /**
   * Adds RumbleVideoEntities.
   *
   * @param rumbleVideoEntities list of videos to add to DB.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertRumbleVideos(rumbleVideoEntities: List<RumbleVideoEntity>)
}
