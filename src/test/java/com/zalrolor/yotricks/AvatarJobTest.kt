/*
 * Robolectric test of changing a user's avatar from profile settings against the stub server,
 * using native graphics so bitmaps are really encoded and decoded. One run goes through a refused
 * storage permission, a gallery pick served by a local content provider, a camera result with no
 * thumbnail, and a camera thumbnail. It then checks the dashboard image and logs out. The steps
 * share the activity controller and the user record, and later steps compare against avatar IDs
 * from earlier ones, so their order matters. Each runLooper block returns null until the condition
 * it checks holds.
 */
package com.zalrolor.yotricks

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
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
import com.zalrolor.yotricks.ProfileSettingsJobTest.Companion.progress
import com.zalrolor.yotricks.ProfileSettingsJobTest.Companion.shown
import com.zalrolor.yotricks.ProfileSettingsJobTest.Companion.shownOrNull
import com.zalrolor.yotricks.ProfileSettingsJobTest.Companion.texts
import com.karumi.dexter.DexterActivity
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AvatarJobTest {

    /** The device's media store, as far as the gallery pick needs it: the file path of the picked image. */
    class PickedImages : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query, whatever the URI, returns one row whose DATA column is the path of picked,
         * so any content URI from the picker resolves to that file.
         */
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

        // a refused permission ends in the settings hint, and nothing is picked
        choose(main, R.id.galleryText)
        // The permission request arrives as a started activity; it is built from that intent so
        // its result callback can be driven by hand.
        val ask = Robolectric.buildActivity(DexterActivity::class.java, StartApp.runLooper("the permission request") { shadowOf(main.get()).nextStartedActivity }).setup()
        ask.get().onRequestPermissionsResult(42, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        StartApp.runLooper("the settings hint") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "Impossible to complete action" in texts(it) } }.dismiss()
        // generateSequence drains every result-seeking start until it gets null, and none of them
        // may be a pick.
        assertTrue(generateSequence { shadowOf(main.get()).nextStartedActivityForResult }.none { it.intent.action == Intent.ACTION_PICK })

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        Robolectric.setupContentProvider(PickedImages::class.java, "media")
        // A 2048×1536 red image, larger than the 1024 px limit the upload is checked against.
        picked.outputStream().use { Bitmap.createBitmap(2048, 1536, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // gallery: a large picked image is sent as a JPEG of at most 1024 px
        choose(main, R.id.galleryText)
        val gallery = StartApp.runLooper("the picker") { shadowOf(main.get()).nextStartedActivityForResult }.intent
        assertEquals(Intent.ACTION_PICK to "image/*", gallery.action to gallery.type)
        shadowOf(main.get()).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        val first = StartApp.runLooper("the gallery upload") { user.avatarId }
        val sent = StubServer.shared.media[first]!!
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeByteArray(sent.bytes, 0, sent.bytes.size, it) }
        // Capping the longer side at 1024 keeps the 4:3 ratio, so 2048×1536 must arrive as
        // 1024×768.
        assertEquals(listOf(1024, 768, "image/jpeg"), listOf(bounds.outWidth, bounds.outHeight, bounds.outMimeType))
        // Waits until the local database user holds the same avatar ID the server assigned.
        StartApp.runLooper("the avatar stored") { stored()?.takeIf { it.first == first } }

        // a camera that returns no thumbnail: nothing is sent
        choose(main, R.id.cameraText)
        val none = StartApp.runLooper("the camera") { shadowOf(main.get()).nextStartedActivityForResult }.intent
        shadowOf(main.get()).receiveResult(none, Activity.RESULT_OK, Intent())
        assertEquals(first, user.avatarId)

        // camera: the thumbnail the camera returns is uploaded and stored
        choose(main, R.id.cameraText)
        val camera = StartApp.runLooper("the camera") { shadowOf(main.get()).nextStartedActivityForResult }.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        // The camera thumbnail travels as the data extra of the result intent.
        shadowOf(main.get()).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("data", photo))
        // Waits for an avatar ID that differs from the gallery one.
        val second = StartApp.runLooper("the camera upload") { user.avatarId?.takeIf { it != first } }
        // The stored pair must hold the new ID and the URL the stub server gave that media.
        assertEquals(second to StubServer.shared.media[second]!!.url, StartApp.runLooper("the avatar stored") { stored()?.takeIf { it.first == second } })
        // The block returns Unit once the upload progress dialog is gone, since null would mean
        // keep waiting.
        StartApp.runLooper("the upload dialog to close") { if (progress(main, "Uploading image") == null) Unit else null }

        // the dashboard shows the stored avatar
        main.get().onBackPressed()
        StartApp.runLooper("the dashboard avatar") {
            // Blue at pixel (0, 0) shows that the camera avatar, not the red gallery image, is
            // displayed.
            shownOrNull<ImageView>(main, R.id.profileImage)?.drawable?.let { it as? BitmapDrawable }?.bitmap
                ?.getPixel(0, 0)?.takeIf { Color.blue(it) > 200 && Color.red(it) < 60 }
        }
        logOut()
    }

    companion object {
        /**
         * A getter, so the path is rebuilt from the current application's cache directory on each
         * read.
         */
        val picked: File get() = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")

        /** Taps the avatar, then [item] in the image sheet. */
        fun choose(main: ActivityController<MainActivity>, item: Int) {
            shown<View>(main, R.id.profileImage).performClick()
            val sheet = StartApp.runLooper("the image sheet") {
                (main.get().supportFragmentManager.findFragmentByTag("ActionBottomDialog") as DialogFragment?)?.view
            }
            // Throws a NullPointerException if the sheet has no view with the given item ID.
            sheet.findViewById<View>(item)!!.performClick()
        }

        /**
         * Reads the database user synchronously; the result is null when no user is stored,
         * otherwise the user's avatar ID and URL.
         */
        fun stored() = runBlocking { DatabaseManager.db.userDao().getUser() }?.let { it.avatarId to it.avatarURL }
    }
}
