package au.com.valdevan.common.composable

import au.com.valdevan.domain.model.Footnote

/**
 * The footnote as linkable text: each link's key, where it stands in the copy, shows its action's
 * label (the key itself when the action has none) and opens the action's link.
 */
fun Footnote.toLinkableTextData(): LinkableTextData = LinkableTextData(
    copy,
    links.orEmpty().map { LinkableTextData.Link(it.key, it.link.link.orEmpty(), it.link.label ?: it.key, it.link.analytics) },
)
