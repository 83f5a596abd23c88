/*
 * Wraps a single field as a summary row in the claim detail list.
 */
package app.claims.detail

import app.support.ClaimDetailItem
import au.com.valdevan.domain.model.Field

data class ClaimDetailSummaryItem(val field: Field) : ClaimDetailItem()
