/*
 * Maps a trick between the domain Trick model and one row of the Room table tricks. The secondary
 * constructor copies a Trick into a new entity that starts from the default values, and toModel
 * builds a Trick back from the stored columns, so saving and then loading a trick passes through
 * both in turn. The list columns rely on the Converters class named in the TypeConverters
 * annotation, and the toy kind is stored as text.
 */
package com.zalrolor.yotricks.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.data.models.Trick

/**
 * Entity class for complex objects for a yoyo Trick.
 *
 * > Table: tricks
 */
@Entity(tableName = "tricks")
@TypeConverters(Converters::class)
data class TrickEntity(
  @PrimaryKey
  var id: Int = 0,

  @ColumnInfo(name = "rumble_fid")
  var rumbleFID: Int = 0,

  @ColumnInfo(name = "level_up_categories")
  var levelUpCategoriesIds: List<Int> = emptyList(),

  @ColumnInfo(name = "is_latest")
  var isLatest: Boolean = false,

  @ColumnInfo(name = "latest_position")
  var latestPosition: Int = 0,

  @ColumnInfo(name = "position")
  var position: Int = 0,

  @ColumnInfo(name = "experience")
  var experience: Int = 0,

  @ColumnInfo(name = "duration")
  var duration: Int = 0,

  @ColumnInfo(name = "difficulty")
  var difficulty: String = "",

  @ColumnInfo(name = "title")
  var title: String = "",

  @ColumnInfo(name = "permalink")
  var permalink: String = "",

  @ColumnInfo(name = "product_id")
  var productId: Int? = 0,

  @ColumnInfo(name = "product_title")
  var productTitle: String? = "",

  @ColumnInfo(name = "product_url")
  var productURL: String? = "",

  @ColumnInfo(name = "product_poster_url")
  var productPosterURL: String? = "",

  @ColumnInfo(name = "related_tricks")
  var relatedTricksIds: List<Int> = emptyList(),

  @ColumnInfo(name = "has_used_yoyo")
  var hasUsedYoyo: Boolean = false,

  @ColumnInfo(name = "poster_name")
  var posterName: String = "",

  @ColumnInfo(name = "play_name")
  var playName: String = "",

  @ColumnInfo(name = "video_sd_url")
  var videoSDURL: String = "",

  @ColumnInfo(name = "video_hd_url")
  var videoHDURL: String = "",

  @ColumnInfo(name = "youtube_id")
  var youTubeId: String? = null,

  @ColumnInfo(name = "is_favorite")
  var isFavorite: Boolean = false,

  @ColumnInfo(name = "mastered")
  var isMastered: Boolean = false,

  @ColumnInfo(name = "skill_toy")
  var trickType: String = SkillToy.Yoyo.value(),

  @ColumnInfo(name = "disableMirror")
  var disableMirror: Boolean = false

) {

  // Starts from the no-argument defaults, then overwrites fields from the Trick. latestPosition,
  // position, playName, isFavorite and isMastered are not copied, so they stay at 0, an empty
  // string or false, and a favorite or mastered flag set on the Trick does not reach the entity.
  constructor(fromTrick: Trick) : this() {
    id = fromTrick.id
    rumbleFID = fromTrick.rumbleFID
    levelUpCategoriesIds = fromTrick.levelUpCategoriesIds
    isLatest = fromTrick.isLatest
    experience = fromTrick.experience
    difficulty = fromTrick.difficulty
    duration = fromTrick.duration
    title = fromTrick.title
    permalink = fromTrick.permalink
    productId = fromTrick.productId
    productTitle = fromTrick.productTitle
    productURL = fromTrick.productURL
    productPosterURL = fromTrick.productPosterURL
    relatedTricksIds = fromTrick.relatedTricksIds
    hasUsedYoyo = fromTrick.hasUsedYoyo
    posterName = fromTrick.posterName
    videoSDURL = fromTrick.videoSDURL
    videoHDURL = fromTrick.videoHDURL
    // The toy kind is kept as the text returned by value(), and toModel turns it back into a
    // SkillToy with SkillToy.parse.
    trickType = fromTrick.skillToy.value()
    disableMirror = fromTrick.disableMirror
    // The column is nullable, so a null copied here is stored as null until toModel reads it.
    youTubeId = fromTrick.youTubeId
  }

  // Builds a Trick from this row without passing latestPosition, position or playName. A null
  // youTubeId becomes an empty string, so a row with a null id and a row with an empty id produce
  // the same model.
  fun toModel(): Trick = Trick(
    id = id,
    rumbleFID = rumbleFID,
    levelUpCategoriesIds = levelUpCategoriesIds,
    isLatest = isLatest,
    experience = experience,
    duration = duration,
    difficulty = difficulty,
    title = title,
    permalink = permalink,
    productId = productId,
    productTitle = productTitle,
    productURL = productURL,
    productPosterURL = productPosterURL,
    relatedTricksIds = relatedTricksIds,
    hasUsedYoyo = hasUsedYoyo,
    posterName = posterName,
    videoSDURL = videoSDURL,
    videoHDURL = videoHDURL,
    isFavorite = isFavorite,
    isMastered = isMastered,
    skillToy = SkillToy.parse(trickType),
    disableMirror = disableMirror,
    youTubeId = youTubeId ?: ""
  )
}
