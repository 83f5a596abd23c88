package app.support

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapFileSaver {
    /**
     * Writes [bitmap] as a JPEG into a new file in [directory] and returns the file's content Uri,
     * or null when the file cannot be written. The web file chooser passes its camera thumbnail as
     * both [source] and [bitmap].
     */
    fun saveBitmapToFile(source: Bitmap, context: Context, bitmap: Bitmap, directory: File): Uri? = try {
        val file = File.createTempFile("IMG_", ".jpg", directory)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        FileProvider.getUriForFile(context, "au.com.valdevan.fileprovider", file)
    } catch (e: IOException) {
        Timber.e(e)
        null
    }
}
