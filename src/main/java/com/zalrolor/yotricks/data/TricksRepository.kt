/*
 * Downloads trick data and trick videos for a skill toy, stores them in the app's private files,
 * and serves trick queries from the database. For catalogue data, downloadTricksData saves the zip
 * through saveToDisk; only after a Success status does it run unpackZip and then processFiles,
 * since each step reads the files the previous one wrote. processFiles parses the extracted JSON
 * and hands the categories and latest tricks to BrowseCategoryRepository for insertion. Video
 * downloads go through the same saveToDisk flow, and the caller sees its Progress and final status
 * values. The query functions just delegate to the tricks DAO.
 */
package com.zalrolor.yotricks.data

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import com.zalrolor.yotricks.MainApplication
import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.data.API.APIDownloadInterface
import com.zalrolor.yotricks.data.API.deserializers.BrowseCategoryDeserializer
import com.zalrolor.yotricks.data.API.deserializers.TrickDeserializer
import com.zalrolor.yotricks.data.database.AppDatabase
import com.zalrolor.yotricks.data.database.DatabaseManager
import com.zalrolor.yotricks.data.database.TrickEntity
import com.zalrolor.yotricks.data.models.BrowseCategoriesArray
import com.zalrolor.yotricks.data.models.BrowseCategory
import com.zalrolor.yotricks.data.models.LatestTricksArray
import com.zalrolor.yotricks.data.models.Trick
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException

object TricksRepository {
    /**
     * File names are shared by all three download steps. The zip is saved as "<skillToy.value()>-"
     * plus zipName, and each zip entry is written with that same prefix. The two JSON names must
     * therefore match entry names inside the zip, or processFiles finds no file.
     */
    private val db: AppDatabase = DatabaseManager.db
    private const val zipName = "tricks-and-categories2019.zip"
    private const val allTricksDocumentName = "super2019.json"
    private const val recentTricksDocumentName = "videofeed-recent2019.json"

    // region Download Tricks
    suspend fun downloadTricksData(skillToy: SkillToy) {
        try {
            val apiService = APIDownloadInterface.getService(skillToy)
            val response = apiService.downloadFileByUrl(zipName)
            response.body()?.let {
                // Prefixing the file with the skill toy's value keeps each toy's downloads apart
                // from the others in the same files directory.
                saveToDisk(it, "${skillToy.value()}-$zipName").collect { downloadStatus ->
                    if (downloadStatus is DownloadStatus.Success) {
                        unpackZip(skillToy)
                        processFiles(skillToy)
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * The flow relays every status from saveToDisk. A response with no body emits Error wrapping
     * an HttpException built from that response, and any thrown exception is emitted as Error too,
     * so collectors get failures as values rather than exceptions.
     */
    suspend fun downloadTricksVideo(trickId: Int, trickUrl: URL): Flow<DownloadStatus> = flow {
        try {
            // A separate service is built per video from the URL's own protocol and authority, so
            // videos can come from a host other than the data API.
            val service = APIDownloadInterface.getVideoDownloadService("${trickUrl.protocol}://${trickUrl.authority}")
            val response = service.downloadTrickVideo(trickUrl.path)
            response.body()?.let {
                saveToDisk(it, "${trickId}.mp4").collect { status ->
                    // The trick is recorded as downloaded only once the file is saved.
                    if (status is DownloadStatus.Success) TrickDownloadManager.addTrickIdAsDownload(trickId)
                    emit(status)
                }
            } ?: emit(DownloadStatus.Error(HttpException(response)))
        } catch (e: Exception) {
            emit(DownloadStatus.Error(e))
        }
    }

    /**
     * Emits one Progress value per chunk read, then exactly one final Success or Error. Callers
     * act only on that final Success.
     */
    private suspend fun saveToDisk(body: ResponseBody, filename: String): Flow<DownloadStatus> = flow {
        var input: InputStream? = null
        var output: FileOutputStream? = null
        var downloadStatus: DownloadStatus
        try {
            input = body.byteStream()
            // Bytes go to a "temp_" file, which is renamed to the real name only after the read
            // loop reaches end of stream. A partial download therefore never has the final file
            // name.
            output = MainApplication.ctx!!.openFileOutput("temp_$filename", Context.MODE_PRIVATE)
            try {
                val data = ByteArray(1024 * 16)
                var count: Int
                var progress = 0.0
                val fileSize = body.contentLength()
                count = input.read(data)
                while (count != -1) {
                    output.write(data, 0, count)
                    progress += count
                    // The percentage is the running byte total over contentLength. For example,
                    // with a 65536-byte body and reads that each fill the 16384-byte buffer, the
                    // emitted values are 25, 50, 75 and 100.
                    val percentComplete = ((progress / fileSize.toDouble()) * 100).toInt()
                    emit(DownloadStatus.Progress(percentComplete))
                    Log.d("YoYoTricks", "file download: $progress of $fileSize")
                    count = input.read(data)
                }
                val destinationFile = File(MainApplication.ctx!!.filesDir, filename)
                File(MainApplication.ctx!!.filesDir, "temp_$filename").renameTo(destinationFile)
                output.flush()
                downloadStatus = DownloadStatus.Success
            } catch (e: IOException) {
                downloadStatus = DownloadStatus.Error(e)
            } finally {
                input?.close()
                output?.close()
            }
        } catch (e: IOException) {
            downloadStatus = DownloadStatus.Error(e)
        }
        emit(downloadStatus)
    }

    /**
     * Runs on the IO dispatcher. Each entry is copied in 4096-byte reads until read returns -1,
     * which marks the end of the current entry. The next entry is then fetched until nextEntry is
     * null.
     */
    private suspend fun unpackZip(skillToy: SkillToy) = withContext(Dispatchers.IO) {
        val fis = MainApplication.ctx!!.openFileInput("${skillToy.value()}-$zipName")
        val zis = ZipInputStream(BufferedInputStream(fis))
        try {
            var ze: ZipEntry? = zis.nextEntry
            val buffer = ByteArray(4096)

            while (ze != null) {
                val fileName = ze.name
                MainApplication.ctx!!.openFileOutput("${skillToy.value()}-$fileName", Context.MODE_PRIVATE).use { fout ->
                    while (true) {
                        val count = zis.read(buffer)
                        if (count == -1) {
                            break
                        }
                        fout.write(buffer, 0, count)
                    }
                }
                zis.closeEntry()
                ze = zis.nextEntry
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            zis.close()
        }
    }

    /**
     * Either JSON file being absent, or failing to parse, returns early, so nothing is inserted
     * for this skill toy.
     */
    private suspend fun processFiles(skillToy: SkillToy) = withContext(Dispatchers.IO) {
        val allTricksJsonArrayString = try {
            MainApplication.ctx!!.openFileInput("${skillToy.value()}-$allTricksDocumentName").bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext
        }

        val gson = GsonBuilder()
            .registerTypeAdapter(BrowseCategory::class.java, BrowseCategoryDeserializer())
            .registerTypeAdapter(Trick::class.java, TrickDeserializer())
            .create()

        val allTricksData: BrowseCategoriesArray
        try {
            allTricksData = gson.fromJson(allTricksJsonArrayString, BrowseCategoriesArray::class.java)
        } catch (e: Exception) {
            val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
            // The report records the saved zip's size and the JSON text length next to the parse
            // exception, which helps tell a truncated download apart from malformed content.
            firebaseCrashlytics.setCustomKey("zipSize", File("${MainApplication.ctx!!.filesDir.path}/${skillToy.value()}-$zipName").length())
            firebaseCrashlytics.setCustomKey("jsonSize", allTricksJsonArrayString.length)
            firebaseCrashlytics.recordException(e)
            return@withContext
        }


        val browseCategories = BrowseCategory.encapsulateIntoParentCategory(allTricksData.browse, skillToy)

        val latestTricksJsonArrayString = try {
            // The recent-tricks file is read for every skill toy, not just Yoyo, so a missing file
            // aborts processing even when its contents would be ignored.
            MainApplication.ctx!!.openFileInput("${skillToy.value()}-$recentTricksDocumentName").bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext
        }

        val latestTricks: List<Trick> = try {
            when (skillToy) {
                // Only Yoyo parses the latest-tricks list. Any other skill toy inserts an empty
                // list.
                SkillToy.Yoyo -> gson.fromJson(latestTricksJsonArrayString, LatestTricksArray::class.java).latest
                else -> listOf()
            }
        } catch (e: Exception) {
            return@withContext
        }

        BrowseCategoryRepository.insertBrowseCategoriesAndTricksToDatabase(skillToy, browseCategories, latestTricks)
    }
    // endregion

    // region Database Calls
    suspend fun areTricksStored(): Boolean {
        return db.tricksDao().areTricksStored()
    }

    fun getLatestTricks(): LiveData<List<TrickEntity>> {
        return db.tricksDao().getLatestTricks()
    }

    fun getTricksForBrowseCategory(browseCategorySlug: String): LiveData<List<TrickEntity>> {
        return db.tricksDao().getTricksForBrowseCategory(browseCategorySlug)
    }

    fun getTricksForLevelUpCategory(levelUpCategoryId: Int): LiveData<List<TrickEntity>> {
        // The Int id is converted to a String because this DAO query takes the category id as
        // text.
        return db.tricksDao().getTricksForLevelUpCategoryOrderedByExperience(levelUpCategoryId.toString())
    }

    fun getTrickById(trickId: Int): Pair<LiveData<TrickEntity>, LiveData<List<TrickEntity>>> {
        // The trick and its related tricks come back as two separate LiveData objects, so each
        // must be observed on its own.
        return Pair(db.tricksDao().getTrickById(trickId), db.tricksDao().getRelatedTricks(trickId))
    }

    suspend fun getTricksByIds(trickIds: List<Int>): List<TrickEntity> {
        return db.tricksDao().getTrickByIds(trickIds)
    }

    fun getTricksForLevelUpCategory(levelUpCategoryId: String, containingText: String): LiveData<List<TrickEntity>> {
        // Empty text selects the unfiltered alphabetical query. Otherwise the text is wrapped in %
        // wildcards on both sides for the filtered query.
        return if (containingText.isEmpty()) db.tricksDao().getTricksForLevelUpCategoryOrderedAlphabetically(levelUpCategoryId) else
            db.tricksDao().getTricksForLevelUpCategoryAlphabetically(levelUpCategoryId, "%$containingText%")
    }

    suspend fun getTricksContainingText(text: String): List<Trick> {
        // The same %-wrapping applies here, and each matching entity is converted to the Trick
        // model before it is returned.
        return db.tricksDao().getTricksContainingText("%$text%").map { trickEntity -> trickEntity.toModel() }
    }
    // endregion
}
