package com.zalrolor.yotricks.data.database

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalrolor.yotricks.data.models.RumbleVideo
import com.google.gson.annotations.SerializedName

/**
 * RumbleVideoEntity represents the db model for a RumbleVideo item from the rumble_video table
 */
@Entity(tableName = "rumble_video")
data class RumbleVideoEntity(
    @PrimaryKey @NonNull var fid: Int = 1,
    @SerializedName("vid") @ColumnInfo(name = "vid") @NonNull var vid: String = "",
    @SerializedName("videoSD") @ColumnInfo(name = "video_sd") var videoSD: String? = null,
    @SerializedName("videoHD") @ColumnInfo(name = "video_hd") var videoHD: String? = null) {

  /**
   * RumbleVideoEntity secondary constructor for converting models into db entities.
   */
  constructor(fromRumbleVideo: RumbleVideo) : this() {
    // The fid is the primary key, so with the REPLACE insert a video with the same fid overwrites
    // the stored row.
    fid = fromRumbleVideo.fid
    vid = fromRumbleVideo.vid
    videoSD = fromRumbleVideo.videoSD
    videoHD = fromRumbleVideo.videoHD
  }

  /**
   * Converts an entity into a model that represents a rumble video item in the app.
   *
   * @return RumbleVideo
   */
  fun toModel(): RumbleVideo {
    // Arguments are positional in the order fid, vid, videoSD, videoHD, and the two video strings
    // stay nullable.
    return RumbleVideo(fid, vid, videoSD, videoHD)
  }
}
