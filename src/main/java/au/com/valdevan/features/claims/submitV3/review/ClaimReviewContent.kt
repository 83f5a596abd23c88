/*
 * Draws a full-size column, padded 24dp with 16dp gaps, in this order: close, optional title, one
 * text row per photo showing its image's file name, then a filled submit and an outlined retake
 * button. Each control only forwards its click to its callback.
 */
package au.com.valdevan.features.claims.submitV3.review

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import au.com.valdevan.R
import au.com.valdevan.features.claims.submitV3.data.ImageScanV2

/**
 * The review screen of the submit v3 flow: a close button, the claim's category as title, one row
 * a photo (its file, tapping it selects it), and the submit and retake buttons.
 */
@Composable
fun ClaimReviewContent(
    title: String?,
    claimPhotos: List<ImageScanV2>?,
    onSubmitSelected: () -> Unit,
    onRetakeSelected: () -> Unit,
    onComponentSelected: () -> Unit,
    onCloseSelected: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        TextButton(onClick = onCloseSelected) {
            Text(text = stringResource(R.string.close_action))
        }
        // A null title leaves no Text and, because spacedBy spaces only children that are present,
        // no gap either.
        if (title != null) {
            Text(text = title, style = MaterialTheme.typography.titleLarge)
        }
        // A null list and an empty list both give no rows; three photos give three rows between
        // the title and the submit button. Every row calls the same onComponentSelected with no
        // argument, so the callback is not told which photo was tapped.
        claimPhotos?.forEach { photo ->
            Text(
                text = photo.image.fileName,
                modifier = Modifier.fillMaxWidth().clickable(onClick = onComponentSelected),
            )
        }
        Button(onClick = onSubmitSelected, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.claim_action_submit))
        }
        OutlinedButton(onClick = onRetakeSelected, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.claim_review_retake))
        }
    }
}
