package au.com.valdevan.features.payments.directDebit

import androidx.lifecycle.ViewModel

/**
 * Activity-scoped view model shared by the direct debit step fragments.
 */
class DirectDebitViewModel : ViewModel()
