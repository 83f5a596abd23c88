/*
 * Lays out the feed's greeting row. While the content is loading it shows two placeholder bars,
 * and otherwise it shows the greeting and name. The profile button follows on the right in both
 * cases. The loading flag picks the branch on each recomposition. The click callback goes
 * unchanged to ProfileButton, which supplies the Context.
 */
package app.support

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.PlaceholderBox
import au.com.valdevan.domain.model.feed.GreetingContent

@Composable
fun GreetingSection(
    greetingContent: GreetingContent,
    onClickProfileButton: (Context) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .padding(start = 24.dp, end = 24.dp, bottom = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (greetingContent.isLoading) {
            // Placeholders shown while the greeting is loading
            Column(modifier = Modifier.fillMaxWidth().padding(end = 16.dp).weight(1f)) {
                PlaceholderBox(Modifier.size(134.dp, 16.dp))
                Spacer(Modifier.height(4.dp))
                PlaceholderBox(Modifier.size(64.dp, 24.dp))
            }
        } else {
            val weight = Modifier.fillMaxWidth().weight(1f)
            GreetingMessage(
                greetingContent.greetingMessage,
                greetingContent.name,
                weight
            )
        }
        // Top alignment overrides the row's vertical centring for the button only.
        ProfileButton(Modifier.align(Alignment.Top), onClickProfileButton)
    }
}
