/*
 * Declares one paged call to a fixed Rumble JSON feed and lazily builds a shared Retrofit
 * implementation for it. On its first call, getService builds the client with a Gson that routes
 * every RumbleVideo through RumbleVideoDeserializer, and it caches that client. Every later call
 * returns the cached client.
 */
package com.zalrolor.yotricks.data.API

import com.zalrolor.yotricks.data.API.deserializers.RumbleVideoDeserializer
import com.zalrolor.yotricks.data.models.RumbleVideo
import com.zalrolor.yotricks.data.models.RumbleVideos
import com.google.gson.GsonBuilder
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * [APIRumbleInterface] will be responsible to create the service that will communicate with the Rumble API
 */
interface APIRumbleInterface {
    /**
     * The page argument is added as a query parameter: for example, page 2 appends ?page=2 to the
     * fixed feed path.
     */
    @GET("feeds/syndication/GNw4oumvlzsRhha9HSPH.json")
    @Headers("Content-Type: application/json")
    suspend fun rumbleVideos(@Query("page") page: Int): Response<RumbleVideos>

    companion object {
        var baseServerUrl = "https://rumble.com/"
        // Stays null until the first getService call and is not rebuilt if baseServerUrl changes
        // afterwards.
        private var retrofitService: APIRumbleInterface? = null

        fun getService(): APIRumbleInterface {
            if (retrofitService == null) {
                val gson = GsonBuilder()
                    .registerTypeAdapter(RumbleVideo::class.java, RumbleVideoDeserializer())
                    .create()
                retrofitService =
                    Retrofit.Builder()
                        .baseUrl(baseServerUrl)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()
                        .create(APIRumbleInterface::class.java)
            }
            return retrofitService!!
        }
    }
}
