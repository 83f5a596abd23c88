/*
 * Defines an appHopLink menu entry that, unlike the other two, passes a color resource and 4 where
 * they pass 0 and 20.
 */
package app.account.menu

import au.com.valdevan.R

class AppHopTertiaryDestination(val appHopLink: String) : MenuItem2(
    R.drawable.ic_account_app_hop_tertiary,
    R.string.account_menu_green_pass,
    R.color.pin_alert_icon_tint,
    4,
    false,
    true
)
