package app.ui

import app.support.ThemeStyle

// The screen-transition style the claim submission activity names.
data object ClaimSubmissionStyle : ThemeStyle()
