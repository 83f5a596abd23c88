package app.ui.page

/** A list screen's content: the rows it shows and the id that names this content. */
data class ScreenContentState(val id: Any?, val items: List<String>)
