package com.zalrolor.yotricks.data.API

import com.zalrolor.yotricks.SkillToy
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * [APIDownloadInterface] will be responsible to download files from the server
 */
interface APIDownloadInterface {

    @GET
    @Streaming
    suspend fun downloadFileByUrl(@Url fileUrl: String): Response<ResponseBody>

    /**
     * The [downloadTrickVideo] downloads a trick video from the url provided
     *
     * @param videoUrl is the url of the video we want to download
     * @return a response body of the server response
     */
    @GET
    @Streaming
    suspend fun downloadTrickVideo(@Url videoUrl: String): Response<ResponseBody>

    companion object {
        var baseServerUrl = "https://tricks.example/"
        // The trailing slash is needed: Retrofit rejects a base url that does not end in "/".
        private fun baseDocumentsUrl(skillToy: SkillToy): String {
            return baseServerUrl + skillToy.value() + "/"
        }

        // Builds a new Retrofit instance on every call, with the base url taken from the given
        // skill toy.
        fun getService(skillToy: SkillToy): APIDownloadInterface {
            return Retrofit.Builder()
                .baseUrl(baseDocumentsUrl(skillToy))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIDownloadInterface::class.java)
        }

        // baseUrl must end in "/" or Retrofit throws. No converter is added, so only raw
        // ResponseBody results can be read through this service.
        fun getVideoDownloadService(baseUrl: String): APIDownloadInterface {
            val client: OkHttpClient.Builder = OkHttpClient.Builder()
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .build()
                .create(APIDownloadInterface::class.java)
        }
    }
}
