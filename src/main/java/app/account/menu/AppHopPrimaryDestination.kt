package app.account.menu

/**
 * Every instance passes the same fixed values; only appHopLink varies.
 */
class AppHopPrimaryDestination(val appHopLink: String) : MenuItem2(
    2131230982,
    2132017344,
    0,
    20,
    false,
    true
)
