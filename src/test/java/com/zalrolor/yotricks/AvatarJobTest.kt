package com.zalrolor.yotricks

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import org.robolectric.RuntimeEnvironment
import com.zalrolor.yotricks.ProfileSettingsJobTest.Companion.logOut
import com.zalrolor.yotricks.ProfileSettingsJobTest.Companion.openProfileSettings
import com.zalrolor.yotricks.ProfileSettingsJobTest.Companion.shown
import com.zalrolor.yotricks.ProfileSettingsJobTest.Companion.shownOrNull
import com.zalrolor.yotricks.data.database.DatabaseManager
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StubServer
import com.zalrolor.yotricks.views.MainActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AvatarJobTest {

    /** The device's media store, as far as the gallery pick needs it: the file path of the picked image. */
    class PickedImages : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(picked.path)) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun pickAndTakeAvatar() {
        val app = RuntimeEnvironment.getApplication()
        val main = openProfileSettings("job10avatar")
        val user = StubServer.shared.users.first { it.username == "job10avatar" }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        Robolectric.setupContentProvider(PickedImages::class.java, "media")
        picked.outputStream().use { Bitmap.createBitmap(2048, 1536, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // gallery: a large picked image is sent as a JPEG of at most 1024 px
        val gallery = choose(main, R.id.galleryText)
        assertEquals(Intent.ACTION_PICK to "image/*", gallery.action to gallery.type)
        shadowOf(main.get()).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        val first = StartApp.runLooper("the gallery upload") { user.avatarId }
        val sent = StubServer.shared.media[first]!!
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeByteArray(sent.bytes, 0, sent.bytes.size, it) }
        assertEquals(listOf(1024, 768, "image/jpeg"), listOf(bounds.outWidth, bounds.outHeight, bounds.outMimeType))
        StartApp.runLooper("the avatar stored") { stored()?.takeIf { it.first == first } }

        // camera: the thumbnail the camera returns is uploaded and stored
        val camera = choose(main, R.id.cameraText)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        shadowOf(main.get()).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("data", photo))
        val second = StartApp.runLooper("the camera upload") { user.avatarId?.takeIf { it != first } }
        assertEquals(second to StubServer.shared.media[second]!!.url, StartApp.runLooper("the avatar stored") { stored()?.takeIf { it.first == second } })
        StartApp.runLooper("the upload dialog to close") { if (main.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.none { it.tag == "Uploading image" }) Unit else null }

        // the dashboard shows the stored avatar
        main.get().onBackPressed()
        StartApp.runLooper("the dashboard avatar") {
            shownOrNull<ImageView>(main, R.id.profileImage)?.drawable?.let { it as? BitmapDrawable }?.bitmap
                ?.takeIf { Color.blue(it.getPixel(it.width / 2, it.height / 2)) > 200 }
        }
        logOut()
    }

    companion object {
        val picked: File get() = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")

        /** Taps the avatar, then [item] in the image sheet, and returns the intent the fragment starts. */
        fun choose(main: ActivityController<MainActivity>, item: Int): Intent {
            shown<View>(main, R.id.profileImage).performClick()
            val sheet = StartApp.runLooper("the image sheet") {
                (main.get().supportFragmentManager.findFragmentByTag("ActionBottomDialog") as DialogFragment?)?.view
            }
            sheet.findViewById<View>(item)!!.performClick()
            return StartApp.runLooper("the picker intent") { shadowOf(main.get()).nextStartedActivityForResult }.intent
        }

        fun stored() = runBlocking { DatabaseManager.db.userDao().getUser() }?.let { it.avatarId to it.avatarURL }
    }
}
