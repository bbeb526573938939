/*
 * Keeps a local cache of news items. fetchNews downloads the latest news, insertNews adds video
 * URLs from a lookup for each item and writes the batch, and getNews and getLatestNew read that
 * cache as LiveData. Any failure in fetchNews is swallowed, so the cache keeps its previous
 * contents.
 */
package com.zalrolor.yotricks.data

import androidx.lifecycle.LiveData
import com.zalrolor.yotricks.data.API.APIInterface
import com.zalrolor.yotricks.data.database.DatabaseManager
import com.zalrolor.yotricks.data.database.NewEntity
import com.zalrolor.yotricks.data.models.New

object NewRepository {
    private val db = DatabaseManager.db

    private val api = APIInterface.service

    suspend fun fetchNews() {
        try {
            val newsResponse = api.latestNew()
            if (newsResponse.isSuccessful) {
                newsResponse.body()?.also { news ->
                    insertNews(news)
                }
            }
        } catch(e: Exception) {
            // empty
        }
    }

    private suspend fun insertNews(news: List<New>) {
        val newsEntities = news.map { new ->
            NewEntity(new).also {
                // Items are looked up one at a time before the single insert; if no video is
                // found, both URLs are set to empty strings instead of null.
                val rumbleVideo = RumbleVideoRepository.getRumbleVideo(new.rumbleFID)
                it.videoSDURL = rumbleVideo?.videoSD ?: ""
                it.videoHDURL = rumbleVideo?.videoHD ?: ""
            }

        }
        db.newDao().insertNews(newsEntities)
    }

    fun getNews(): LiveData<List<NewEntity>> {
        return db.newDao().getNews()
    }

    fun getLatestNew(): LiveData<NewEntity?> {
        return db.newDao().getLatestNew()
    }
}
