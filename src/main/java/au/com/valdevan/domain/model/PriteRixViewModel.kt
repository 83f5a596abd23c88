/*
 * Holds observable header and policy-holder values for data binding, and parcels them by writing
 * each ObservableField as a Serializable object. writeToParcel and createFromParcel must use the
 * same six-field order, because the creator passes the values back to the constructor by position.
 * showPolicyHolder is not parcelled; it is rebuilt from policyHolder whenever an instance is
 * constructed.
 */
package au.com.valdevan.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField

data class PriteRixViewModel(
    val headerTitle: ObservableField<String> = ObservableField(),
    val headerValue: ObservableField<String> = ObservableField(),
    val policyHolder: ObservableField<String> = ObservableField(),
    val policyHolderTitle: ObservableField<String> = ObservableField(),
    val policyHolderTitleEnabled: ObservableField<Boolean> = ObservableField(),
    var cardBrandLayout: ObservableField<Int> = ObservableField(0)
):Parcelable {

    // Recomputed whenever policyHolder changes
    @Transient
    val showPolicyHolder = object: ObservableField<Boolean>(policyHolder) {
        // Only null hides the holder.
        override fun get(): Boolean = policyHolder.get() != null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Keep this order in step with the constructor arguments in createFromParcel, since
        // swapping two String fields would silently swap their values.
        dest.writeSerializable(headerTitle)
        dest.writeSerializable(headerValue)
        dest.writeSerializable(policyHolder)
        dest.writeSerializable(policyHolderTitle)
        dest.writeSerializable(policyHolderTitleEnabled)
        dest.writeSerializable(cardBrandLayout)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriteRixViewModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PriteRixViewModel {
            // The casts cannot check the type argument, so a field read into the wrong slot fails
            // only when its value is later used.
            return PriteRixViewModel(
                parcel.readSerializable() as ObservableField<String>,
                parcel.readSerializable() as ObservableField<String>,
                parcel.readSerializable() as ObservableField<String>,
                parcel.readSerializable() as ObservableField<String>,
                parcel.readSerializable() as ObservableField<Boolean>,
                parcel.readSerializable() as ObservableField<Int>

            )
        }

        override fun newArray(size: Int): Array<PriteRixViewModel?> {
            return arrayOfNulls(size)
        }
    }

}
