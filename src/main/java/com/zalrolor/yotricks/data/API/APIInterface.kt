/*
 * Declares the Retrofit contract for the main trick server and lazily builds one shared
 * implementation of it. Callers read service, which on first access builds a Gson with custom
 * deserializers for the model types and a Retrofit client rooted at baseServerUrl, then caches the
 * result so later reads return the same object. Each endpoint is a suspend function returning
 * Retrofit's Response wrapper, so callers check the status code and body themselves. Authenticated
 * calls take the token as a plain header value, and several calls take a full or relative URL that
 * the caller builds.
 */
package com.zalrolor.yotricks.data.API

import com.zalrolor.yotricks.data.API.deserializers.FavoritedDeserializer
import com.zalrolor.yotricks.data.API.deserializers.LevelUpCategoryDeserializer
import com.zalrolor.yotricks.data.API.deserializers.LoginCredentialsDeserializer
import com.zalrolor.yotricks.data.API.deserializers.MasteredDeserializer
import com.zalrolor.yotricks.data.API.deserializers.MediaInfoDeserializer
import com.zalrolor.yotricks.data.API.deserializers.NewDeserializer
import com.zalrolor.yotricks.data.API.deserializers.TrickFavoritedInfoDeserializer
import com.zalrolor.yotricks.data.API.deserializers.UploadMediaInfoDeserializer
import com.zalrolor.yotricks.data.API.deserializers.UserDeserializer
import com.zalrolor.yotricks.data.models.LevelUpCategory
import com.zalrolor.yotricks.data.models.LoginCredentials
import com.zalrolor.yotricks.data.models.MediaInfo
import com.zalrolor.yotricks.data.models.MediaInfoUpload
import com.zalrolor.yotricks.data.models.New
import com.zalrolor.yotricks.data.models.NextLevelInfo
import com.zalrolor.yotricks.data.models.TrickFavoritedRoot
import com.zalrolor.yotricks.data.models.TrickFavoritedUpdate
import com.zalrolor.yotricks.data.models.TrickMastered
import com.zalrolor.yotricks.data.models.TrickMasteredUpdate
import com.zalrolor.yotricks.data.models.User
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * [APIInterface] will be responsible to create the service that will communicate with the API
 */
interface APIInterface {
    /**
     * The six level-up category calls differ only in path, one per skill toy, and each element of
     * the returned list is parsed by the LevelUpCategory deserializer registered below.
     */
    @GET("yotricks/v2/level-up-categories")
    @Headers("Content-Type: application/json")
    suspend fun levelUpYoyoCategories(): Response<List<LevelUpCategory>>

    @GET("yotricks/v2/level-up-diabolo-categories")
    @Headers("Content-Type: application/json")
    suspend fun levelUpDiaboloCategories(): Response<List<LevelUpCategory>>

    @GET("yotricks/v2/level-up-freeskating-categories")
    @Headers("Content-Type: application/json")
    suspend fun levelUpFreeskatingCategories(): Response<List<LevelUpCategory>>

    @GET("yotricks/v2/level-up-juggling-categories")
    @Headers("Content-Type: application/json")
    suspend fun levelUpJugglingCategories(): Response<List<LevelUpCategory>>

    @GET("yotricks/v2/level-up-hacky-sack-categories")
    @Headers("Content-Type: application/json")
    suspend fun levelUpHackySackCategories(): Response<List<LevelUpCategory>>

    @GET("yotricks/v2/level-up-kendama-categories")
    @Headers("Content-Type: application/json")
    suspend fun levelUpKendamaCategories(): Response<List<LevelUpCategory>>

    /**
     * The category id and page size are fixed in the query string, so this call always asks for at
     * most three posts from that one category.
     */
    @GET("wp/v2/posts?categories=24&per_page=3")
    @Headers("Content-Type: application/json")
    suspend fun latestNew(): Response<List<New>>

    @GET
    @Headers("Content-Type: application/json")
    suspend fun nextLevelInfo(
            @Url url: String,
            @Header("Authentication") token: String
    ): Response<NextLevelInfo>

    @GET
    @Headers("Content-Type: application/json")
    suspend fun masteredList(
            @Url url: String,
            @Header("Authentication") token: String
    ): Response<List<TrickMastered>>

    /**
     * The caller-built URL, sent as a GET, fully determines what is marked. No adapter for
     * TrickMasteredUpdate is registered in the builder below.
     */
    @GET
    @Headers("Content-Type: application/json")
    suspend fun markAsMastered(
            @Url url: String,
            @Header("Authentication") token: String
    ): Response<TrickMasteredUpdate>

    /**
     * The whole favorites reply is handed to FavoritedDeserializer as one TrickFavoritedRoot
     * object, not as a list.
     */
    @GET
    @Headers("Content-Type: application/json")
    suspend fun favoritesList(
            @Url url: String,
            @Header("Authentication") token: String
    ): Response<TrickFavoritedRoot>

    @GET
    @Headers("Content-Type: application/json")
    suspend fun markAsFavorite(
            @Url url: String,
            @Header("Authentication") token: String
    ): Response<TrickFavoritedUpdate>

    @FormUrlEncoded
    @POST("yotricks/v1/authenticate")
    suspend fun requestCredentials(
            @Field("username") email: String,
            @Field("password") password: String
    ): Response<LoginCredentials>

    /**
     * The current token travels in the form field jwt, not in the Authentication header that the
     * other authenticated calls use.
     */
    @FormUrlEncoded
    @POST("yotricks/v1/refresh-token")
    suspend fun renewToken(@Field("jwt") accessToken: String): Response<LoginCredentials>

    /**
     * Retrofit sends a RequestBody argument as it is, with no converter, so the caller must build
     * the JSON body. The raw ResponseBody reply also bypasses Gson.
     */
    @POST("wp/v2/users/register")
    @Headers("Content-Type: application/json")
    suspend fun register(@Body body: RequestBody): Response<ResponseBody>

    @POST("wp/v2/users/lostpassword")
    @Headers("Content-Type: application/json")
    suspend fun forgotPassword(@Body body: RequestBody): Response<ResponseBody>

    /**
     * Changes the current user's resource with PATCH, authenticated by header, using a body that
     * the caller builds.
     */
    @PATCH("wp/v2/users/me")
    @Headers("Content-Type: application/json")
    suspend fun setPassword(
            @Header("Authentication") token: String,
            @Body body: RequestBody
    ): Response<ResponseBody>

    @GET("wp/v2/users/me")
    @Headers("Content-Type: application/json")
    suspend fun selfUserInfo(@Header("Authentication") token: String): Response<User>

    /**
     * Uses POST rather than PATCH, and the updated user comes back parsed by UserDeserializer.
     */
    @POST("wp/v2/users/me")
    @Headers("Content-Type: application/json")
    suspend fun updateSelfUserInfo(
            @Header("Authentication") token: String,
            @Body body: RequestBody
    ): Response<User>

    @GET
    @Headers("Content-Type: application/json")
    suspend fun avatarUrl(
            @Url url: String,
            @Header("Authentication") token: String
    ): Response<MediaInfo>

    @Multipart
    @POST("yotricks/v1/avatar")
    suspend fun uploadAvatar(
            @Header("Authentication") token: String,
            @Part file: MultipartBody.Part
    ): Response<MediaInfoUpload>

    /**
     * retrofitService is built once and reused, so a change to baseServerUrl after the first
     * service read has no effect on the cached service.
     */
    companion object {
        // Stays null until service is first read, and after that holds the single shared
        // implementation.
        private var retrofitService: APIInterface? = null
        // Retrofit only accepts a base URL that ends with a slash. The endpoint paths have no
        // leading slash, so they are added below this URL's last path segment instead of replacing
        // its path.
        var baseServerUrl = "https://tricks.example/wp-json/"

        val service: APIInterface get() {
            if (retrofitService == null) {
                // Each registered deserializer takes over parsing of exactly its class wherever
                // that class appears in a reply, including as list elements.
                val gson: Gson =
                        GsonBuilder()
                                .registerTypeAdapter(New::class.java, NewDeserializer())
                                .registerTypeAdapter(
                                        LevelUpCategory::class.java,
                                        LevelUpCategoryDeserializer()
                                )
                                .registerTypeAdapter(User::class.java, UserDeserializer())
                                .registerTypeAdapter(
                                        MediaInfo::class.java,
                                        MediaInfoDeserializer()
                                )
                                .registerTypeAdapter(
                                        MediaInfoUpload::class.java,
                                        UploadMediaInfoDeserializer()
                                )
                                .registerTypeAdapter(
                                        TrickFavoritedRoot::class.java,
                                        FavoritedDeserializer()
                                )
                                .registerTypeAdapter(
                                        TrickFavoritedUpdate::class.java,
                                        TrickFavoritedInfoDeserializer()
                                )
                                .registerTypeAdapter(
                                        TrickMastered::class.java,
                                        MasteredDeserializer()
                                )
                                .registerTypeAdapter(
                                        LoginCredentials::class.java,
                                        LoginCredentialsDeserializer()
                                )
                                .create()
                // The converter factory uses the customized Gson, so the adapters above apply to
                // every response body that is not a raw ResponseBody.
                retrofitService =
                        Retrofit.Builder()
                                .baseUrl(baseServerUrl)
                                .addConverterFactory(GsonConverterFactory.create(gson))
                                .build()
                                .create(APIInterface::class.java)
            }
            // The non-null assertion holds because the branch above assigns retrofitService
            // whenever it was null.
            return retrofitService!!
        }
    }
}
