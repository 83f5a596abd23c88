package app.claims.categories

import app.support.ClaimCategoryRow

/**
 * The header row that leads the claim categories list.
 */
object ClaimCategoriesHeader : ClaimCategoryRow()
