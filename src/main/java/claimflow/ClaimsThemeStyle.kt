package claimflow

import app.support.ThemeStyle

// The screen-transition style the claim activity names.
data object ClaimsThemeStyle : ThemeStyle()
