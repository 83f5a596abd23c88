package app.claims.categories

/**
 * The category rows' handler: a tapped row's popup goes out through [claimsViewModel]'s items.
 */
class CategoryViewModel(val claimsViewModel: ClaimCategoriesViewModel)
