package app.account.menu

/** The product switcher row: the fragment handles it as DefaultMenuItem. */
typealias ProductSwitcherItem = DefaultMenuItem
