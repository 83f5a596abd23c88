/*
 * Rebuilds many Parcelable types from parcels through one Parcelable.Creator, picked by kind.
 * createFromParcel and newArray switch over the same kind values and must stay aligned, so a
 * kind's array holds the type its parcels build. Kinds 0 to 3 read a block with a header and
 * tagged fields, in any order. Most other kinds hand the parcel to the type's constructor, then
 * read the remaining fields in a fixed order that must match the order they were written in. Any
 * kind not listed, such as 5 or 12, builds a ParcelFallback from the parcel.
 */
package app.parcel

import kotlinx.parcelize.parcelableCreator
import app.reader.ParcelableReader
import app.state.ParcelBody
import app.state.ParcelBundle
import app.state.ParcelCounter
import app.state.ParcelFlag
import app.state.ParcelItem
import app.state.ParcelLabel
import app.state.ParcelLink
import app.state.ParcelRef
import app.state.ParcelSource
import app.state.ParcelTitle
import app.state.ParcelToggle
import app.counter.ParcelCounterBundle
import app.fallback.ParcelFallback
import app.button.ButtonColors
import app.event.Event
import app.settings.ParcelSettings
import app.layout.ParcelIntPair
import app.layout.ParcelLayoutParams
import app.account.menu.NavigationArgs
import app.adapter.text.ParcelReader
import app.claims.ui.ScanType
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.navigation2.ScreenContentData
import androidx.versionedparcelable.ParcelImpl
import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import au.com.valdevan.domain.model.Action
import au.com.valdevan.features.common.ResultScreenData
import au.com.valdevan.features.common.SuccessScreenData
import model.parcel.ParcelableOptions
import java.util.Locale

// One creator shared by several Parcelable types; kind selects which type is built.
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {

    /**
     * Each branch reads only from the parcel's current position. A field read out of order shifts
     * every later read and yields wrong values or an exception.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (kind) {
            // The constructor consumes its share of the parcel first, so count is the int that
            // follows it.
            28 -> ParcelCounterBundle(parcel).apply {
                count = parcel.readInt()
            }
            // After the constructor's reads, index is read as the next int.
            27 -> ParcelRef(parcel, 0).apply {
                index = parcel.readInt()
            }
            // After the constructor's reads come two strings, an int position, and one byte for
            // selected, where any non-zero byte means true.
            26 -> ParcelItem(parcel, 0).apply {
                title = parcel.readString()
                subtitle = parcel.readString()
                position = parcel.readInt()
                selected = parcel.readByte().toInt() != 0
            }
            // The event is read with Event's class loader, so a null written in that slot comes
            // back as null.
            25 -> ParcelLink(parcel).apply {
                link = parcel.readString()
                event = parcel.readParcelable(Event::class.java.classLoader)
            }
            // The constructor reads everything for this kind; nothing more is read here.
            24 -> ParcelBody(parcel)
            23 -> ParcelTitle(parcel).apply {
                title = parcel.readString()
                subtitle = parcel.readString()
            }
            // checked comes from one byte, and any non-zero value is true.
            22 -> ParcelToggle(parcel, 1).apply {
                checked = parcel.readByte().toInt() != 0
            }
            21 -> ParcelFlag(parcel)
            20 -> ParcelCounter(parcel, 1)
            19 -> ParcelLabel(parcel, 1).apply {
                label = parcel.readString()
            }
            18 -> ParcelSource(parcel)
            17 -> ParcelBundle(parcel, 1).apply {
                primaryValue = parcel.readString()
                secondaryValue = parcel.readString()
            }
            // This type has no parcel constructor, so both ints are read here, first then second.
            11 -> ParcelIntPair().apply {
                first = parcel.readInt()
                second = parcel.readInt()
            }
            // The defaults set here are all read over below. The parcel must hold, in order: four
            // values for grow, shrink, align and basis; four sizes from min width to max height; a
            // wrap byte; margins in the order bottom, left, right, top; then height and width.
            10 -> ParcelLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                growFactor = 0.0f
                shrinkFactor = 1.0f
                alignSelf = ViewGroup.LayoutParams.MATCH_PARENT
                basisPercent = -1.0f
                maxWidth = 16777215
                maxHeight = 16777215
                growFactor = parcel.readFloat()
                shrinkFactor = parcel.readFloat()
                alignSelf = parcel.readInt()
                basisPercent = parcel.readFloat()
                minWidth = parcel.readInt()
                minHeight = parcel.readInt()
                maxWidth = parcel.readInt()
                maxHeight = parcel.readInt()
                wrapBefore = parcel.readByte().toInt() != 0
                bottomMargin = parcel.readInt()
                leftMargin = parcel.readInt()
                rightMargin = parcel.readInt()
                topMargin = parcel.readInt()
                height = parcel.readInt()
                width = parcel.readInt()
            }
            // The nullable fields are read with readSerializable, so a written null stays null,
            // but a value of another type throws ClassCastException at the cast. The plain ints
            // and strings interleave with them in a fixed order the writer must follow. alpha,
            // number and the max counts start with defaults, then take the values read.
            6 -> ParcelSettings(0).apply {
                alpha = 255
                number = -2
                maxCharacterCount = -2
                maxNumber = -2
                visible = true
                styleResId = parcel.readInt()
                backgroundColor = parcel.readSerializable() as Int?
                textColor = parcel.readSerializable() as Int?
                textAppearanceResId = parcel.readSerializable() as Int?
                shapeResId = parcel.readSerializable() as Int?
                shapeOverlayResId = parcel.readSerializable() as Int?
                textShapeResId = parcel.readSerializable() as Int?
                textShapeOverlayResId = parcel.readSerializable() as Int?
                alpha = parcel.readInt()
                text = parcel.readString()
                number = parcel.readInt()
                maxCharacterCount = parcel.readInt()
                maxNumber = parcel.readInt()
                contentDescription = parcel.readString()
                contentDescriptionNoNumber = parcel.readString()
                contentDescriptionPluralsResId = parcel.readInt()
                gravity = parcel.readSerializable() as Int?
                horizontalOffset = parcel.readSerializable() as Int?
                verticalOffset = parcel.readSerializable() as Int?
                horizontalOffsetWithText = parcel.readSerializable() as Int?
                verticalOffsetWithText = parcel.readSerializable() as Int?
                extraHorizontalOffset = parcel.readSerializable() as Int?
                extraVerticalOffset = parcel.readSerializable() as Int?
                horizontalPadding = parcel.readSerializable() as Int?
                verticalPadding = parcel.readSerializable() as Int?
                fontOffsetAdjustment = parcel.readSerializable() as Int?
                visible = parcel.readSerializable() as Boolean?
                locale = parcel.readSerializable() as Locale?
                autoAdjustToBounds = parcel.readSerializable() as Boolean?
            }
            // ParcelableReader reads its own fields from the parcel.
            4 -> ParcelableReader(parcel)
            // Reads tagged fields up to the block end; unknown tags are skipped.
            3 -> TextRecord().apply {
                // readHeader gives the end position of this object's block. The loop stops there,
                // so fields of the next object are never read as this one's.
                val end = ParcelReader.readHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val tag = parcel.readInt()
                    // Only the tag's low 16 bits choose the field, while the full tag is passed on
                    // to the ParcelReader call. Tags not matched below are skipped instead of
                    // failing, so the block can hold fields this code does not know.
                    when (tag.toChar()) {
                        '\u0002' -> title = ParcelReader.readString(parcel, tag)
                        '\u0003' -> subtitle = ParcelReader.readString(parcel, tag)
                        '\u0004' -> pair = ParcelReader.readParcelable(
                            parcel,
                            tag,
                            LongPair.CREATOR
                        ) as LongPair?
                        '\u0005' -> primaryText = ParcelReader.readParcelable(
                            parcel,
                            tag,
                            NamedText.CREATOR
                        ) as NamedText?
                        '\u0006' -> secondaryText = ParcelReader.readParcelable(
                            parcel,
                            tag,
                            NamedText.CREATOR
                        ) as NamedText?
                        else -> ParcelReader.skipUnknownField(parcel, tag)
                    }
                }
                // Puts the position at the block end, whatever the last field read left, so the
                // next object starts in the right place.
                ParcelReader.skipToEnd(parcel, end)
            }
            // Same block layout as TextRecord, with two string fields, name and text.
            2 -> NamedText().apply {
                val end = ParcelReader.readHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val tag = parcel.readInt()
                    when (tag.toChar()) {
                        '\u0002' -> name = ParcelReader.readString(parcel, tag)
                        '\u0003' -> text = ParcelReader.readString(parcel, tag)
                        else -> ParcelReader.skipUnknownField(parcel, tag)
                    }
                }
                ParcelReader.skipToEnd(parcel, end)
            }
            // Same block layout, with two long fields, first and second.
            1 -> LongPair().apply {
                val end = ParcelReader.readHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val tag = parcel.readInt()
                    when (tag.toChar()) {
                        '\u0002' -> first = ParcelReader.readLong(parcel, tag)
                        '\u0003' -> second = ParcelReader.readLong(parcel, tag)
                        else -> ParcelReader.skipUnknownField(parcel, tag)
                    }
                }
                ParcelReader.skipToEnd(parcel, end)
            }
            // Same block layout, with two string fields, first and second.
            0 -> TextPair().apply {
                val end = ParcelReader.readHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val tag = parcel.readInt()
                    when (tag.toChar()) {
                        '\u0002' -> first = ParcelReader.readString(parcel, tag)
                        '\u0003' -> second = ParcelReader.readString(parcel, tag)
                        else -> ParcelReader.skipUnknownField(parcel, tag)
                    }
                }
                ParcelReader.skipToEnd(parcel, end)
            }
            else -> ParcelFallback(parcel)
        }
    }

    /**
     * Every kind gets an array of the same type its createFromParcel branch builds, all slots
     * null. The cast holds on the JVM because an array of a reference type is also an array of
     * Object.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            28 -> arrayOfNulls<ParcelCounterBundle>(size) as Array<Any?>
            27 -> arrayOfNulls<ParcelRef>(size) as Array<Any?>
            26 -> arrayOfNulls<ParcelItem>(size) as Array<Any?>
            25 -> arrayOfNulls<ParcelLink>(size) as Array<Any?>
            24 -> arrayOfNulls<ParcelBody>(size) as Array<Any?>
            23 -> arrayOfNulls<ParcelTitle>(size) as Array<Any?>
            22 -> arrayOfNulls<ParcelToggle>(size) as Array<Any?>
            21 -> arrayOfNulls<ParcelFlag>(size) as Array<Any?>
            20 -> arrayOfNulls<ParcelCounter>(size) as Array<Any?>
            19 -> arrayOfNulls<ParcelLabel>(size) as Array<Any?>
            18 -> arrayOfNulls<ParcelSource>(size) as Array<Any?>
            17 -> arrayOfNulls<ParcelBundle>(size) as Array<Any?>
            11 -> arrayOfNulls<ParcelIntPair>(size) as Array<Any?>
            10 -> arrayOfNulls<ParcelLayoutParams>(size) as Array<Any?>
            6 -> arrayOfNulls<ParcelSettings>(size) as Array<Any?>
            4 -> arrayOfNulls<ParcelableReader>(size) as Array<Any?>
            3 -> arrayOfNulls<TextRecord>(size) as Array<Any?>
            2 -> arrayOfNulls<NamedText>(size) as Array<Any?>
            1 -> arrayOfNulls<LongPair>(size) as Array<Any?>
            0 -> arrayOfNulls<TextPair>(size) as Array<Any?>
            else -> arrayOfNulls<ParcelFallback>(size) as Array<Any?>
        }
    }
}
