/*
 * Defines another appHopLink menu entry; only its icon and text differ from the primary entry.
 */
package app.account.menu

import au.com.valdevan.R

class AppHopSecondaryDestination(val appHopLink: String) : MenuItem2(
    R.drawable.ic_account_app_hop_secondary,
    R.string.account_menu_communication_preferences,
    0,
    20,
    false,
    true
)
