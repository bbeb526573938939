/*
 * Maps news items between the app's New model and a Room table row, with Gson names on the same
 * fields. The secondary constructor copies a New into a row, turning its Date into milliseconds
 * and its skill toy into a string, and toModel turns both back.
 */
package com.zalrolor.yotricks.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.data.models.New
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * NewEntity represents the db model for a new item from the new table
 */
@Entity(tableName = "new")
data class NewEntity(
        @PrimaryKey @ColumnInfo(name = "id") var id: Int = 1,
        @SerializedName("date") @ColumnInfo(name = "date") var timestamp: Long? = null,
        @SerializedName("rumbleFID") @ColumnInfo(name = "rumbleFID") var rumbleFID: Int = 0,
        @SerializedName("title") @ColumnInfo(name = "title") var title: String? = null,
        @SerializedName("content") @ColumnInfo(name = "content") var content: String? = null,
        @SerializedName("featuredImageURL") @ColumnInfo(name = "featured_image_url") var featuredImageURL: String? = null,
        @SerializedName("linkURL") @ColumnInfo(name = "link_url") var linkURL: String? = null,
        @SerializedName("linkText") @ColumnInfo(name = "link_text") var linkText: String? = null,
        @SerializedName("skillToyName") @ColumnInfo(name = "skill_toy") var skillToy: String? = null,
        @SerializedName("posterUrl") @ColumnInfo(name = "poster_url") var posterURL: String = "",
        @SerializedName("sdUrl") @ColumnInfo(name = "play_url") var playURL: String = "",
        @SerializedName("videoSDUrl") @ColumnInfo(name = "video_sd_url") var videoSDURL: String = "",
        @SerializedName("videoHDUrl") @ColumnInfo(name = "video_hd_url") var videoHDURL: String = "") {

    /**
     * NewEntity secondary constructor for converting models into db entities.
     */
    constructor(fromNew: New) : this() {
        // The constructor first runs the primary constructor with all defaults, then overwrites
        // the fields one by one.
        id = fromNew.id
        val date: Date? = fromNew.date
        // A null date stays a null timestamp rather than becoming 0.
        timestamp = date?.time
        title = fromNew.title
        rumbleFID = fromNew.rumbleFID
        content = fromNew.content
        featuredImageURL = fromNew.featuredImageURL
        linkURL = fromNew.linkURL
        linkText = fromNew.linkText
        // Only the string from value() is stored, and toModel rebuilds the SkillToy from it with
        // SkillToy.parse. A null skill toy stays null both ways.
        skillToy = fromNew.skillToy?.value()
        posterURL = fromNew.posterURL
        videoSDURL = fromNew.videoSDURL
        videoHDURL = fromNew.videoHDURL
    }

    /**
     * Converts an entity into a model that represents a new item in the app.
     *
     * @return model New
     */
    fun toModel(): New {
        // A null timestamp becomes Date(0), the epoch. So a New with a null date comes back with a
        // non-null Date(0) after a round trip.
        return New(id, Date(timestamp ?: 0), title, rumbleFID, content, featuredImageURL, linkURL,
                linkText, skillToy?.let { SkillToy.parse(it) }, posterURL, videoSDURL, videoHDURL)
    }
}
