package app.claims.detail

import app.support.ClaimDetailItem

/**
 * A spacer row of a claim's detail screen.
 */
object ClaimDetailSpacerItem : ClaimDetailItem()
