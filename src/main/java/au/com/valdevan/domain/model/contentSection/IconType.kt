/*
 * Lists two icon kinds, each paired with a string icon name.
 */
package au.com.valdevan.domain.model.contentSection

enum class IconType(val iconName: String) {
    INFO_TICK("infoTick"),
    INFO_CROSS("infoCross")
}
