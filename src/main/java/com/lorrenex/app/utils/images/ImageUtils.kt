/*
 * Builds intents for the gallery, the camera and file pickers, copies content Uris into temp files
 * in the cache directory, and exposes files through a FileProvider. Captured or picked images can
 * then be turned upright from their EXIF orientation and saved again as JPEG. Several failures are
 * logged through Timber and end in null or an unchanged file rather than an exception.
 */
package com.lorrenex.app.utils.images

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import androidx.core.content.FileProvider
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

const val MIME_ANY_FILE = "*/*"
const val MIME_PDF = "application/pdf"
const val MIME_IMAGE = "image/*"

fun generateImageTempFile(context: Context): File {
    return File.createTempFile("img_", ".jpg", context.cacheDir)
}

fun generateTempFileFromUri(context: Context, uri: Uri?): File? {
    if (uri == null) return null

    val file = context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        // If the cursor has no row, file stays null and nothing is copied.
        cursor.moveToFirst()
            .takeIf { it }
            ?.let {
                val originalName = cursor.getString(nameIndex)
                // The suffix is the text after the last dot. For example, "scan.page.pdf" gives
                // ".pdf" and the prefix "scan.page". A name with no dot, such as "report", gives
                // ".report", and removeSuffix then leaves the prefix as "report".
                val suffix = ".${originalName.split(".").last()}"
                var prefix = originalName.removeSuffix(suffix)
                // Temp file prefixes must be at least 3 characters long
                if (prefix.length < 3) prefix = "shared_$prefix"
                File.createTempFile(prefix, suffix, context.cacheDir)
            }
    }
    // The stream is opened even when file is null, and it is then closed without any copy.
    context.contentResolver.openInputStream(uri)?.use {
        file?.copyFromInputStream(it)
    }

    if (file == null) {
        Timber.e(FileNotFoundException(), "Unacceptable uri: $uri")
    }
    return file
}

fun getUriForFile(context: Context, file: File): Uri {
    return FileProvider.getUriForFile(context, "com.lorrenex.app.fileprovider", file)
}

fun Context.getGalleryIntent(): Intent {
    return Intent(Intent.ACTION_PICK).apply {
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        type = MIME_IMAGE
    }
}

fun Context.getCameraIntent(contentUri: Uri): Intent? {
    return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
        // This return is non-local, so getCameraIntent returns null when no app can handle the
        // capture intent.
        if (resolveActivity(packageManager) == null) return null
        putExtra(MediaStore.EXTRA_OUTPUT, contentUri)
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        // On these versions, each app that can handle the capture intent is granted read and write
        // access to contentUri explicitly.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            val resInfoList = packageManager.queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                grantUriPermission(packageName, contentUri, flags)
            }
        }
    }
}

fun Context.pickFileIntent(mimeType: String = MIME_ANY_FILE): Intent {
    val getContentIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        type = mimeType
        addCategory(Intent.CATEGORY_OPENABLE)
    }

    // Samsung's file manager ignores the standard GET_CONTENT intent
    val samsungExtra = Intent("com.sec.android.app.myfiles.PICK_DATA").apply {
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        putExtra("CONTENT_TYPE", mimeType)
        addCategory(Intent.CATEGORY_DEFAULT)
    }

    // When the Samsung picker resolves, it becomes the chooser's main target and the standard
    // GET_CONTENT intent is offered beside it.
    return if (packageManager.resolveActivity(samsungExtra, 0) != null) {
        Intent.createChooser(samsungExtra, null).apply {
            putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(getContentIntent))
        }
    } else {
        Intent.createChooser(getContentIntent, null)
    }
}

/**
 * Both streams are closed after the copy, including the input passed in.
 */
fun File.copyFromInputStream(inputStream: InputStream): Unit =
    inputStream.use { input -> FileOutputStream(this).use { output -> input.copyTo(output) } }

fun File.correctImageOrientationAndCompress() {
    try {
        val options = BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.ARGB_8888 }
        val bitmap = FileInputStream(this).use { BitmapFactory.decodeStream(it, null, options) }
        val ei = ExifInterface(absolutePath)
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        // A bitmap that cannot be decoded leaves the file unchanged. Otherwise the file is saved
        // again at quality 60, even when no rotation is needed.
        bitmap?.also {
            rotate(it, orientation).writeToFile(this, true)
        }
    } catch (e: IOException) {
        Timber.e(e, "File cannot be rotated or resized")
    }
}

private fun rotate(bitmap: Bitmap, orientation: Int): Bitmap {
    // Only the 90, 180 and 270 degree orientations rotate the image. Mirrored or undefined
    // orientations return the bitmap as is.
    return when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_180 -> rotate(bitmap, 180f)
        ExifInterface.ORIENTATION_ROTATE_90 -> rotate(bitmap, 90f)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotate(bitmap, 270f)
        else -> bitmap
    }
}

private fun rotate(bitmap: Bitmap, angleDegrees: Float): Bitmap {
    val matrix = Matrix().apply { postRotate(angleDegrees) }
    // For 90 and 270 degrees, width and height swap, so 4000x3000 becomes 3000x4000.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

fun Bitmap.writeToFile(file: File, compress: Boolean) {
    val bos = ByteArrayOutputStream()
    // The JPEG is encoded in memory first, so the file is opened only once the bytes are ready. If
    // it cannot be opened, nothing is written.
    val quality = if (compress) 60 else 100
    this.compress(Bitmap.CompressFormat.JPEG, quality, bos)
    val bitmapData = bos.toByteArray()
    val fos = try {
        FileOutputStream(file.absoluteFile)
    } catch (e: FileNotFoundException) {
        Timber.e(e, "Error on write image to file")
        null
    } catch (e: SecurityException) {
        Timber.e(e, "Unable to write to this file")
        null
    }

    fos?.let {
        try {
            it.use { out -> out.write(bitmapData) }
        } catch (e: IOException) {
            Timber.e(e, "Error on write image to file")
        }
    }
}

/**
 * A null or empty string gives null instead of an empty Uri.
 */
fun String?.getImageUri() = if (!TextUtils.isEmpty(this)) Uri.parse(this) else null
