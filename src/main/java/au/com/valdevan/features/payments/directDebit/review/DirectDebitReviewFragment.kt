/*
 * Declares the direct debit review step as a Hilt-enabled fragment that adds no members.
 */
package au.com.valdevan.features.payments.directDebit.review

import au.com.valdevan.features.payments.directDebit.DirectDebitBaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DirectDebitReviewFragment : DirectDebitBaseFragment()
