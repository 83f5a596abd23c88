/*
 * Holds the title, subtitle and optional paid-status field for the claim detail header row.
 */
package app.claims.detail

import app.support.ClaimDetailItem
import au.com.valdevan.domain.model.Field

data class ClaimDetailHeaderItem(
    val titleText: String,
    val subtitleText: String,
    val paidStatus: Field?
) : ClaimDetailItem()
