/*
 * Picks the layout and extra variable for a list item by id: id 0 binds a claim category row with
 * the categories view model's actions, and any other id binds a text card with the landing
 * fragment's page listener.
 */
package app.claims.categories

import au.com.valdevan.R
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import au.com.valdevan.features.claims.landing.ClaimsLandingFragment

class CategoryItemBinder(val id: Int, val target: Any) : OnItemBind<Any?> {

    override fun onItemBind(binding: ItemBinding<*>, position: Int, item: Any?) {
        when (id) {
            0 -> {
                // Clearing first means no extra from an earlier item is still set when this one is
                // bound.
                binding.clearExtras()
                binding.set(34, R.layout.claim_category_list_item)
                binding.bindExtra(15, (target as ClaimCategoriesViewModel).actions)
            }
            else -> {
                binding.clearExtras()
                binding.set(0, R.layout.item_card_text)
                binding.bindExtra(15, (target as ClaimsLandingFragment).pageListener)
            }
        }
    }
}
