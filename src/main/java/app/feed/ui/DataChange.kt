package app.feed.ui

/**
 * Items removed or changed from positionStart on, and whether the section title above or the
 * footnote went with them.
 */
data class DataChange(
    val positionStart: Int,
    val itemCount: Int,
    val titleChanged: Boolean,
    val footNoteChanged: Boolean,
) : FeedEvent()
