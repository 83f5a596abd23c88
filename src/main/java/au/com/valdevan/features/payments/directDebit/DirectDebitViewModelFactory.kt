package au.com.valdevan.features.payments.directDebit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/**
 * Builds the DirectDebitViewModel the direct debit step fragments share.
 */
class DirectDebitViewModelFactory @Inject constructor() : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DirectDebitViewModel() as T
}
