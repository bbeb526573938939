package com.zalrolor.yotricks.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.zalrolor.yotricks.MainApplication
import java.io.File
import java.io.FileOutputStream

object ImageHelper {

    private const val MAX_SIZE = 1024

    /**
     * Decodes the file:// image, scales it down to at most MAX_SIZE px on its longer side and
     * writes it as JPEG into the cache directory.
     */
    fun compress(uri: Uri): File {
        val path = uri.path!!
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        var sampleSize = 1
        // This picks the largest power of two that keeps the longer side at or above MAX_SIZE. For
        // example, 4000 px gives sample size 2 and decodes at 2000 px.
        while (maxOf(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIZE) sampleSize *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
        // For 2048 x 1536, the sample size is 2, which decodes to 1024 x 768, so scale is 1 and no
        // extra scaling runs.
        val scale = MAX_SIZE.toFloat() / maxOf(bitmap.width, bitmap.height)
        val scaled = if (scale < 1) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        } else bitmap
        // Each call writes a new file named by the current time; nothing here removes earlier
        // ones.
        val file = File(MainApplication.ctx!!.cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { scaled.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return file
    }
}
