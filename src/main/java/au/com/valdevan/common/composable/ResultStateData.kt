/*
 * Parcelable state for a result screen. The secondary constructor fills the icon, tint and
 * illustration fields from a ResultState. writeToParcel writes every field in a fixed order, and
 * reading back goes through CREATOR, which must read that same order.
 */
package au.com.valdevan.common.composable

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.navigation2.AnchoredButtonData
import app.ui.cards2.ParcelCreator
import app.ui.cards2.ResultState
import au.com.valdevan.domain.model.ResultComponent

@Keep
data class ResultStateData(
    val title: String,
    val body: String?,
    val footnote: LinkableTextData?,
    val icon: String?,
    val iconTint: Int?,
    val illustrationColor: Int? = null,
    val illustration: String? = null,
    val resultComponents: List<ResultComponent>? = null,
    val anchoredButtonData: AnchoredButtonData?,
) : Parcelable {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ResultStateData> = ParcelCreator(1) as Parcelable.Creator<ResultStateData>
    }

    /**
     * The state's iconTintColor feeds both iconTint and illustrationColor, so the two match
     * whenever this constructor is used.
     */
    constructor(
        title: String,
        body: String? = null,
        footnote: LinkableTextData? = null,
        type: ResultState,
        anchoredButtonData: AnchoredButtonData?,
        resultComponents: List<ResultComponent>? = null,
    ) : this(
        title = title,
        body = body,
        footnote = footnote,
        icon = type.icon,
        iconTint = type.iconTintColor,
        illustrationColor = type.iconTintColor,
        illustration = type.illustration,
        resultComponents = resultComponents,
        anchoredButtonData = anchoredButtonData
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(body)
        // Each nullable field that is not a string is preceded by a 1 or 0 flag. For iconTint 5
        // this writes 1 then 5, and for null it writes just 0. The elvis branch runs only on null
        // because the let block yields Unit.
        footnote?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(icon)
        iconTint?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        illustrationColor?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        dest.writeString(illustration)

        // Writes 1, then the size, then each entry with its class name through writeParcelable, so
        // an empty list writes 1 then 0.
        resultComponents?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { entry ->
                dest.writeParcelable(entry, flags)
            }
        } ?: dest.writeInt(0)

        anchoredButtonData?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
}
