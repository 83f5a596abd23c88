/*
 * Header-list row holding a title, bound into a CoverTitleViewHolder's text view.
 */
package app.coverlist

class CoverTitleItem(val title: String) : CoverHeaderRow()
