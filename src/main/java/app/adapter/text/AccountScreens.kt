/*
 * Draws an account and product selection screen from a ProductsState. While products are loading
 * it shows only a placeholder. Otherwise it shows a scaffold whose header, back arrow and logout
 * action depend on the AccountMode. The chosen section id and item title live in saveable local
 * state, are seeded from the first item of the first section, and are replaced by each
 * ProductSection's tap callback. Pressing Next hands both values to onNextClick.
 * PartySelectionScreens.ProductSection renders every section and decides which row looks selected
 * from that same pair of values.
 */
package app.adapter.text

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.card.policy.ScreenScrollState
import app.products.sync.AccountMode
import app.products.sync.ProductsState
import app.ui2.rememberScreenController

object AccountScreens {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AccountScreen(
        state: ProductsState,
        onNextClick: (String?, String?) -> Unit,
        onLogoutClick: () -> Unit,
        onBackPress: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The pinned behaviour keeps the bar on screen. Its nestedScrollConnection is attached to
        // the column below; without that modifier, scrolling the content would not reach the bar
        // at all.
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
        // Only the scrollState of this holder is read in this method, to scroll the content
        // column.
        val screenState = ScreenScrollState(rememberScreenController(), scrollState = rememberScrollState())
        // The selection starts over whenever the sections change
        val selectedSectionId = rememberSaveable(state.sections) {
            // Uses the item's own sectionId, not an id of the section object. With sections
            // [A(items a1, a2), B], the seed is a1.sectionId. With no sections, or a first section
            // without items, it is null.
            mutableStateOf(state.sections.firstOrNull()?.items?.firstOrNull()?.sectionId)
        }
        val selectedItemId = rememberSaveable(state.sections) {
            // Items are identified by title together with sectionId. ProductSection compares
            // titles, so two items sharing both values would both appear selected.
            mutableStateOf(state.sections.firstOrNull()?.items?.firstOrNull()?.title)
        }

        // The selection form is drawn only while loadingProducts is false. Otherwise only a box is
        // shown, holding at most a spinner.
        if (!state.loadingProducts) {
            // These are declared without values and assigned in every branch of the when below, so
            // the compiler rejects a branch that leaves one of them unset.
            val navigationIcon: ImageVector?
            val title: String
            val subtitle: String?
            val showLogout: Boolean
            val illustrationRes: Int
            when (state.mode) {
                // Login and InvalidCapability share one layout: no back arrow, a logout action and
                // a subtitle under the title.
                AccountMode.Login, AccountMode.InvalidCapability -> {
                    subtitle = stringResource(2132017974)
                    title = stringResource(R.string.direct_debit_card_next)
                    showLogout = true
                    illustrationRes = 2131231034
                    navigationIcon = null
                }
                // Switch mode is the only one with a back arrow, and it has neither a subtitle nor
                // a logout action.
                AccountMode.Switch -> {
                    navigationIcon = Icons.AutoMirrored.Filled.ArrowBack
                    title = stringResource(R.string.account_menu_switch_policy)
                    subtitle = null
                    showLogout = false
                    illustrationRes = 2131231136
                }
            }

            val backgroundColor = colorResource(R.color.screen_background)
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = {},
                        navigationIcon = {
                            if (navigationIcon != null) {
                                // Reached only in Switch mode, the only branch that sets
                                // navigationIcon. The other modes leave the navigation slot empty.
                                IconButton(onClick = onBackPress) {
                                    Icon(navigationIcon, contentDescription = null)
                                }
                            }
                        },
                        actions = {
                            if (showLogout) {
                                // Shown only in Login and InvalidCapability modes, as set by
                                // showLogout above.
                                TextButton(onClick = onLogoutClick) {
                                    Text(stringResource(R.string.capability_screen_button_logout))
                                }
                            }
                        },
                        scrollBehavior = scrollBehavior
                    )
                },
                containerColor = backgroundColor,
                content = { innerPadding ->
                    Column(
                        modifier = modifier
                            .padding(innerPadding)
                            .nestedScroll(scrollBehavior.nestedScrollConnection)
                            .verticalScroll(screenState.scrollState)
                    ) {
                        // The illustration is decorative, so it has no content description for
                        // accessibility services.
                        Image(painter = painterResource(illustrationRes), contentDescription = null)
                        Text(title, style = MaterialTheme.typography.headlineSmall)
                        if (subtitle != null) {
                            Text(subtitle)
                        }
                        // Every section receives the same selection pair. A tap in any section
                        // overwrites both values, so at most one item across all sections is
                        // marked. Rows are disabled while loadingCapabilities is true.
                        state.sections.forEach { section ->
                            PartySelectionScreens.ProductSection(
                                section = section,
                                selectedSectionId = selectedSectionId.value,
                                selectedItemWithTitleSelection = selectedItemId.value,
                                enabled = !state.loadingCapabilities,
                                onProductSelected = { sectionId, itemId ->
                                    selectedSectionId.value = sectionId
                                    selectedItemId.value = itemId
                                }
                            )
                        }
                        // Passes whatever is selected at the moment of the click. Both values are
                        // null when there was no first item to seed from and nothing has been
                        // tapped.
                        Button(onClick = { onNextClick(selectedSectionId.value, selectedItemId.value) }) {
                            Text(stringResource(R.string.cmd_next))
                        }
                    }
                }
            )
        } else {
            Box(modifier = Modifier.fillMaxSize()) {
                // When loadingProducts is true but both of these flags are false, the screen is an
                // empty box with no spinner.
                if (state.loadingCapabilities || state.showSwitcherScreen) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.Center)
                    )
                }
            }
        }
    }
}
