package com.zalrolor.yotricks.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import coil.api.load
import com.zalrolor.yotricks.databinding.ViewShareProfileBinding
import java.io.File
import java.io.FileOutputStream

/**
 * Off-screen profile card that is drawn into a bitmap and shared as an image.
 */
class ShareProfileView(context: Context, attributes: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attributes, defStyleAttr) {

    /**
     * The card inflates straight into this FrameLayout, so measuring and drawing this view covers
     * it.
     */
    var binding = ViewShareProfileBinding.inflate(LayoutInflater.from(context), this, true)

    fun setNick(nick: String) {
        binding.nickNameText.text = nick
    }

    fun setLevelTitle(levelTitle: String) {
        binding.rangeText.text = levelTitle
    }

    fun setExperience(experience: Int) {
        binding.experienceText.text = experience.toString()
    }

    fun setLevel(level: Int) {
        binding.levelText.text = level.toString()
    }

    fun setMasteredTricks(masteredTricks: Int) {
        binding.masteredTricksText.text = masteredTricks.toString()
    }

    /**
     * Loads the avatar and reports whether it succeeded; without an url the layout's default
     * image stays and the load counts as successful.
     */
    fun setAvatar(url: String?, callback: (ShareProfileView, Boolean) -> Unit) {
        if (url == null) {
            callback(this, true)
            return
        }
        binding.circleImageView.load(url) {
            // A software bitmap, so the view can be drawn on a bitmap canvas
            allowHardware(false)
            // Exactly one of these fires per load, so the callback runs once whether the image
            // arrives or not.
            listener(
                onError = { _, _ -> callback(this@ShareProfileView, false) },
                onSuccess = { _, _ -> callback(this@ShareProfileView, true) },
            )
        }
    }

    /**
     * Lays the view out at the screen width and its own height, then draws it into a bitmap.
     */
    fun createBitmapFromView(): Bitmap {
        // The width is fixed to the screen width, and the unspecified height lets the card grow as
        // tall as its content needs.
        measure(
            MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        // A view that was never attached gets no layout on its own, and without this step draw
        // would paint nothing.
        layout(0, 0, measuredWidth, measuredHeight)
        // ARGB_8888 takes 4 bytes per pixel. For example, 1080 x 600 comes to about 2.6 MB.
        val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Writes the bitmap as PNG into the cache and returns a content uri that other apps may read.
     */
    fun saveImage(bitmap: Bitmap): Uri? {
        val imagesFolder = File(context.cacheDir, "images")
        return try {
            // mkdirs returns false when the folder already exists, which is why its result is
            // ignored.
            imagesFolder.mkdirs()
            // The fixed name means every share overwrites the previous image.
            val file = File(imagesFolder, "shared_profile.png")
            // PNG is lossless, so the quality value 100 has no effect.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The authority must match a FileProvider whose paths include cache/images. Otherwise
            // getUriForFile throws and null is returned.
            FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        } catch (e: Exception) {
            // Any failure here, whether from I/O or the provider, reaches callers only as null.
            null
        }
    }
}
