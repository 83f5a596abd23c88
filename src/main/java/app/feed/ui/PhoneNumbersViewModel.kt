/*
 * Holds PhoneNumbersFragment's phone list and click-event stream. The list changes only through
 * setPhoneNumbers, while events is exposed as mutable so the row click handler can post to it.
 */
package app.feed.ui

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.SingleEventLiveData

class PhoneNumbersViewModel : ViewModel() {
    private val _phoneNumbers = MutableLiveData<ArrayList<Parcelable>>()
    val phoneNumbers: LiveData<ArrayList<Parcelable>> get() = _phoneNumbers

    private val _events = SingleEventLiveData<Any?>()
    val events get() = _events

    fun setPhoneNumbers(numbers: ArrayList<Parcelable>) {
        _phoneNumbers.value = numbers
    }
}
