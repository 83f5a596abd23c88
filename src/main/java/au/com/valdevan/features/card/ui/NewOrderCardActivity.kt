/*
 * Hosts the card-order flow. onCreate inflates the activity layout with data binding and makes the
 * activity the binding's lifecycle owner, so bound LiveData only updates the views while the
 * activity is active. The nested SupportOption enum is parcelled by its constant name, which
 * SupportOptionCreator reads back.
 */
package au.com.valdevan.features.card.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.claim.ComponentActivityBase
import androidx.databinding.DataBindingUtil
import app.ui.binding.DataBindingBase
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewOrderCardActivity : ComponentActivityBase(4) {

    enum class SupportOption : Parcelable {
        CONTACT_US,
        MEMBER_DETAILS,
        NONE;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the constant's name is written, so renaming a constant breaks reading parcels
            // written under the old name.
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SupportOption> = SupportOptionCreator()
        }
    }

    /** The context the flow's alert dialogs are shown in: this activity. */
    val dialogContext: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<DataBindingBase>(this, au.com.valdevan.features.card.R.layout.activity_new_order_card)
        binding.lifecycleOwner = this
    }
}
