package app.support

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.benefits.header.AppConfig
import java.io.File
import java.util.UUID

object FileUtils {
@JvmField
var baseDir: File? = null

@JvmStatic
val appDataPath: String
    get() {
        val basePath = baseDir?.path
        // Brand "gu" maps to a fixed folder name; every other brand uses its own string.
        val dirName = when(AppConfig.brand) {
            "gu" -> "Sample Care"
            else -> AppConfig.brand
        }

        return basePath + File.separatorChar + dirName
    }

/**
 * Returns a [Uri] object for a temporary file created in [directory] via the [FileProvider].
 *
 * @param[context] [Context] object that has access to ContentResolver.
 * @param[prefix] Prefix of the file name.
 * @param[suffix] File extension.
 * @param[directory] Directory in which to place the file, created when missing.
 * @param[appendRandomString] Enables automatic append of random UUID hash.
 */
fun createTempFileUri(
    context: Context,
    prefix: String,
    suffix: String,
    directory: File,
    appendRandomString: Boolean
): Uri {
    // Example: "scan" becomes "scan_<uuid>"; createTempFile still appends its own random digits
    // and the suffix.
    val fileNamePrefix = if (appendRandomString) "${prefix}_${UUID.randomUUID()}" else prefix
    // The result of mkdirs is ignored; createTempFile throws IOException if the directory is still
    // missing.
    if (!directory.exists()) directory.mkdirs()

    val tempFile = File.createTempFile(fileNamePrefix, suffix, directory)

    // Get a Content URI for the temporary file
    return FileProvider.getUriForFile(context, "au.com.valdevan.fileprovider", tempFile)
}

/**
 * A null asType is logged as "Hint"; logged only at DEBUG level.
 */
fun logTypeMismatch(ofType: Class<*>, asType: Any?, logger: io.sentry.ILogger) {
    logger.log(
        io.sentry.SentryLevel.DEBUG,
        "%s is not %s",
        if (asType != null) asType.javaClass.canonicalName else "Hint",
        ofType.canonicalName
    )
}
}
