/*
 * Plain holder of a search card's title, with no parcel or serialization support.
 */
package au.com.valdevan.domain.model.feed

class SwitchboardSearchCard(
    val title: String
)
