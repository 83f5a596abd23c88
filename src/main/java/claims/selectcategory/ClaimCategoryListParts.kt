package claims.selectcategory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import au.com.valdevan.R
import au.com.valdevan.domain.model.ClaimCategoryItem

/** The kinds of row ClaimsLazyColumnContent builds, given as each item's content type. */
enum class ClaimCategoryContentType {
    Header,
    ListItem,
    Card,
    Spacer,
}

/** The list's heading. */
@Composable
fun ClaimCategoryHeader() {
    Text(
        stringResource(R.string.claim_header_category),
        Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
        style = MaterialTheme.typography.headlineSmall,
    )
}

/** One category: its name, and its subtitle when it has one; a click hands the item to [onClick]. */
@Composable
fun ClaimCategoryListItem(item: ClaimCategoryItem, onClick: (ClaimCategoryItem) -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .clickable { onClick(item) }
            .padding(horizontal = 24.dp, vertical = 16.dp),
    ) {
        Text(item.name.orEmpty(), style = MaterialTheme.typography.bodyLarge)
        item.subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}

/** The card shown below the categories (its title the string categoryCard names); a click runs [onClick]. */
@Composable
fun ClaimCategoryCard(onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
        Text(stringResource(R.string.claim_type_card_title), Modifier.padding(16.dp))
    }
}
