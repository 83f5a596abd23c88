/*
 * Bundles many small fragment callbacks into one function object. kind picks the action, and
 * argument is cast to the type that kind expects, so a wrong argument type throws
 * ClassCastException. The actions drive load state, hand loaded cover data to the extras view
 * model, route actions through a DeepLinkRouter, report the screen to analytics, feed two
 * adapters, and update the title and refresh indicator. The return value is always Unit.
 */
package app.coverlist

import app.benefits.header.LoadState
import app.navigation4.DeepLinkRouter
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action

class CoverUiCallbacks(private val fragment: CoverAndExtrasFragment2, private val kind: Int) : (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        when (kind) {
            0 -> {
                fragment.coverViewModel.loadState.value = LoadState.LOADING
            }
            1 -> {
                val manager = fragment.coverViewModel
                // The flag write and the check run under the view model's lock. READY follows once
                // cover has loaded and either the user has no benefits or benefits are loaded too.
                synchronized(manager) {
                    manager.isCoverLoaded = true
                    if (!manager.userDataRepo.hasBenefits() || manager.isBenefitsLoaded) {
                        manager.loadState.value = LoadState.READY
                    }
                }
            }
            2 -> {
                val m = fragment.extrasViewModel
                // The error state is reapplied only when the extras view model already reports
                // ERROR; other states are left alone.
                if (m.loadState.getValue() == LoadState.ERROR) {
                    m.setErrorState()
                }
            }
            3 -> {
                val content = argument as CoverScreenData
                fragment.extrasViewModel.loadCover(data = content)
            }
            4 -> {
                val action = argument as Action
                val dispatcher = fragment.gridAdapter.value as DeepLinkRouter
                dispatcher.handleAction(
                    action,
                    AnalyticsScreen.COVER,
                )
            }
            5 -> {
                val action = argument as Action
                val dispatcher = fragment.gridAdapter.value as DeepLinkRouter
                dispatcher.handleAction(
                    action,
                    AnalyticsScreen.COVER,
                )
            }
            6 -> {
                val loadState = argument as LoadState
                fragment.screenTracker.trackScreen(
                    fragment.requireActivity(),
                    AnalyticsScreen.COVER,
                    fragmentState = loadState,
                )
            }
            7 -> {
                val list = argument as List<*>
                fragment.contentAdapter.submitList(list.toList())
            }
            8 -> {
                val list = argument as List<*>
                fragment.extrasAdapter.submitList(list.toList())
            }
            9 -> {
                val title = argument as String
                fragment.layoutBinding.coverSection.title.text = title
            }
            else -> {
                val ready = argument as Boolean
                // Only a true argument stops the refresh spinner; false leaves it as it is.
                if (ready) {
                    fragment.layoutBinding.refreshLayout.isRefreshing = false
                }
            }
        }
        return Unit
    }
}
