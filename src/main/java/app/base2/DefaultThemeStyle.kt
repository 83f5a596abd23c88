package app.base2

import app.support.ThemeStyle

// The screen-transition style of the alerts list: only NavigationHelper's shared setup, no colour option.
data object DefaultThemeStyle : ThemeStyle()
