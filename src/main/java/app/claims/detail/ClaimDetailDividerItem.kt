package app.claims.detail

import app.support.ClaimDetailItem

/**
 * A divider row of a claim's detail screen.
 */
object ClaimDetailDividerItem : ClaimDetailItem()
