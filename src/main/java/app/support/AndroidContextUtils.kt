/*
 * Android Context helpers for a handful of independent jobs. It loads drawables from assets or
 * resources, converts dp to pixels, builds a Play Store view intent, and reports dark mode or
 * tablet size from the current configuration and display metrics. It also hosts a lazy-layout
 * composable that wraps its content in ProvideSaveableStateHolder from this package. Each function
 * reads the Context's resources when it is called, so results follow the current configuration.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.support

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.ui.Modifier
import app.provider.ItemProviderGetter
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import au.com.valdevan.R
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Wraps the item provider in updated state and hands it, with the saveable holder, to
 * LazyItemsContent. Content that reads the state therefore sees a new provider without being
 * recreated.
 */
@Composable
fun LazyItemsLayout(
    itemProvider: ItemProviderGetter,
    modifier: Modifier,
    prefetchState: LazyLayoutPrefetchState,
    measureBlock: Function2<*, *, *>,
) {
    // Always read the latest provider, even from lambdas created in earlier compositions
    val currentItemProvider = rememberUpdatedState(itemProvider)

    ProvideSaveableStateHolder { holder ->
        LazyItemsContent(holder, currentItemProvider, modifier, prefetchState, measureBlock)
    }
}

fun Context.loadDrawableFromAssets(name: String): Drawable? {
    // AssetManager.open throws IOException for a missing asset and nothing here catches it. A file
    // that exists but cannot be decoded gives null instead.
    val inputStream = assets.open(name)
    return inputStream.use { stream ->
        Drawable.createFromStream(stream, null)
    }
}

fun Context.dpToPx(dp: Int): Int {
    // 160 dpi is the baseline density, so with densityDpi 480, 16 dp becomes 16 * 480 / 160 = 48
    // px, rounded to the nearest integer.
    return (dp.toFloat() * resources.displayMetrics.densityDpi / 160).roundToInt()
}

fun Context.createPlayStoreIntent(): Intent {
    val packageName = applicationContext.packageName
    val uriPattern = applicationContext.getString(R.string.url_google_play)
    // The string resource must contain a format placeholder, which is filled with the application
    // package name.
    val uriString = uriPattern.format(packageName)
    val uri = Uri.parse(uriString)
    return Intent(Intent.ACTION_VIEW, uri)
}

val Context.isDarkMode: Boolean
    get() {
        val configuration = resources.configuration
        // Only the night bits of uiMode are compared, so other mode bits (such as the UI type) do
        // not affect the result.
        return (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

fun Context.isTablet(): Boolean {
    val density = resources.displayMetrics

    // Physical width and height in inches are pixels divided by dpi on each axis. For example,
    // 1080 px / 400 dpi = 2.7 and 2400 px / 400 dpi = 6 give a diagonal of sqrt(7.29 + 36) ≈ 6.58,
    // which is not a tablet.
    val diagonalInches = sqrt(
        (density.widthPixels.toDouble() / density.xdpi).pow(2) + (density.heightPixels.toDouble() / density.ydpi).pow(2)
    )
    return diagonalInches >= 7 // measured in inches.
}

fun Context.createColorStateDrawable(
    @DrawableRes drawableRes: Int,
    vararg colorStatePairs: Pair<Int, Int>
): VectorDrawableCompat {
    // Placeholder rows that the loop below overwrites, one per pair.
    val states = Array(colorStatePairs.size) { intArrayOf() }
    val colors = IntArray(colorStatePairs.size)

    for ((i, pair) in colorStatePairs.withIndex()) {

        // Each pair gives one state attribute and its colour. ColorStateList uses the first
        // matching row, so pairs must be passed most-specific first.
        states[i] = intArrayOf(pair.first)
        colors[i] = pair.second
    }

    val colorStateList = ColorStateList(states, colors)

    // The !! throws NullPointerException when the resource cannot be inflated as a vector
    // drawable.
    val vector = VectorDrawableCompat.create(resources, drawableRes, theme)!!
    DrawableCompat.setTintList(vector, colorStateList)

    return vector
}

fun Context.loadTintedDrawable(@DrawableRes drawableRes: Int, @ColorInt color: Int): Drawable? {
    // Returns null when the resource cannot be loaded; otherwise the tint is applied to the
    // returned drawable.
    return AppCompatResources.getDrawable(this, drawableRes)?.also { drawable ->
        DrawableCompat.setTint(drawable, color)
    }
}
