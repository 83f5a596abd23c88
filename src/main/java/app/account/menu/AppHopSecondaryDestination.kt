package app.account.menu

/**
 * Every instance passes the same fixed values; only appHopLink varies.
 */
class AppHopSecondaryDestination(val appHopLink: String) : MenuItem2(
    2131230996,
    2132017985,
    0,
    20,
    false,
    true
)
