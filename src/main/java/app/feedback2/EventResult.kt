/*
 * Pairs a form model with the id of the campaign it belongs to, makes the pair Parcelable, and
 * gives it equality over both fields.
 */
package app.feedback2

import android.os.Parcel
import android.os.Parcelable
import app.parcel3.MultiParcelCreator
import com.usabilla.sdk.ixrarex.sdk.form.model.FormModel

class EventResult(val formModel: FormModel, val campaignId: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventResult) return false

        if (formModel != other.formModel) return false
        if (campaignId != other.campaignId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = formModel.hashCode()
        result = 31 * result + campaignId.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventResult(formModel=$formModel, campaignId=$campaignId)"
    }

    /**
     * Writes the form model first and the campaign id second, so reading the Parcel back has to
     * follow this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        formModel.writeToParcel(dest, flags)
        dest.writeString(campaignId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EventResult> = MultiParcelCreator(9)
    }
}
