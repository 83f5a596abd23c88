package app.benefits.header

import app.dispatch.BundleArgs

/**
 * A row of the claim lists and cards. Each kind overrides the members its adapter reads.
 */
abstract class CardItem {
    open val layoutRes: Int = 0
    open val resId: Int = 0
    open val linksTo: BundleArgs? = null
    open val sectionId: String? = null
}
