package app.ui

import app.support.ThemeStyle

// The screen-transition styles that activities name (beside FenraVel); NavigationHelper's
// createTransition picks the container transform's colours and shapes by which one it gets.
data object FragmentDestinationA : ThemeStyle()
data object FragmentDestinationB : ThemeStyle()
data object FragmentDestinationC : ThemeStyle()
data object FragmentDestinationD : ThemeStyle()
data object FragmentDestinationE : ThemeStyle()
data object FragmentDestinationF : ThemeStyle()
data object FragmentDestinationG : ThemeStyle()
data object FragmentDestinationH : ThemeStyle()
data object FragmentDestinationI : ThemeStyle()
data object FragmentDestinationJ : ThemeStyle()
data object FragmentDestinationK : ThemeStyle()
data object FragmentDestinationL : ThemeStyle()
data object FragmentDestinationM : ThemeStyle()
