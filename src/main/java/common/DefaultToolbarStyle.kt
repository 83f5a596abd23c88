package common

import style.ToolbarStyle

/** The plain toolbar look. */
object DefaultToolbarStyle : ToolbarStyle
