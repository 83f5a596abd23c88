/*
 * Provides helpers for platform trace checks and content URIs. isTraceEnabled tries the public
 * Trace API and otherwise finds a hidden tag check by reflection, keeping the field value and
 * method it finds in file-level variables for reuse. The URI helpers start from the content
 * resolver's MIME type, either to classify a URI as an image or to name a cache copy of its bytes.
 */
package app.ui2

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Trace
import android.util.Log
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.UUID

@Suppress("DEPRECATION")
private var traceTagApp: Long = 0

@Suppress("DEPRECATION")
@SuppressLint("PrivateApi")
private var isTagEnabledMethod: Method? =  null

@SuppressLint("PrivateApi")
fun isTraceEnabled(): Boolean {
    // The public API is tried only while no reflected method is cached; the caught errors are what
    // a runtime without it raises.
    try {
        if (isTagEnabledMethod == null) {
            return Trace.isEnabled()
        }
    } catch (e: NoSuchMethodError) {
        // method is not supported here, fall back to reflection
    } catch (e: NoClassDefFoundError) {
        // fall back to reflection
    }

    try {
        if (isTagEnabledMethod == null) {
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
        }
        val result = isTagEnabledMethod!!.invoke(null, traceTagApp)
        return result as Boolean
    } catch (e: Exception) {
        // An exception thrown inside the invoked method is rethrown unwrapped, so only lookup and
        // access failures produce false.
        if (e is InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            } else {
                throw RuntimeException(cause)
            }
        }
        Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
        return false
    }
}

fun isImageUri(context: Context, uri: Uri): Boolean {
    val type = context.contentResolver.getType(uri).orEmpty()
    // Falls back to the extension in the URI string; for example, a name ending in .JPG is
    // lowercased to jpg before lookup.
    if (!type.contains("image")) {
        val mimeType = uri.toString()
            .let { MimeTypeMap.getFileExtensionFromUrl(it) }
            .let { extension -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension?.lowercase()) }
            .orEmpty()
        if (!mimeType.contains("image")) {
            return false
        }
    }
    return true
}

fun copyUriToCacheFile(context: Context, uri: Uri): File {
    val type = context.contentResolver.getType(uri)
    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
    // Uses a random name, for example "<uuid>.png" for image/png, or a bare UUID when no extension
    // is known.
    val filename = "${UUID.randomUUID()}${extension?.let { ".$it" } ?: ""}"

    val file = File(context.cacheDir, filename).apply {
        createNewFile()
    }

    val outputStream = FileOutputStream(file)
    try {
        outputStream.use {
            val inputStream = context.contentResolver.openInputStream(uri)
            // If openInputStream returns null, nothing is copied and an empty file is returned.
            inputStream?.use {
                // Copy inputStream to outputStream
                val buffer = ByteArray(8192)
                var read: Int
                while (inputStream.read(buffer).also { read = it } > 0) {
                    outputStream.write(buffer, 0, read)
                }
            }
            outputStream.flush()
        }
    } catch (e: Exception) {
        // Removes the partial file before rethrowing, so no half-written copy stays in the cache.
        file.delete()
        throw e
    }

    return file
}
