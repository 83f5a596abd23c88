package app.account.menu

/**
 * Every instance passes the same fixed values; only appHopLink varies.
 */
class AppHopTertiaryDestination(val appHopLink: String) : MenuItem2(
    2131231131,
    2132017181,
    2131100785,
    4,
    false,
    true
)
