package au.com.valdevan.features.payments.directDebit

import app.navigation2.ComposeFragment

/**
 * Base of the direct debit step fragments: each step renders Compose content via setContent.
 */
abstract class DirectDebitBaseFragment : ComposeFragment()
