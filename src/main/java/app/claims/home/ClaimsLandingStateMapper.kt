package app.claims.home

import app.ui.callbacks.ActionHandlerFunction
import app.benefits.header.ActionItem
import app.benefits.header.ClaimCard
import app.benefits.header.DateItem
import app.benefits.header.DirectDebitLoadingState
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
    /**
     * Kind 0 records an error, kind 1 builds the header, kind 2 builds the list items, and any
     * other kind forwards an Action.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as Exception
            viewModel.loadingState.let {
                it.postValue(LoadState.ERROR)
            }
            Unit
        }
        1 -> {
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
                            // Each alert's viewBinder is the else branch of this mapper, which
                            // pushes the alert's action into refreshSignal.
                            add(ActionItem(
                                action = alert.action,
                                title = alert.title ?: "",
                                icon = alert.style ?: "",
                                description = alert.description ?: "",
                                viewBinder = ClaimsLandingStateMapper(viewModel, 3)
                            ))
                        }
                    }

                    if (claims != null) {
                        val sections = claims.sections
                        if (sections != null) {
                            if (sections.isNotEmpty()) {
                                // Same list as the non-null, non-empty sections checked above, so
                                // the !! calls cannot fail here.
                                for (section in body!!.claims!!.sections!!) {
                                    add(DateItem(date = section.heading?.displayValue))
                                    section.items?.let { items ->
                                        addAll(items.mapIndexed { index, item ->
                                            val size = section.items!!.size
                                            ClaimCard(
                                                claimIcon = FieldListItem(
                                                    title = item.title?.displayValue ?: "",
                                                    description = item.subtitle?.displayValue ?: "",
                                                    amount = item.fields,
                                                    imageUrl = item.status?.icon ?: "",
                                                    action = item.action,
                                                    status = item.status,
                                                    // Rounded corners and divider depend on the item's place in its section
                                                    edgeFlags = when {
                                                        // Checking size == 1 first keeps a lone item from
                                                        // matching index 0. For size 3: index 0 is TOP with
                                                        // a divider, 1 is NONE with a divider, and 2 is
                                                        // BOTTOM without one.
                                                        size == 1 -> ItemEdges(EdgeFlag.ALL, false)
                                                        index == size - 1 -> ItemEdges(EdgeFlag.BOTTOM, false)
                                                        index == 0 -> ItemEdges(EdgeFlag.TOP, true)
                                                        else -> ItemEdges(EdgeFlag.NONE, true)
                                                    },
                                                    hasFooter = !item.fields.isNullOrEmpty(),
                                                    viewBinder = ActionHandlerFunction(item, 10, viewModel)
                                                ),
                                                analyticsScreen = AnalyticsScreen.CLAIMS_HOME
                                            )
                                        })
                                    }
                                }
                                // Leaving here skips DirectDebitLoadingState whenever at least one
                                // section exists, even if every section's items are null.
                                return@apply
                            }
                        }
                    }
                    // The placeholder is added only when sections exist but claims, their sections
                    // list, or that list is null or empty. A null response or null sections gives
                    // an empty list.
                    add(DirectDebitLoadingState)
                }
            }
        }
        else -> {
            p1 as Action
            viewModel.refreshSignal.let {
                it.i(p1)
            }
            Unit
        }
    }
}
