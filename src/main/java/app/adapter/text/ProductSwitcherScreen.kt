package app.adapter.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.products.sync.ProductItem
import app.products.sync.ProductsState
import au.com.valdevan.features.products.Mode

/**
 * The products step's screen (AuthFlowContent): the member's parties by product to pick from, Next confirming the
 * pick (product id, party id); a spinner while products or capabilities load. As the first commit's AccountScreens
 * draws it, Switch mode has a back and no logout, Login and InvalidCapability a logout and no back. Without the switcher
 * (switching not permitted) the step picks on its own and only the spinner shows.
 */
@Composable
fun AccountScreen(
    state: ProductsState,
    onConfirmAction: (String?, String?) -> Unit,
    onLogoutClick: () -> Unit,
    onBackClicked: () -> Unit,
    onCloseClick: (() -> Unit)?,
) {
    val data = state.data
    if (!state.showSwitcherScreen || data == null || state.loadingProducts || state.loadingCapabilities) {
        CircularProgressIndicator()
        return
    }
    var selected by remember(data) {
        mutableStateOf(data.sections.flatMap { it.items }.firstOrNull { it.id == data.preselectedPartyId && it.sectionId == data.preselectedProductId })
    }
    val switching = state.mode == Mode.Switch
    Column(Modifier.fillMaxSize()) {
        if (switching || onCloseClick != null) {
            TextButton(onClick = onCloseClick ?: onBackClicked) { Text(if (onCloseClick != null) "Close" else "Back") }
        }
        LazyColumn(Modifier.weight(1f)) {
            for (section in data.sections) {
                item { Text(section.title) }
                items(section.items) { item: ProductItem ->
                    Column(Modifier.clickable { selected = item }) {
                        RadioButton(selected = item == selected, onClick = { selected = item })
                        Text(item.title)
                        item.subtitle?.let { Text(it) }
                    }
                }
            }
        }
        Button(onClick = { onConfirmAction(selected?.sectionId, selected?.id) }, enabled = selected != null) { Text("Next") }
        if (!switching) TextButton(onClick = onLogoutClick) { Text("Log out") }
    }
}

/** The screen's back arrow: up in the screen's graph. */
class BackNavigationHandler(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
