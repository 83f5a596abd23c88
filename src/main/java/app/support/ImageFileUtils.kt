/*
 * Image handling for claim scans. A content Uri is decoded into a bitmap and turned upright from
 * its Exif orientation, and bitmaps are scaled so that their longer side fits a pixel limit. Scans
 * are written as JPEG into a brand-named folder under FileUtils.baseDir, which getImageFile
 * creates on demand; the scan model then gets the written file's size. Two small argument and
 * equality checks sit alongside.
 */
package app.support

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import app.benefits.header.AppConfig
import androidx.exifinterface.media.ExifInterface
import app.storage.StoredFile
import au.com.valdevan.features.claims.models.ImageScan
import au.com.valdevan.features.claims.submitV3.data.ImageScanV2
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Two nulls are equal by reference. A null first argument against a non-null second gives false,
 * and otherwise first.equals decides.
 */
fun objectsEqual(first: Any?, second: Any?): Boolean =
    first === second || first != null && first.equals(second)

fun ContentResolver.loadRotatedBitmap(uri: Uri): Bitmap? {
    var rotate = 0
    // Without a path the rotation stays 0, but decoding still goes ahead.
    if (uri.path != null) {
        try {
            // The Uri is opened twice: once here to read Exif, and again as a descriptor for
            // decoding, because reading Exif consumes this stream.
            this.openInputStream(uri)?.use { inputStream ->
                val exif = ExifInterface(inputStream)
                // Exif orientation, 1 (normal) when missing
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)

                // Map the Exif orientation to a rotation in degrees
                when (orientation) {
                    // Only the pure-rotation Exif values are handled; mirrored orientations and
                    // unknown values leave the image unrotated.
                    6 -> {
                        rotate = 90
                    }
                    3 -> rotate = 180
                    8 -> rotate = 270
                    else -> {}
                }
            }
        } catch (e: Exception) {
            // A failed Exif read is only logged, and the bitmap is then returned unrotated.
            Timber.e(e)
        }
    }
    return this.openFileDescriptor(uri, "r")?.use {
        // Returns null from the whole function when decoding fails. A null descriptor also gives
        // null.
        val bitmap: Bitmap = BitmapFactory.decodeFileDescriptor(it.fileDescriptor) ?: return null
        // Apply the Exif rotation
        if (rotate != 0) {
            try {
                val w = bitmap.getWidth()
                val h = bitmap.getHeight()
                val mtx = Matrix()
                mtx.postRotate(rotate.toFloat())
                // Returns a filtered, rotated copy; width and height swap for 90 and 270 degrees.
                return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true)
            } catch (e: Exception) {
                // If rotation fails, control falls through and the unrotated bitmap is returned.
                Timber.e(e)
            }
        }
        bitmap
    }
}

fun getImageFile(scansFile: StoredFile): File? {
    var file: File? = null
    try {
        // Brand "gu" uses the folder name "Partner Brand"; every other brand uses its own value as
        // the folder name.
        val path = FileUtils.baseDir?.path + File.separatorChar + AppConfig.brand.let {
            if (it == "gu") "Partner Brand" else it
        }
        val f = File(path)
        if (!f.exists()) {
            // mkdir creates only the last directory level and its result is not checked.
            f.mkdir()
        }
        val imageFile = File(path, scansFile.fileName)
        if (!imageFile.exists()) {
            // Creates an empty file so that callers receive an existing file. An IOException is
            // logged and yields null.
            imageFile.createNewFile()
        }
        file = imageFile
    } catch (ex: IOException) {
        Timber.e(ex)
    }
    return file
}

fun resizeBitmap(
    bitmap: Bitmap,
    pixels: Int,
): Bitmap {
    val oldWidth = bitmap.width
    val oldHeight = bitmap.height

    // calculate new height & width
    val newWidth: Int
    val newHeight: Int
    // Landscape wider than the limit: width becomes the limit and height keeps the ratio. For
    // example, 4000x3000 with a limit of 1000 gives 1000 x (3000 * 1000 / 4000) = 750, truncated
    // by toInt.
    if (oldWidth > oldHeight && oldWidth > pixels) {
        newWidth = pixels
        newHeight = (oldHeight.toFloat() * newWidth / oldWidth).toInt()
    } else if (oldHeight + 1 <= oldWidth && oldWidth <= pixels) {
        return bitmap
    } else if (oldWidth < oldHeight && oldHeight > pixels) {
        newHeight = pixels
        newWidth = (oldWidth.toFloat() * newHeight / oldHeight).toInt()
    } else if (oldWidth + 1 <= oldHeight && oldHeight <= pixels) {
        return bitmap
    } else if (oldWidth == oldHeight && oldWidth > pixels) {
        newWidth = pixels
        newHeight = newWidth
    } else {
        // only square bitmaps within the limit are left
        Timber.d("Skipping bitmap resize $oldWidth x $oldHeight")
        return bitmap
    }

    // get width & height of bitmap
    val width: Int = bitmap.width
    val height: Int = bitmap.height

    // calculate resize ratio
    val scaleWidth = newWidth.toFloat() / width
    val scaleHeight = newHeight.toFloat() / height

    // create a matrix for the manipulation
    val matrix = Matrix()

    // resize the bit map
    matrix.postScale(scaleWidth, scaleHeight)

    // recreate the new Bitmap and set it back
    val resizedBitmap = Bitmap.createBitmap(
        bitmap,
        0,
        0,
        width,
        height,
        matrix,
        false,
    )
    // The input is recycled only on this resized path, so callers must use the returned bitmap and
    // drop the original.
    bitmap.recycle()
    Timber.d("Getting resized bitmap $newWidth x $newHeight")
    return resizedBitmap
}

/**
 * Throws IllegalArgumentException carrying the given message, which may be null.
 */
fun requireNotNullArgument(value: Any?, message: String?) {
    if (value == null) {
        throw IllegalArgumentException(message)
    }
}

/**
 * Quality is on JPEG's 0–100 scale. Returns null after logging an IOException.
 */
fun ImageScan.saveScanImage(
    bitmap: Bitmap,
    quality: Int = 40
): ImageScan? {
    try {
        // A null file makes requireNotNull throw IllegalArgumentException, which the IOException
        // handler does not catch.
        val file = requireNotNull(getImageFile(originalFile))
        Timber.d("Saving file: ${file.absoluteFile}")
        val fos: FileOutputStream = FileOutputStream(file.absoluteFile)
        bitmap.compress(
            Bitmap.CompressFormat.JPEG,
            quality,
            fos
        )
        fos.close()
        // The written file's length in bytes is stored in timestamp.
        timestamp = file.absoluteFile.length()
    } catch (e: IOException) {
        Timber.e(e)
        return null
    }
    return this
}

fun ImageScanV2.saveScanImageV2(bitmap: Bitmap, quality: Int = 40): ImageScanV2 {
    // Unlike saveScanImage, nothing is caught here, so file and stream exceptions reach the
    // caller.
    val file = requireNotNull(getImageFile(image))
    Timber.d("Saving file: ${file.absoluteFile}")
    val fos: FileOutputStream = FileOutputStream(file.absoluteFile)
    bitmap.compress(
        Bitmap.CompressFormat.JPEG,
        quality,
        fos
    )
    fos.close()

    // Returns a new instance with size set to the written byte length; fileUuid is passed through
    // unchanged.
    return copy(
        fileUuid = fileUuid,
        size = file.absoluteFile.length()
    )
}
