/*
 * Carries one payment-frequency rate that can be serialized through PaymentFrequencyRateSerializer
 * and also passed in an Android Parcel. The serializer builds it through the secondary
 * constructor, which checks the required fields. The Parcel path writes the four fields in a fixed
 * order for CREATOR.
 */
package payments.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import app.parcel.ParcelableCreatorFactory

@Serializable(with = PaymentFrequencyRateSerializer::class)
class PaymentFrequencyRate2(
    val frequency: String?,
    val frequencyDisplay: String?,
    val amount: Float,
    val amountDisplay: String?
) : Parcelable {
    // Used by the serializer: seen flags the decoded fields; amount falls back to 0 when absent.
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        frequency: String?,
        frequencyDisplay: String?,
        amount: Float,
        amountDisplay: String?
    ) : this(frequency, frequencyDisplay, if ((seen and 4) == 0) 0.0f else amount, amountDisplay) {
        // 0xb keeps bits 1, 2 and 8 (frequency, frequencyDisplay and amountDisplay) and ignores
        // amount's bit 4. For example, seen 7 masks to 3, not 11, so a missing amountDisplay
        // throws. Seen 11 passes, with amount set to 0.
        if (11 != (seen and 0xb)) {
            throwMissingFieldException(seen, 11, PaymentFrequencyRateSerializer.descriptor)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaymentFrequencyRate2) {
            return false
        }
        else if (frequency != other.frequency) {
            return false
        }
        else if (frequencyDisplay != other.frequencyDisplay) {
            return false
        }
        else if (amount.compareTo(other.amount) != 0) {
            return false
        }
        else if (amountDisplay != other.amountDisplay) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = ((((frequency?.hashCode() ?: 0) * 31 + (frequencyDisplay?.hashCode() ?: 0)) * 31 + amount.hashCode()) * 31) + (amountDisplay?.hashCode() ?: 0)

    override fun toString(): String = "PaymentFrequencyRate(frequency=$frequency, frequencyDisplay=$frequencyDisplay, amount=$amount, amountDisplay=$amountDisplay)"

    override fun describeContents(): Int = 0

    /**
     * Fields are written as frequency, frequencyDisplay, amount, amountDisplay, so whatever reads
     * the parcel back must use the same order and types.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(frequency)
        dest.writeString(frequencyDisplay)
        dest.writeFloat(amount)
        dest.writeString(amountDisplay)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentFrequencyRate2> = ParcelableCreatorFactory(29)
    }
}
