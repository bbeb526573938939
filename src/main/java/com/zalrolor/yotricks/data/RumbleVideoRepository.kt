/*
 * Loads video lists from the remote API batch by batch, and saves or reads them as entities
 * through the database DAO; the network and database paths share nothing beyond the two
 * object-level handles.
 */
package com.zalrolor.yotricks.data

import com.zalrolor.yotricks.data.API.APIRumbleInterface
import com.zalrolor.yotricks.data.database.DatabaseManager
import com.zalrolor.yotricks.data.database.RumbleVideoEntity
import com.zalrolor.yotricks.data.models.RumbleVideo

object RumbleVideoRepository {

    // Database
    private val db = DatabaseManager.db

    // API
    private val api = APIRumbleInterface.getService()

    suspend fun getRumbleVideos(): List<RumbleVideo> {
        return try {
            // Starting at page 1, the recursion reads pages 1 to 6, then 7 to 12, and so on; any
            // exception that escapes it gives an empty list instead of the results gathered so
            // far.
            getRumbleVideos(1)
        } catch (e: Exception) {
            emptyList()
        }
    }

    // Fetches six pages at a time and keeps going while every page returned results
    private suspend fun getRumbleVideos(page: Int): List<RumbleVideo> {
        val results = ArrayList<RumbleVideo>()
        var success = true
        for (rumblePage in page..page + 5) {
            try {
                api.rumbleVideos(rumblePage).body()!!.results!!.let {
                    results.addAll(it)
                    // An empty page does not stop the later pages of the same batch from being
                    // requested, and their results are still kept; it only prevents the next
                    // batch.
                    if (it.isEmpty()) success = false
                }
            } catch (e: Exception) {
                // A null body, null results or a thrown request also ends paging after the current
                // batch.
                success = false
            }
        }
        return if (success) {
            results.addAll(getRumbleVideos(page + 6))
            results
        } else results
    }

    suspend fun insertRumbleVideos(rumbleVideos: List<RumbleVideo>) {
        // Each model is wrapped in an entity before the single DAO insert call.
        db.rumbleVideoDao().insertRumbleVideos(rumbleVideos.map { RumbleVideoEntity(it) })
    }

    // Local Database
    suspend fun getAllRumbleVideos(): List<RumbleVideoEntity> {
        return db.rumbleVideoDao().getAllRumbleVideos()
    }

    suspend fun getRumbleVideo(fid: Int): RumbleVideoEntity? {
        return db.rumbleVideoDao().getRumbleVideo(fid)
    }
}
