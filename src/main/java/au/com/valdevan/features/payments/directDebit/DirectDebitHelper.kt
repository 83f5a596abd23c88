package au.com.valdevan.features.payments.directDebit

import javax.inject.Inject

/**
 * Injected helper of the direct debit bank account step.
 */
class DirectDebitHelper @Inject constructor()
