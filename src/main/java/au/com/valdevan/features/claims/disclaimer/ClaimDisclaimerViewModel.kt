package au.com.valdevan.features.claims.disclaimer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.priterix.AppDataManager as AppRepository

class ClaimDisclaimerViewModel(
    appRepo: AppRepository
) : ViewModel() {

    val disclaimerText = MutableLiveData<String>()

    init {
        // Read only once, at creation; if any level is null the value stays unset.
        appRepo.disclaimers?.data?.disclaimer?.studentExtensionMoreInfo?.sections?.body?.displayValue?.let {
            disclaimerText.value = it
        }
    }
}
