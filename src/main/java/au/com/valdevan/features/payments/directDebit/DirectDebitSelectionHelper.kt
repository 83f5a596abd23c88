package au.com.valdevan.features.payments.directDebit

import javax.inject.Inject

/**
 * Injected helper of the direct debit selection step.
 */
class DirectDebitSelectionHelper @Inject constructor()
