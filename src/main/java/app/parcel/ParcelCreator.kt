/*
 * Rebuilds app objects from an Android Parcel, with each creator instance fixed to one kind code;
 * the objects include screen data, buttons, navigation arguments, a scan enum and options.
 * createFromParcel reads each type's fields in sequence and hands contained objects to their own
 * creators. A ResultScreenData read, for instance, pulls a ScreenContentData and then an
 * AnchoredButtonData, which in turn reads up to four ResultScreenButton values. newArray gives an
 * array for the same kind. Both methods throw IllegalArgumentException for any kind not listed.
 */
package app.parcel

import kotlinx.parcelize.parcelableCreator
import androidx.compose.ui.graphics.vector.ImageVector
import app.account.menu.NavigationArgs
import app.claims.ui.ScanType
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.navigation2.ScreenContentData
import androidx.versionedparcelable.ParcelImpl
import android.os.Parcel
import android.os.Parcelable
import au.com.valdevan.domain.model.Action
import au.com.valdevan.features.common.ResultScreenData
import au.com.valdevan.features.common.SuccessScreenData
import model.parcel.ParcelableOptions

// One creator shared by several Parcelable types; kind selects which type is built.
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {

    /**
     * Each branch reads fields in exactly the order they were written, so reordering, adding or
     * removing one read shifts every later read. The kinds whose types this program
     * lacks stand in ParcelCreator.2.kt (out of the build); nothing creates them here.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        // Nullable fields use a leading int flag: 0 means null and nothing more is read for that
        // field, and any other value means the data follows. For example, ints 1 then 42 yield 42,
        // while a lone 0 yields null and the next read starts at the following field. Booleans are
        // a single int where any nonzero value is true.
        return when (kind) {
            // Seven possibly null strings come first, then two values read with readSerializable
            // and cast to no-argument functions.
            16 -> SuccessScreenData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as (() -> Unit),
                parcel.readSerializable() as (() -> Unit)
            )
            // The field order is string, nullable int, nullable int, string, nullable int,
            // boolean, two strings, optional ResultScreenButton, string, boolean. The button is
            // read by its own creator from the current parcel position.
            15 -> ScreenContentData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                (parcel.readInt() != 0),
                parcel.readString(),
                parcel.readString(),
                (if (parcel.readInt() == 0) null else parcelableCreator<ResultScreenButton>().createFromParcel(
                    parcel
                )),
                parcel.readString(),
                (parcel.readInt() != 0)
            )
            // Both nested objects are read without a null flag, so the parcel must hold a full
            // ScreenContentData followed directly by an AnchoredButtonData.
            14 -> ResultScreenData(
                content = parcelableCreator<ScreenContentData>().createFromParcel(parcel),
                buttonData = parcelableCreator<AnchoredButtonData>().createFromParcel(parcel)
            )
            // After its flag, the optional Action is read through Action.CREATOR.
            13 -> ResultScreenButton(
                parcel.readString(),
                (parcel.readInt() != 0),
                (if (parcel.readInt() == 0) null else Action.CREATOR.createFromParcel(
                    parcel
                )),
                parcel.readString(),
                (if (parcel.readInt() == 0) null else {
                    // A list is stored as its length followed by that many values written with
                    // writeValue. Each readValue resolves classes through ResultScreenButton's
                    // class loader.
                    val size = parcel.readInt()
                    // The list is presized to the stored count. A count of 0 gives an empty list
                    // rather than null, because null is signalled by the flag before it.
                    ArrayList<Any?>(size).apply {
                        repeat(size) {
                            add(
                                parcel.readValue(ResultScreenButton::class.java.classLoader)
                            )
                        }
                    } as List<Any>
                }),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                (parcel.readValue(ResultScreenButton::class.java.classLoader) as ImageVector?)
            )
            // Four independent optional buttons each carry their own flag, so any subset may be
            // absent. Flags 0, 1, 0, 0, with one button's data after the 1, fill only the second
            // slot.
            12 -> AnchoredButtonData(
                (if (parcel.readInt() == 0) null else parcelableCreator<ResultScreenButton>().createFromParcel(
                    parcel
                )),
                (if (parcel.readInt() == 0) null else parcelableCreator<ResultScreenButton>().createFromParcel(
                    parcel
                )),
                (if (parcel.readInt() == 0) null else parcelableCreator<ResultScreenButton>().createFromParcel(
                    parcel
                )),
                (if (parcel.readInt() == 0) null else parcelableCreator<ResultScreenButton>().createFromParcel(
                    parcel
                ))
            )
            // The whole read is delegated to ParcelImpl's own creator.
            9 -> ParcelImpl.CREATOR.createFromParcel(parcel)
            // The stored name must match a ScanType constant exactly, or valueOf throws
            // IllegalArgumentException. A null string fails the cast.
            8 -> ScanType.valueOf(parcel.readString() as String)
            // The first string is required and a null there throws NullPointerException; the other
            // four may be null.
            7 -> NavigationArgs(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            // Two plain ints are read with no null flags, then a boolean stored as an int.
            5 -> ParcelableOptions(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
            else -> throw IllegalArgumentException("ParcelCreator kind $kind")
        }
    }

    /**
     * Used when an array of this kind is read; the array is created with the element class chosen
     * by kind, matching what createFromParcel builds, and every slot starts null.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            16 -> arrayOfNulls<SuccessScreenData>(size) as Array<Any?>
            15 -> arrayOfNulls<ScreenContentData>(size) as Array<Any?>
            14 -> arrayOfNulls<ResultScreenData>(size) as Array<Any?>
            13 -> arrayOfNulls<ResultScreenButton>(size) as Array<Any?>
            12 -> arrayOfNulls<AnchoredButtonData>(size) as Array<Any?>
            9 -> arrayOfNulls<ParcelImpl>(size) as Array<Any?>
            8 -> arrayOfNulls<ScanType>(size) as Array<Any?>
            7 -> arrayOfNulls<NavigationArgs>(size) as Array<Any?>
            5 -> arrayOfNulls<ParcelableOptions>(size) as Array<Any?>
            else -> throw IllegalArgumentException("ParcelCreator kind $kind")
        }
    }
}

