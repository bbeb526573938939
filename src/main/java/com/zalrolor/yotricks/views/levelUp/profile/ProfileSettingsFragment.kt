/*
 * Lets the user edit the username and email and replace the avatar from the gallery or the camera.
 * Tapping the avatar opens a bottom sheet. Its choice records a request code and asks Dexter for
 * permissions, and onPermissionsChecked then starts the matching activity with that code.
 * onActivityResult turns the returned image into a file Uri in currentImageUri and uploads it in
 * the background. Text edits reveal the save button, and saveProfileChanges sends both fields on
 * the IO dispatcher and reports the outcome on Main, while the activity-scoped UserViewModel
 * refills the fields and hides the button whenever its user changes.
 */
package com.zalrolor.yotricks.views.levelUp.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import coil.Coil
import coil.request.LoadRequestBuilder

import com.zalrolor.yotricks.Err
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.UserSession
import com.zalrolor.yotricks.Ok
import com.zalrolor.yotricks.components.ImagePickerBottomDialogFragment
import com.zalrolor.yotricks.components.ImagePickerBottomDialogFragment.ActionBottomDialogListener
import com.zalrolor.yotricks.components.ProgressDialog
import com.zalrolor.yotricks.data.UserRepository
import com.zalrolor.yotricks.databinding.FragmentProfileSettingsBinding
import com.zalrolor.yotricks.helpers.navigateSafe
import com.zalrolor.yotricks.helpers.viewBinding
import com.zalrolor.yotricks.views.levelUp.dashboard.UserViewModel
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is itself the permission listener and the text watcher, so it passes this to Dexter
 * and to both edit texts.
 */
class ProfileSettingsFragment :
    Fragment(R.layout.fragment_profile_settings),
    MultiplePermissionsListener,
    TextWatcher {

    private val binding: FragmentProfileSettingsBinding by viewBinding(FragmentProfileSettingsBinding::bind)
    private lateinit var userViewModel: UserViewModel
    /**
     * openGallery and openCamera set this before the permission check, and onPermissionsChecked
     * reads it as the request code, so it decides which activity is launched and which result
     * branch runs.
     */
    private var selectedRequestCode = GALLERY_REQUEST_CODE
    /**
     * Holds the file Uri to upload. A gallery result clears it first, and a successful path lookup
     * or createImageFile during a camera result sets it again.
     */
    private var currentImageUri: Uri? = null
    /**
     * Holds the most recently shown progress dialog, which is dismissed on Main when its
     * background work ends.
     */
    var progressDialog: ProgressDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and the change-password and logout
        // items never appear.
        setHasOptionsMenu(true)
        // Any change to either field, including setText from the observer, reaches onTextChanged.
        binding.emailEditText.addTextChangedListener(this)
        binding.usernameEditText.addTextChangedListener(this)
        binding.saveButton.setOnClickListener {
            saveProfileChanges()
        }
        binding.profileImage.setOnClickListener {
            showBottomSheet()
        }
        // Scoped to the activity, so the instance is shared with other fragments of the same
        // activity. It must be assigned before observeViewModel reads it.
        userViewModel = ViewModelProvider(requireActivity()).get(UserViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.profile_settings_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returns true for every item, including ids not handled below.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_change_password -> {
                // Skips navigation when the fragment has no view.
                view?.let {
                    Navigation.findNavController(it)
                        .navigateSafe(R.id.action_profile_settings_to_change_password)
                }
            }

            R.id.action_logout -> {
                // The session is ended before navigating, whether or not navigation then happens.
                UserSession.logout()
                view?.let {
                    Navigation.findNavController(it)
                        .navigateSafe(R.id.action_profile_settings_to_onboarding)
                }
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results do nothing, including no upload.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                GALLERY_REQUEST_CODE -> {
                    // Cleared so that a failed path lookup cannot re-upload an image picked
                    // earlier.
                    currentImageUri = null
                    data?.data?.let { uri ->
                        getRealPathFromURI(uri)?.let { path ->
                            currentImageUri = Uri.fromFile(File(path))
                            binding.saveButton.isVisible = true
                            binding.profileImage.setImageURI(currentImageUri)
                        }
                    }
                }

                // Reads the Bitmap from the "data" extra, because no output file was given to the
                // capture intent. If the extra is missing or not a Bitmap, the method returns
                // before the upload step.
                CAMERA_REQUEST_CODE -> {
                    binding.saveButton.isVisible = true
                    val stream = ByteArrayOutputStream()
                    (data?.extras?.get("data") as? Bitmap ?: return).compress(
                        Bitmap.CompressFormat.PNG,
                        100,
                        stream,
                    )
                    val byteArray = stream.toByteArray()
                    // createImageFile also sets currentImageUri to this file, and that is how the
                    // upload below finds the camera image. The file holds the PNG bytes written
                    // next.
                    val outputFile = createImageFile()
                    val fileOutputStream = FileOutputStream(outputFile)
                    fileOutputStream.write(byteArray)
                    fileOutputStream.flush()
                    fileOutputStream.close()
                    binding.profileImage.setImageURI(Uri.fromFile(outputFile))
                }
            }

            // Runs after both branches, so the upload starts only when one of them set
            // currentImageUri; a gallery pick whose path lookup failed uploads nothing.
            currentImageUri?.let { uri ->
                progressDialog = ProgressDialog().apply {
                    setProgressTextVisible(false)
                }
                progressDialog?.show(parentFragmentManager, "Uploading image")
                // The coroutine is not tied to the fragment's lifecycle. The upload's return value
                // is not examined, and the dialog is dismissed either way.
                CoroutineScope(Dispatchers.IO).launch {
                    UserRepository.uploadAvatarUrl(uri)
                    withContext(Dispatchers.Main) {
                        // The state-loss variant does not throw if the dismissal happens after the
                        // fragment state has been saved.
                        progressDialog?.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: List<PermissionRequest?>?,
        token: PermissionToken?,
    ) {
        // Continues straight to the system permission prompt without showing any rationale.
        token?.continuePermissionRequest()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
        // A single denied permission is enough to show the dialog, and no activity is started.
        if (report?.deniedPermissionResponses?.isNotEmpty() == true) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("Impossible to complete action")
            builder.setMessage("Check the App permissions settings to proceed")
            builder.setPositiveButton("Got it") { _, _ -> }
            val alertDialog = builder.create()
            alertDialog.show()
            return
        }

        try {
            var intent = Intent()
            // selectedRequestCode is only ever set to one of these two codes, so the empty Intent
            // is always replaced.
            when (selectedRequestCode) {
                GALLERY_REQUEST_CODE -> {
                    intent = Intent(Intent.ACTION_PICK)
                    intent.type = "image/*"
                    intent.putExtra(
                        Intent.EXTRA_MIME_TYPES,
                        arrayOf("image/jpeg", "image/png"),
                    )
                }

                CAMERA_REQUEST_CODE -> {
                    intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                }
            }
            // The same code comes back to onActivityResult and selects its branch.
            startActivityForResult(intent, selectedRequestCode)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    override fun afterTextChanged(s: Editable?) { }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    /**
     * Fires for programmatic text too, which is why observeViewModel hides the button after
     * filling the fields.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.saveButton.isVisible = true
    }

    /**
     * Resolves a content Uri to a filesystem path through the MediaStore DATA column. It returns
     * null for a null Uri, a null cursor or an empty result. getColumnIndexOrThrow throws if the
     * provider has no such column.
     */
    private fun getRealPathFromURI(contentURI: Uri?): String? {
        var result: String? = null
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        if (contentURI != null) {
            requireContext().contentResolver.query(contentURI, projection, null, null, null)?.use { cursor ->
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                if (cursor.moveToFirst()) {
                    result = cursor.getString(columnIndex)
                }
                cursor.close()
            }
        }
        return result
    }

    /**
     * Compares the tapped label with the localized strings, so a label matching neither resource
     * is ignored.
     */
    private val actionBottomListener: ActionBottomDialogListener = object : ActionBottomDialogListener {
        override fun onItemTapped(item: String) {
            when (item) {
                getString(R.string.bottom_sheet_image_gallery) -> openGallery()
                getString(R.string.bottom_sheet_image_camera) -> openCamera()
            }
        }
    }

    private fun showBottomSheet() {
        val bottomDialog = ImagePickerBottomDialogFragment.newInstance(actionBottomListener)
        // Shown on the activity's fragment manager, and skipped when the fragment is detached.
        activity?.supportFragmentManager?.let { bottomDialog.show(it, "ActionBottomDialog") }
    }

    private fun saveProfileChanges() {
        val username = binding.usernameEditText.text.toString()
        val email = binding.emailEditText.text.toString()

        // If either field is blank, nothing happens and no message is shown.
        if (username.isNotBlank() && email.isNotBlank()) {
            progressDialog = ProgressDialog().apply {
                setProgressTextVisible(false)
            }
            progressDialog?.show(parentFragmentManager, "Update profile")
            CoroutineScope(Dispatchers.IO).launch {
                val result = UserRepository.updateSelfUserInfo(username, email)
                // Dismissed on Main, like the one in onActivityResult.
                withContext(Dispatchers.Main) {
                    progressDialog?.dismissAllowingStateLoss()
                }
                when (result) {
                    is Ok -> {
                        withContext(Dispatchers.Main) {
                            // Nothing is shown once the fragment has been detached.
                            context?.let { Toast.makeText(it, "Profile updated", Toast.LENGTH_SHORT).show() }
                        }
                    }
                    is Err -> {
                        withContext(Dispatchers.Main) {
                            // Nothing is shown once the fragment has been detached.
                            val builder = AlertDialog.Builder(context ?: return@withContext)
                            builder.setTitle(result.error.title())
                            builder.setMessage(result.error.message())
                            builder.setPositiveButton("Got it") { _, _ -> }
                            val alertDialog = builder.create()
                            alertDialog.show()
                        }
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. A null user
        // leaves the screen unchanged.
        userViewModel.observableUser.observe(
            viewLifecycleOwner,
        ) { user ->
            user?.let {
                val imageView: ImageView = binding.profileImage
                val loader = Coil.loader()
                // Coil loads the avatar URL into the image view and shows the default avatar as a
                // placeholder while loading.
                val builder = LoadRequestBuilder(imageView.context, loader.defaults).data(it.avatarURL)
                builder.target(imageView)
                builder.placeholder(R.drawable.ic_default_avatar)
                loader.load(builder.build())
                binding.usernameEditText.setText(it.nickname)
                binding.emailEditText.setText(it.email)
                // Must follow the two setText calls, because they trigger onTextChanged, which
                // makes the button visible again.
                binding.saveButton.isGone = true
            }
        }
    }

    private fun openGallery() {
        selectedRequestCode = GALLERY_REQUEST_CODE

        // The gallery path asks only for WRITE_EXTERNAL_STORAGE, and the camera path asks only for
        // CAMERA.
        val permissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Dexter.withActivity(activity)
            .withPermissions(permissions)
            .withListener(this).check()
    }

    private fun openCamera() {
        selectedRequestCode = CAMERA_REQUEST_CODE

        val permissions = listOf(
            Manifest.permission.CAMERA,
        )
        Dexter.withActivity(activity)
            .withPermissions(permissions)
            .withListener(this).check()
    }

    private fun createImageFile(): File {
        // A timestamp to the second in the yyyyMMdd_HHmmss pattern keeps names readable.
        // createTempFile adds its own random part between the prefix and ".jpg" in the system temp
        // directory.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val image = File.createTempFile(
            imageFileName, ".jpg",
        )
        // As a side effect, the new file becomes the image that onActivityResult uploads.
        currentImageUri = Uri.parse("file://" + image.absolutePath)
        return image
    }

    companion object {
        /**
         * The request codes passed to startActivityForResult and matched in onActivityResult.
         */
        private const val GALLERY_REQUEST_CODE = 1
        private const val CAMERA_REQUEST_CODE = 2
    }
}
