/*
 * Flattens every block's fields into one list, keeping block order and the field order within each
 * block. The list is shown in a LazyColumn under a top app bar whose back icon calls onBack. A
 * null title, name or value is shown as empty text.
 */
package au.com.valdevan.features.mycover

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import au.com.valdevan.domain.model.Details

/**
 * The visa detail screen: a bar with the title and a back button over the details' fields, one row
 * each (name over value); fields without a value are left out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VisaDetailContent(details: Details, onBack: () -> Unit) {
    // Fields with a null or empty displayValue are dropped. For example, blocks [[a="1", b=""],
    // [c=null, d="x"]] give [a, d].
    val fields = details.blocks.flatMap { block -> block.fields.filter { !it.displayValue.isNullOrEmpty() } }
    // The padding that Scaffold passes in is applied to the list, so the first row starts below
    // the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(details.title ?: "") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // Each field becomes one ListItem, with its name as the headline and its value
            // underneath.
            items(fields) { field ->
                ListItem(
                    headlineContent = { Text(field.displayName ?: "") },
                    supportingContent = { Text(field.displayValue ?: "") },
                )
            }
        }
    }
}
