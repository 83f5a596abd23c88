/*
 * Lays out the terms in a padded column: the title in titleMedium, then one LinkableText per
 * action, in the list's order.
 */
package app.directdebit3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import au.com.valdevan.common.composable.LinkableText
import au.com.valdevan.common.composable.LinkableTextData
import payments.model.TermsAndConditions

/** The terms' title and each of their documents (the actions with a label) as a link. */
@Composable
fun TermsAndConditionsContent(
    termsAndConditions: TermsAndConditions,
    onLinkClick: (LinkableTextData.Link) -> Unit,
) {
    Column(Modifier.padding(16.dp)) {
        Text(termsAndConditions.title, style = MaterialTheme.typography.titleMedium)
        // An action with a null label is skipped entirely, even if it has a link.
        termsAndConditions.actions.forEach { action ->
            val label = action.label ?: return@forEach
            // The label is both the whole text and the link's text, and the action's analytics
            // travel with the link to onLinkClick.
            LinkableText(
                data = LinkableTextData(label, listOf(LinkableTextData.Link(label, action.link ?: "", label, action.analytics))),
                onLinkClick = onLinkClick,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
