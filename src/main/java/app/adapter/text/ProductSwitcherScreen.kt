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

/**
 * The products step's screen (AuthFlowContent): the member's parties by product to pick from, Next confirming the
 * pick (product id, party id) and a logout; a spinner while products or capabilities load. Without the switcher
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
    Column(Modifier.fillMaxSize()) {
        TextButton(onClick = onCloseClick ?: onBackClicked) { Text(if (onCloseClick != null) "Close" else "Back") }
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
        TextButton(onClick = onLogoutClick) { Text("Log out") }
    }
}

/** The screen's back arrow: up in the screen's graph. */
class BackNavigationHandler(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
