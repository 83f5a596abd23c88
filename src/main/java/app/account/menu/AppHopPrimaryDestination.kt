/*
 * Defines a menu entry with its own icon and text resources that holds an appHopLink.
 */
package app.account.menu

import au.com.valdevan.R

class AppHopPrimaryDestination(val appHopLink: String) : MenuItem2(
    R.drawable.ic_account_app_hop_primary,
    R.string.account_menu_change_cover,
    0,
    20,
    false,
    true
)
