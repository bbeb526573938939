package com.zalrolor.yotricks.helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.webkit.URLUtil
import androidx.fragment.app.Fragment

/**
 * Utilities for intents
 *
 * <h1>canOpenActivity</h1>
 * Used to determine if the activity is available
 *
 * <h1>openImagePicker</h1>
 * Opens an activity where user can pick a picture for the Application
 *
 * <h1>openCamera</h1>
 * Opens an activity where a user can take a picture
 *
 * <h1>openWebBrowser</h1>
 * Opens the web browser with the given URL
 *
 * <h1>openMail</h1>
 * Opens an activity to send an email to someone
 *
 * <h1>openAppSettings</h1>
 * Opens an activity where the Application settings can be updated
 *
 * <h1>isPackageInstalled</h1>
 * Checks to determine if a Package/Application is installed on the device
 *
 * <h1>openGooglePlayApp</h1>
 * Opens an activity to an application in Google Play
 *
 * <h1>openLocationSettings</h1>
 * Opens an activity where the device location settings can be changed
 *
 * <h1>Youtube App</h1>
 * Opens the Youtube App or a Video on Youtube.com
 */
object IntentUtils {

    /**
     * Returns true when at least one installed activity matches the intent; callers check this
     * before starting it so a missing handler yields false instead of an
     * ActivityNotFoundException.
     */
    fun canOpenActivity(context: Context, intent: Intent): Boolean {
        return intent.resolveActivity(context.packageManager) != null
    }

    /**
     * Tells you whether the other 3rd party applications are installed or not.
     * If installed, returns true. If not, returns false.
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        // NameNotFoundException is the only signal for an absent package, so it is caught and
        // turned into false; any other exception still propagates.
        try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            return true
        } catch (exception: PackageManager.NameNotFoundException) {
            // Not-installed
        }
        return false
    }

    /**
     * Opens the web browser to provided url
     * @return true, if the app has a browser to handle the action
     */
    fun openWebBrowser(context: Context, url: String): Boolean {
        var actionOpen = false
        // Both checks must pass: isValidUrl accepts schemes such as file: or content:, and the
        // "http" substring test limits it to http and https addresses, though it matches "http"
        // anywhere in the string.
        if (URLUtil.isValidUrl(url) &&
            url.contains("http")
        )
        {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)

            if (canOpenActivity(context, intent)) {
                // Set before startActivity, so true means a handler was found, not that the
                // browser finished loading.
                actionOpen = true
                context.startActivity(intent)
            }
        }
        return actionOpen
    }

    /**
     * Opens the Google Play page of an app in the web browser
     */
    @JvmOverloads
    fun openGooglePlayApp(context: Context, packageName: String = context.packageName): Boolean {
        val appUrl = "https://play.google.com/store/apps/details?id=$packageName"
        return openWebBrowser(context, appUrl)
    }

    /**
     * Opens the mail app
     * @return true, if an app can handle the action
     */
    @JvmOverloads
    fun openMail(
            context: Context,
            recipients: ArrayList<String>,
            recipientsCC: ArrayList<String>? = null,
            recipientsCCO: ArrayList<String>? = null,
            subject: String? = null,
            text: String
    ): Boolean {
        // An empty recipient list returns false without building an intent.
        if (recipients.isNotEmpty()) {
            try {
                val intent = Intent(Intent.ACTION_SEND)

                // The list extras are converted to String arrays because EXTRA_EMAIL, EXTRA_CC and
                // EXTRA_BCC are read as string arrays by receiving mail apps.
                intent.putExtra(Intent.EXTRA_EMAIL, recipients.toTypedArray())
                if (!recipientsCC.isNullOrEmpty()) {
                    intent.putExtra(Intent.EXTRA_CC, recipientsCC.toTypedArray())
                }
                if (!recipientsCCO.isNullOrEmpty()) {
                    intent.putExtra(Intent.EXTRA_BCC, recipientsCCO.toTypedArray())
                }
                // Only a non-empty subject is added; null and "" leave EXTRA_SUBJECT unset.
                if (!subject.isNullOrEmpty() && subject != null) {
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                }
                intent.type = "plain/text"
                intent.putExtra(Intent.EXTRA_TEXT, text)

                // NEW_TASK lets this start from a non-Activity context such as the application
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                if (canOpenActivity(context, intent)) {
                    context.startActivity(intent)
                    return true
                }
            } catch (e: Exception) {
                // Error
            }
        }
        return false
    }

    /**
     * Opens the app settings
     * @return true, if an app can handle the action
     */
    fun openAppSettings(context: Context): Boolean {
        // Example: package name "com.example.app" gives the URI package:com.example.app, which
        // selects this app's details page.
        val packageUri = Uri.parse("package:${context.packageName}")
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // NEW_TASK allows a non-Activity context; NO_HISTORY and EXCLUDE_FROM_RECENTS keep the
        // settings screen out of the back stack and recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

        if (canOpenActivity(context, intent)) {
            context.startActivity(intent)
            return true
        }
        return false
    }

    /**
     * Opens the location settings
     * @return true, if an app can handle the action
     */
    fun openLocationSettings(context: Context): Boolean {
        // No NEW_TASK flag here, so starting from a non-Activity context may throw.
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        if (canOpenActivity(context, intent)) {
            context.startActivity(intent)
            return true
        }
        return false
    }

    /**
     * Opens the image picker
     * @return true, if an app can handle the action
     */
    fun openImagePicker(fragment: Fragment, requestCode: Int): Boolean {
        val intent = getImagePickerIntent()

        // requireContext throws if the fragment is not attached, so call this only while it is
        // attached.
        if (canOpenActivity(fragment.requireContext(), intent)) {
            // The result comes back to the fragment's onActivityResult with this requestCode.
            fragment.startActivityForResult(intent, requestCode)
            return true
        }
        return false
    }

    fun openImagePicker(activity: Activity, requestCode: Int): Boolean {
        val intent = getImagePickerIntent()

        if (canOpenActivity(activity, intent)) {
            activity.startActivityForResult(intent, requestCode)
            return true
        }
        return false
    }

    private fun getImagePickerIntent(): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // Limits the picker to images of any subtype.
        intent.type = "image/*"
        return intent
    }

    /**
     * Opens the camera
     * @return true, if an app can handle the action
     */
    fun openCamera(activity: Activity, requestCode: Int, photoUri: android.net.Uri): Boolean {
        val intent = getCameraIntent(photoUri)

        if (canOpenActivity(activity, intent)) {
            activity.startActivityForResult(intent, requestCode)
            return true
        }
        return false
    }

    /**
     * requireContext throws if the fragment is not attached.
     */
    fun openCamera(fragment: Fragment, requestCode: Int, photoUri: android.net.Uri): Boolean {
        val intent = getCameraIntent(photoUri)

        if (canOpenActivity(fragment.requireContext(), intent)) {
            fragment.startActivityForResult(intent, requestCode)
            return true
        }
        return false
    }

    private fun getCameraIntent(photoUri: android.net.Uri): Intent {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera writes the full-size photo to photoUri instead of returning a thumbnail; the
        // caller must supply a URI the camera app can write to.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        return intent
    }

    /**
     * Open a YouTube video in the YouTube app or in a web browser
     */
    fun watchYoutubeVideo(fragment: Fragment, id: String) {
        // The app scheme is tried first; if no activity handles it, the web URL is started
        // instead.
        val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$id"))
        val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=$id"))
        try {
            fragment.startActivity(appIntent)
        } catch (error: ActivityNotFoundException) {
            // Not guarded, so if no browser exists this second ActivityNotFoundException reaches
            // the caller.
            fragment.startActivity(webIntent)
        }
    }
}
