package app.sectioncontent

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

/**
 * The section content list's adapter; it holds the screen's three clicks: the call to action, a
 * recommended card and a link.
 */
class SectionContentBinder(
    val onCtaClick: () -> Unit,
    val onCardClick: (RecommendedCard) -> Unit,
    val onLinkClick: (String) -> Unit,
) : BindingRecyclerViewAdapter<Any>()

/** A card that opens a recommended section: its analytics page name, id and screen title. */
data class RecommendedCard(val analyticsPageName: String?, val cardId: String?, val screenTitle: String?)
