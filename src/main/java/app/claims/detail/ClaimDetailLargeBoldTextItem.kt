/*
 * A claim detail row with a title and subtitle field, either of which may be null.
 */
package app.claims.detail

import app.support.ClaimDetailItem
import au.com.valdevan.domain.model.Field

data class ClaimDetailLargeBoldTextItem(val title: Field?, val subtitle: Field?) : ClaimDetailItem()
