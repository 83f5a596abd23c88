package style

/** The look of a screen's toolbar, as an activity names it. */
interface ToolbarStyle
