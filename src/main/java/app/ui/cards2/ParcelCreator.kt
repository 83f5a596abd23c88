/*
 * Rebuilds parcelled objects of two types, chosen by switchingField: 0 reads a RadioButtonItem and
 * any other value reads a ResultStateData. Fields are read in a fixed order, so each branch must
 * match the order in which its type writes them. createFromParcel and newArray must pick the same
 * type for a given switchingField.
 */
package app.ui.cards2

import android.os.Parcel
import android.os.Parcelable
import au.com.valdevan.common.composable.LinkableTextData
import au.com.valdevan.common.composable.ResultStateData
import app.navigation2.AnchoredButtonData
import au.com.valdevan.domain.model.ResultComponent
import kotlinx.parcelize.parcelableCreator

public class ParcelCreator(val switchingField: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        when (switchingField) {
            0 -> {
                // The order matches RadioButtonItem.writeToParcel: id, label, subtitle, then an
                // int where any non-zero value means enabled. A null id or label throws here.
                return RadioButtonItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }
            else -> {
                // Each nullable field after the first two strings is preceded by an int flag. A
                // zero flag means null and the value itself is not read; for example, a flag of 1
                // followed by 5 yields 5.
                return ResultStateData(
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() != 0)
                        LinkableTextData.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        // The list is stored as its size followed by that many parcelables. Each
                        // one is loaded with ResultStateData's class loader and may be null.
                        val size = parcel.readInt()
                        val list = ArrayList<Parcelable?>(size)
                        for (i in 0 until size) {
                            list.add(parcel.readParcelable<Parcelable>(ResultStateData::class.java.classLoader))
                        }
                        list as List<ResultComponent>
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) parcelableCreator<AnchoredButtonData>()
                        .createFromParcel(parcel) else null
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        when (switchingField) {
            0 -> return arrayOfNulls<RadioButtonItem>(size) as Array<Any?>
            else -> return arrayOfNulls<ResultStateData>(size) as Array<Any?>
        }
    }
}
