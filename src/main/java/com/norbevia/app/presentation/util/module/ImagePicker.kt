/*
 * Opens a bottom sheet whose buttons start the camera or gallery for a result, asking for camera
 * permission first when needed. The host must pass its activity results and permission answers to
 * processResult and processPermissionResult. Those pick up the shared state: output for a capture
 * and pending for an action waiting on permission. They then deliver the cached file to the
 * callbacks.
 */
package com.norbevia.app.presentation.util.module

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.norbevia.app.R
import com.norbevia.app.presentation.util.extension.copyInputStreamToFile
import com.norbevia.app.presentation.util.misc.RequestCodes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * Drives the include_imagepicker bottom sheet inside container: take a photo, record a video or
 * pick from the gallery. Every pick ends as a file in the cache directory; the plain callbacks get
 * its path, the Base64 ones its content as base64. The gallery callbacks default to the photo
 * ones, and the mode defaults to ALL only when a video callback is given.
 */
class ImagePicker(
    private val container: View,
    private val activity: Activity,
    private val fragment: Fragment? = null,
    private val onPhoto: ((String) -> Unit)? = null,
    private val onGallery: ((String) -> Unit)? = onPhoto,
    private val onVideo: ((String) -> Unit)? = null,
    private val onPhotoBase64: ((String) -> Unit)? = null,
    private val onGalleryBase64: ((String) -> Unit)? = onPhotoBase64,
    private val onVideoBase64: ((String) -> Unit)? = null,
    private val onError: (String) -> Unit,
    private val pickerMode: PickerMode = if (onVideo != null || onVideoBase64 != null) PickerMode.ALL else PickerMode.PHOTO
) {
    /**
     * Built from the sheet's body view, so the container's layout must contain it.
     */
    private val bottomSheet: BottomSheetBehavior<LinearLayout> =
            BottomSheetBehavior.from(container.findViewById(R.id.imagePickerBody))
    // The camera writes into this file; it is read back when the capture returns.
    private var output: File? = null
    // The camera action waiting for the permission answer.
    private var pending: (() -> Unit)? = null

    init {
        val background = container.findViewById<View>(R.id.imagePickerBackground)
        bottomSheet.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(sheet: View, state: Int) {
                // The dimmed background shows in every state but collapsed, and tapping it closes
                // the sheet.
                background.visibility = if (state != BottomSheetBehavior.STATE_COLLAPSED) View.VISIBLE else View.GONE
            }

            override fun onSlide(sheet: View, offset: Float) {

            }
        })
        background.setOnClickListener { close() }
        container.findViewById<View>(R.id.imagePickerPhoto).setOnClickListener {
            // The sheet closes before the camera starts or the permission is asked.
            close()
            withCamera { capture(MediaStore.ACTION_IMAGE_CAPTURE, "jpg", RequestCodes.TAKE_PHOTO) }
        }
        container.findViewById<View>(R.id.videoPickerVideo).apply {
            visibility = if (pickerMode == PickerMode.ALL) View.VISIBLE else View.GONE
            setOnClickListener {
                close()
                withCamera { capture(MediaStore.ACTION_VIDEO_CAPTURE, "mp4", RequestCodes.TAKE_VIDEO) }
            }
        }
        container.findViewById<View>(R.id.imagePickerGallery).setOnClickListener {
            close()
            val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
            // In ALL mode any type is opened but limited to images and videos through the extra
            // MIME types; in PHOTO mode only images are offered.
            if (pickerMode == PickerMode.ALL) {
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            } else {
                intent.type = "image/*"
            }
            start(intent, RequestCodes.PICK_IMAGE)
        }
        container.findViewById<View>(R.id.imagePickerCancel).setOnClickListener { close() }
    }

    fun open() {
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun close() {
        bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Results with other request codes, or not RESULT_OK, are ignored, so callers may forward
     * every result here.
     */
    fun processResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled capture keeps output, which the next capture replaces.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // The camera's result Intent is not read; the file passed in EXTRA_OUTPUT is delivered
            // instead.
            RequestCodes.TAKE_PHOTO -> output?.let { deliver(it, onPhoto, onPhotoBase64) }
            RequestCodes.TAKE_VIDEO -> output?.let { deliver(it, onVideo, onVideoBase64) }
            // Gallery picks come back as a content uri in data.
            RequestCodes.PICK_IMAGE -> data?.data?.let { pick(it) }
        }
    }

    /**
     * Only answers to the picker's own camera request count; other requests with the same code
     * (the audio recorder's) leave no pending action and are ignored.
     */
    fun processPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != RequestCodes.PERMISSION_STORAGE) return
        val action = pending ?: return
        // Cleared first, so one answer runs the action at most once.
        pending = null
        // An empty result, which an interrupted request can give, counts as denial.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            action()
        } else {
            onError(activity.getString(R.string.imagepicker_error_permission))
        }
    }

    private fun withCamera(action: () -> Unit) {
        // Before Android M permissions are granted at install, so the action runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Only the latest action waits; an earlier pending one is replaced.
            pending = action
            val permissions = arrayOf(Manifest.permission.CAMERA)
            // Requesting through the fragment routes the answer to the fragment's own callback.
            if (fragment != null) {
                fragment.requestPermissions(permissions, RequestCodes.PERMISSION_STORAGE)
            } else {
                activity.requestPermissions(permissions, RequestCodes.PERMISSION_STORAGE)
            }
            return
        }
        action()
    }

    private fun capture(action: String, extension: String, requestCode: Int) {
        // Stored so processResult can find the file once the camera returns.
        val file = newFile(extension).also { output = it }
        // The authority must match the FileProvider in the manifest (see ShareContent).
        val uri = FileProvider.getUriForFile(activity, "com.norbevia.coachcatalystlive", file)
        // Write permission on the uri lets the camera app fill the file.
        start(Intent(action).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), requestCode)
    }

    private fun start(intent: Intent, requestCode: Int) {
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        } catch (e: ActivityNotFoundException) {
            // With no app for the intent, the error callback gets the generic message.
            onError(activity.getString(R.string.imagepicker_error))
        }
    }

    /**
     * Copies the picked content into the cache, keeping its extension; a video goes to the video
     * callbacks, anything else to the gallery ones.
     */
    private fun pick(uri: Uri) {
        val type = activity.contentResolver.getType(uri)
        // A null or unknown type falls back to jpg, e.g. image/png gives png, while a type with no
        // known extension gives jpg.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type) ?: "jpg"
        val file = newFile(extension)
        val copied = try {
            // A null stream from the resolver counts as a failed copy, as does an IOException.
            activity.contentResolver.openInputStream(uri)?.use { file.copyInputStreamToFile(it) } != null
        } catch (e: IOException) {
            false
        }
        if (!copied) return onError(activity.getString(R.string.imagepicker_error))
        // Only video/ types go to the video callbacks; a null type goes to the gallery ones.
        if (type?.startsWith("video/") == true) {
            deliver(file, onVideo, onVideoBase64)
        } else {
            deliver(file, onGallery, onGalleryBase64)
        }
    }

    /**
     * A random UUID name keeps every pick and capture in its own file.
     */
    private fun newFile(extension: String) = File(activity.cacheDir, "${UUID.randomUUID()}.$extension")

    /**
     * The path callback runs first; the Base64 one reads the whole file into memory and encodes it
     * without line breaks.
     */
    private fun deliver(file: File, onPath: ((String) -> Unit)?, onBase64: ((String) -> Unit)?) {
        onPath?.invoke(file.absolutePath)
        onBase64?.invoke(Base64.encodeToString(file.readBytes(), Base64.NO_WRAP))
    }
}
