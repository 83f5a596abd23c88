/*
 * Carries the parcelable content of a result screen, built either field by field or from a
 * ResultState. Only primary-constructor properties are parcelled and compared, so isFullScreen and
 * isShown are per-instance flags.
 */
package app.navigation2

import android.content.Context
import android.os.Parcelable
import app.ui.cards2.ResultState
import app.image.getIllustrationPreferences
import kotlinx.parcelize.Parcelize

@Parcelize
/**
 * Provides data to populate a result screen.
 */
data class ScreenContentData(
    val iconCode: String? = null,
    val tintColor: Int? = null,
    val iconRes: Int? = null,
    val illustration: String? = null,
    val illustrationColor: Int? = null,
    val largeIcon: Boolean = false,
    val title: String?,
    val body: String?,
    val floatButton: ResultScreenButton? = null,
    val footnote: String? = null,
    val showAdditionalContainer:Boolean = false,
    val backgroundColorId: Int? = null,
    val showBackground: Boolean = false,
    val showPositiveButton: Boolean = false,
) : Parcelable {

    /** Set after construction, so Parcelize does not write it either. */
    var isFullScreen = false

    /**
     * Starts false on every new or unparcelled instance and, like isFullScreen, is left out of
     * equals, hashCode and copy.
     */
    var isShown = false

    /**
     * A non-null icon replaces type.icon. type.iconTintColor fills both tintColor and
     * illustrationColor, and iconRes stays null.
     */
    constructor(
        type: ResultState,
        icon: String? = null,
        title: String?,
        body: String?,
        footnote: String? = null
    ) :
            this(
                icon ?: type.icon,
                type.iconTintColor,
                null,
                type.illustration,
                type.iconTintColor,
                title = title,
                body = body,
                footnote = footnote
            )

    /**
     * False when illustration is null; otherwise true only if the illustration preferences contain
     * that name.
     */
    fun isIconAvailable(context: Context) = illustration?.let {
        context.getIllustrationPreferences().contains(illustration)
    } ?: false
}
