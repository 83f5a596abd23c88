package app.claims.categories

import app.navigation2.AdapterConfig
import app.navigation2.ItemBindingHandler
import au.com.valdevan.features.claims.landing.ClaimsLandingFragment

/**
 * Id 0 expects a ClaimCategoriesViewModel target. Any other id expects a ClaimsLandingFragment. A
 * mismatch throws ClassCastException when bound.
 */
class CategoryItemBinder(val id: Int, val target: Any) : ItemBindingHandler {

    override fun bind(binding: AdapterConfig, position: Int, item: Any?) {
        when (id) {
            0 -> {
                // Clears extras first so none carry over from a previously bound row.
                binding.clearExtras()
                binding.variableId = 34
                binding.layoutRes = 2131558525
                binding.bindExtra(15, (target as ClaimCategoriesViewModel).actions)
            }
            else -> {
                binding.clearExtras()
                binding.variableId = 0
                binding.layoutRes = 2131558521
                binding.bindExtra(15, (target as ClaimsLandingFragment).pageListener)
            }
        }
    }
}
