package app.claims.categories

import app.support.RangeChecks

/**
 * The header row that leads the claim categories list.
 */
object ClaimCategoriesHeader : RangeChecks()
