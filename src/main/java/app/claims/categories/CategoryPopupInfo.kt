/*
 * Pairs a claim category with the view its popup anchors to.
 */
package app.claims.categories

import android.view.View
import au.com.valdevan.domain.model.ClaimCategoryItem

class CategoryPopupInfo(val category: ClaimCategoryItem, val popupAnchor: View)
