/*
 * Collects Context, Activity and String extension helpers used across the app: Australian-dollar
 * currency formatting, notification channel setup, card drawables, theme colours read from
 * preference files, screen measurements, preference editing and date reformatting. The PDF helpers
 * form a chain. launchPdfDownload hands a URL to a caller-supplied saver. saveBase64Pdf writes
 * decoded bytes to a temporary file and passes its URI to openPdf. openPdf falls back to a dialog
 * whose button calls openUrl when no PDF viewer is installed. The two NumberFormat instances are
 * shared top-level state read by formatCurrency.
 */
@file:JvmName("ContextExtensionsKt")

package app.image

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets

import androidx.core.content.edit

import app.dialog.DialogManager
import kotlin.io.encoding.Base64
import app.resources.createDrawable
import app.support.FileUtils
import app.ui2.launch

import kotlinx.coroutines.CoroutineScope

import java.io.File
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale


import timber.log.Timber

/**
 * Always prints two decimals in Australian dollars, while the symbol placement and grouping still
 * follow the default locale.
 */
val preciseCurrencyFormat: NumberFormat = NumberFormat.getCurrencyInstance().apply {
    maximumFractionDigits = 2
    minimumFractionDigits = 2
    currency = Currency.getInstance("AUD")
}

/**
 * Has no decimal places, and formatCurrency only uses it when the value has no fractional part, so
 * nothing is rounded away.
 */
val wholeCurrencyFormat: NumberFormat = NumberFormat.getCurrencyInstance().apply {
    maximumFractionDigits = 0
    currency = Currency.getInstance("AUD")
}

fun Context.createGeneralNotificationChannel() {
    val name = getString(R.string.general_notification_channel_name)
    val descriptionText = getString(R.string.general_notification_channel_description)
    val importance = NotificationManager.IMPORTANCE_HIGH
    // The id "general" is the id notifications must name to post into this channel, and
    // registering the same id again does not add a second channel.
    val channel = NotificationChannel("general", name, importance).apply {
        description = descriptionText
    }
    // Register the channel with the system
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(channel)
}

/**
 * The remainder test picks the format: 12f % 1f is 0, so it prints with no decimals, while 12.5f
 * gives 0.5 and prints with two decimals as 12.50. Negative whole values also give a zero
 * remainder.
 */
fun formatCurrency(number: Float) = if (number % 1f == 0f) {
    wholeCurrencyFormat.format(number)
} else {
    preciseCurrencyFormat.format(number)
}

fun Context.createCardBackground(dark: Boolean): Drawable {
    val background = this.createDrawable((if (dark) R.drawable.white_card_dark_border_shadow else R.drawable.white_card_shadow))
    // Both casts assume the chosen drawable is a layer list whose card_shadow layer is a gradient
    // shape, and any other resource throws ClassCastException.
    val drawable = (background as LayerDrawable).findDrawableByLayerId(R.id.card_shadow)
    (drawable as GradientDrawable).run {
        // Only the shadow layer's alpha changes, and the other layers of the card are left as they
        // are.
        setAlpha(31)
    }
    return background
}

fun Context.getThemeColor(key: String?): Int? {
    if (key == null) return null
    // The light_mode boolean resource selects which preference file holds the colour overrides, so
    // day and night themes keep separate values.
    val prefFile = when (this.resources.getBoolean(R.bool.light_mode)) {
        true -> "light_colours"
        false -> "night_colours"
    }
    val preferences = getSharedPreferences(prefFile, Context.MODE_PRIVATE)
    // A stored string goes through Color.parseColor, which throws on a malformed value. With no
    // stored value, only "surface" has a built-in default and every other key gives null.
    return preferences.getString(key, null)?.let { Color.parseColor(it) }
        ?: when (key) {
            "surface" -> getColor(R.color.white)
            else -> null
        }
}

/**
 * Gets an Activity from a Context
 *
 * Returns null if this Context has not Activity
 */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> this.baseContext.takeIf { it is Activity }
        ?.let { it as Activity }
    else -> null
}

// SharedPreferences files for icons and illustrations
fun Context.getIconPreferences() = getSharedPreferences("icons", Context.MODE_PRIVATE)
fun Context.getIllustrationPreferences() = getSharedPreferences("illustrations", Context.MODE_PRIVATE)

/**
 * Uses the system display density rather than the current context's. With density 2.0, 16 dp gives
 * 32 px, and with 1.5, 3 dp gives 4.5, which toInt truncates to 4.
 */
fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).toInt()

fun Activity.getScreenWidth() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    val windowMetrics = this.windowManager.currentWindowMetrics
    // System bar insets are taken while ignoring visibility, so the width excludes them even when
    // the bars are hidden.
    val insetsWidth = windowMetrics.windowInsets
            .getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
    windowMetrics.bounds.width() - insetsWidth.left - insetsWidth.right
} else {
    val displayMetrics = DisplayMetrics()
    // Before API 30, the display's widthPixels is used as is, without removing any insets.
    @Suppress("DEPRECATION") this.windowManager.defaultDisplay.getMetrics(displayMetrics)
    displayMetrics.widthPixels
}

// Launches a coroutine that passes the url to savePdfFile; onError runs if it fails
fun CoroutineScope.launchPdfDownload(
    url: String,
    savePdfFile: ((String) -> Unit)?,
    onError: () -> Unit
) {
    // A null savePdfFile makes the launched block do nothing.
    this.launch(errorHandler = { onError() }) {
        savePdfFile?.invoke(url)
    }
}

fun Context.openUrl(url: String) {
    // Any failure, including having no app that handles the URL, is only logged, so callers get no
    // signal that nothing opened.
    try {
        Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }.also {
            startActivity(it)
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun Context.saveBase64Pdf(fileName: String, base64String: String) {
    val uri = try {
        // The temporary file keeps the name up to its last dot, always gets a .pdf suffix and is
        // placed in the app data folder.
        val fileUri = FileUtils.createTempFileUri(
            this,
            fileName.substringBeforeLast("."), ".pdf",
            File(FileUtils.appDataPath), false
        )
        // Decoding and writing share one try, so bad base64 or a write failure logs and returns
        // before any viewer is opened.
        Base64.decode(base64String).also { decodedBytes ->
            this.contentResolver.openOutputStream(fileUri)?.use {
                it.write(decodedBytes)
                it.flush()
            }
        }
        fileUri
    } catch (e: Exception) {
        Timber.e(e, "Unable to decode PDF data")
        return
    }

    // openPdf itself only catches ActivityNotFoundException, and this catch logs any other
    // exception it lets through.
    try {
        openPdf(uri.toString())
    } catch (e: Exception) {
        Timber.e(e, "Unable to decode PDF data")
    }
}

fun Context.openPdf(url: String) {
    try {
        Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(Uri.parse(url), "application/pdf")
            // The read grant lets the viewer app open a content URI it holds no permission for,
            // such as the one saveBase64Pdf creates.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }.also {
            startActivity(it)
        }
    } catch (e: ActivityNotFoundException) {
        // This exception will be thrown if the user didn't have an app that can read PDFs
        this.getActivity()?.let {
            // The dialog needs an Activity, so from a non-Activity context nothing is shown. Its
            // primary button retries with openUrl, which sends the same URL without the PDF type.
            DialogManager(it).showPrepareForDownloadingSignatureDialog(
                this.resources.getString(R.string.open_pdf_dialog),
                this.resources.getString(R.string.open_pdf_dialog_body),
                this.resources.getString(R.string.open_pdf_dialog_primary),
                onPrimaryClick = { openUrl(url) },
            )
        }
    }
}

fun Context.editPreferences(
    preferenceFile: String? = null,
    action: SharedPreferences.Editor.() -> Unit
) {
    // if the provided activity pref file is null, we fall back to the default xml
    if (preferenceFile != null) {
        val prefs = getSharedPreferences(preferenceFile, Context.MODE_PRIVATE)
        // edit runs action on an editor and applies the changes without waiting for them to reach
        // disk.
        prefs.edit { action() }
    } else {
        // The package name plus _preferences is the file name the platform uses for the app's
        // default shared preferences.
        val prefs =
            getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)
        prefs.edit { action() }
    }
}

/**
 * Converts a date string from "yyyy-MM-dd" to "dd MMM yyyy".
 *
 * @return The formatted date string in the new format,
 * or the original string if it cannot be converted.
 */
fun String.reformatDate(): String {
    // Both formats use the default locale, so the month abbreviation follows it. Input that cannot
    // be parsed throws inside the try, and the receiver is returned unchanged.
    return try {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

        val date = inputFormat.parse(this)
        outputFormat.format(date)
    } catch (e: Exception) {
        Timber.e(e)
        this
    }
}
