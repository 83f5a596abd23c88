/*
 * Maps claims home data to view-model updates and list rows, with kind choosing the behaviour.
 * Kind 0 posts ERROR to loadingState for any exception. Kind 1 builds the page HeaderItem. Kind 2
 * builds the list of alert and claim rows, and any other kind posts an Action to refreshSignal.
 * Kind 2 creates a kind-3 instance for each alert's onClick, so alert taps also end up in
 * refreshSignal.
 */
package app.claims.home

import app.benefits.header.ActionItem
import app.benefits.header.ClaimCard
import app.benefits.header.DateItem
import shared.PublishedClaim as DirectDebitLoadingState
import app.benefits.header.FieldListItem
import app.benefits.header.HeaderItem
import app.benefits.header.LoadState
import app.ui.EdgeFlag
import app.selection.ItemEdges
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.ClaimsHomeResponse

class ClaimsLandingStateMapper(
    val viewModel: ClaimsHomeViewModel,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Every exception maps to the same ERROR state, and its content is not used.
            p1 as Exception
            viewModel.loadingState.let {
                it.postValue(LoadState.ERROR)
            }
            Unit
        }
        1 -> {
            // If the response or any link in the chain is null, the header falls back to
            // claims_page_title, while the description and icon fall back to empty strings.
            p1 as ClaimsHomeResponse?
            val header = p1?.sections?.heading?.fields?.header?.displayValue
                ?: viewModel.stringProvider.getString(R.string.claims_page_title)
            val description = p1?.sections?.heading?.fields?.subheader?.displayValue ?: ""
            HeaderItem(
                description = description,
                header = header,
                icon = p1?.sections?.heading?.fields?.subheader?.icon ?: ""
            )
        }
        2 -> {
            p1 as ClaimsHomeResponse?
            ArrayList<Any>().apply {
                p1?.sections?.run {
                    val claims = body?.claims
                    if (!alerts.isNullOrEmpty()) {
                        for (alert in alerts.orEmpty()) {
                            add(ActionItem(
                                action = alert.action,
                                title = alert.title ?: "",
                                style = alert.style,
                                description = alert.description ?: "",
                                onClick = ClaimsLandingStateMapper(viewModel, 3)::invoke
                            ))
                        }
                    }

                    // The loading-state item is added when the sections exist but the body, the
                    // claims or their section list is null or empty. A non-empty list returns
                    // early from apply and skips it. A null response or null sections gives an
                    // empty list.
                    if (claims != null) {
                        val sections = claims.sections
                        if (sections != null) {
                            if (sections.isNotEmpty()) {
                                for (section in body!!.claims!!.sections!!) {
                                    add(DateItem(date = section.heading?.displayValue))
                                    section.items?.let { items ->
                                        addAll(items.mapIndexed { index, item ->
                                            val size = section.items!!.size
                                            // Each card's onSelect ignores null. Otherwise it
                                            // posts a copy of the selected action, renamed to the
                                            // item's title, to refreshSignal.
                                            ClaimCard(
                                                claimItem = FieldListItem(
                                                    heading = item.title?.displayValue,
                                                    title = item.title?.displayValue ?: "",
                                                    date = item.subtitle?.displayValue ?: "",
                                                    items = item.fields,
                                                    value = null,
                                                    action = item.action,
                                                    field = item.status,
                                                    // Rounded corners and divider depend on the item's place in its section
                                                    position = when {
                                                        // With three items, index 0 gets TOP with true,
                                                        // index 1 gets NONE with true, and index 2 gets
                                                        // BOTTOM with false. A single item gets ALL with
                                                        // false because the size check comes first.
                                                        size == 1 -> ItemEdges(EdgeFlag.ALL, false)
                                                        index == size - 1 -> ItemEdges(EdgeFlag.BOTTOM, false)
                                                        index == 0 -> ItemEdges(EdgeFlag.TOP, true)
                                                        else -> ItemEdges(EdgeFlag.NONE, true)
                                                    },
                                                    hasDivider = !item.fields.isNullOrEmpty(),
                                                    onSelect = { it?.let { viewModel.refreshSignal.postValue(it.copy(displayName = item.title?.displayValue)) } }
                                                ),
                                                screen = AnalyticsScreen.CLAIMS_HOME
                                            )
                                        })
                                    }
                                }
                                return@apply
                            }
                        }
                    }
                    add(DirectDebitLoadingState)
                }
            }
        }
        else -> {
            p1 as Action
            viewModel.refreshSignal.let {
                // postValue allows posting from any thread, and observers receive the Action later
                // on the main thread.
                it.postValue(p1)
            }
            Unit
        }
    }
}
