/*
 * Picks one of two jobs by variant. With variant 0 it takes an ExtendCoverState and returns a copy
 * marked ready with the policy dates. With any other variant it takes a LazyListScope, adds the
 * account, statement and spacer items, and returns Unit. The receiver and the four captured
 * arguments are untyped and cast inside each branch, so the caller must pass the types that branch
 * expects or the cast throws a ClassCastException.
 */
package au.com.valdevan.features.mycover.studentextension

import androidx.compose.foundation.lazy.LazyListScope
import composewrappers.ComposeLambdaWrapper
import statementsection.StatementSectionLambda
import raltefen.AccountSwitcherState
import raltefen.LazySection
import raltefen.SectionComposables
import java.util.Calendar
import java.util.Date

class ExtendCoverUiLambda(
    val receiver: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val variant: Int,
) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        // variant 0 updates the extend cover state, any other variant fills the statements list
        when (variant) {
            0 -> {
                // The start date comes as a string and is parsed with the view model's dateFormat,
                // while the end and available dates already arrive as Date values;
                // isFetchingPolicy is set back to false in the same copy.
                return (argument as ExtendCoverState).copy(
                    isReady = true,
                    // without a given start date the current one is kept
                    startDate = (firstArg as String?)?.let { (receiver as ExtendCoverViewModel).dateFormat.parse(it) } ?: (receiver as ExtendCoverViewModel).state.value.startDate,
                    endDate = thirdArg as Date?,
                    availableDate = fourthArg as Date?,
                    selectedDate = run {
                        (secondArg as Calendar).apply {
                            // Adding 6 to DAY_OF_WEEK moves the date 6 days forward, so a calendar
                            // on the 1st gives a selected date on the 7th; apply changes the
                            // passed Calendar itself, not a copy of it.
                            add(Calendar.DAY_OF_WEEK, 6)
                        }.time
                    },
                    isFetchingPolicy = false
                )
            }
            else -> {
                val state = receiver as AccountSwitcherState
                val onSwitchAccounts = firstArg as () -> Unit
                val invokeEvent = secondArg as () -> Unit
                val openUrl = thirdArg as (Any?) -> Unit
                val handleDownloadStatementClick = fourthArg as () -> Unit

                with(argument as LazyListScope) {
                    // show the selected account so users can switch between accounts
                    if (state.hasMultipleAccounts()) {
                        val selectedAccount = state.selectedAccount

                        // The switcher needs both more than one account and a selected account, so
                        // it is left out when no account is selected.
                        if (selectedAccount != null) {
                            item(
                                key = LazySection.AccountSwitcher,
                                content = ComposeLambdaWrapper(selectedAccount, 19, onSwitchAccounts)
                            )
                        }
                    }

                    // Each item key is a LazySection entry added at most once per call, because
                    // the statement and prompt branches exclude each other; a lazy list needs its
                    // item keys to be unique.
                    val ralteFen = state.getFilteredRalteFen()

                    if (ralteFen.isNotEmpty()) {
                        // The divider is added only when there is more than one account and
                        // statements follow, even when no switcher was shown above it.
                        if (state.hasMultipleAccounts()) {
                            item(
                                key = LazySection.Divider,
                                content = SectionComposables.dividerItem
                            )
                        }

                        // show the statements
                        item(
                            key = LazySection.StatementSection,
                            content = StatementSectionLambda(
                                state = state,
                                invokeEvent = invokeEvent,
                                openUrl = openUrl,
                                handleDownloadStatementClick = handleDownloadStatementClick
                            )
                        )
                    } else {
                        // no statements yet, show the prompt instead

                        item(key = LazySection.StatementPrompt, content = ComposeLambdaWrapper(invokeEvent, 20, state))
                    }

                    // for spacing
                    item(key = LazySection.Spacer, content = SectionComposables.spacerItem)
                }
            }
        }

        return Unit
    }
}
