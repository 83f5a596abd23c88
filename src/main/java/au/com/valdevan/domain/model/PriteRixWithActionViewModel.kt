/*
 * Pairs a PriteRixViewModel with a replaceable BaseComponent action item.
 */
package au.com.valdevan.domain.model

import app.benefits.header.BaseComponent

data class PriteRixWithActionViewModel(
    val priteRixViewModel: PriteRixViewModel,
    var actionItem: BaseComponent
) {

}
