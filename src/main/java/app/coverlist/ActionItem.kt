/*
 * Detail-list row wrapping one Action; MyCoverAdapter shows it with the cover_item layout.
 */
package app.coverlist

import au.com.valdevan.domain.model.Action

class ActionItem(val action: Action) : CoverDetailRow()
