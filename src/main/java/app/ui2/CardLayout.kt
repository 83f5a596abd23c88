/*
 * Renders a card whose body text sits beside an optional image and builds a configured Client from
 * shared components. CardContent lays out one Row: for the ImageTop type with an image, a weighted
 * image column with the card icon drawn over the picture, then a weighted section that hands
 * title, body, button and icon to CardContentComposable. createRepository pulls ClientComponents
 * from the ServiceLocator, looks up a cached task for the given options and pairs it with an
 * executor and a logger named after those options.
 */
package app.ui2

import app.adapter.text.TaskLoggers
import au.com.valdevan.common.composable.CardBodyData
import au.com.valdevan.common.composable.CardButtonData
import au.com.valdevan.common.composable.CardIcon
import au.com.valdevan.common.composable.CardImage
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.cards2.CardContentType
import app.client.Client
import app.client.ClientComponents
import app.client.ClientTask
import app.component.ServiceLocator
import app.options.ClientOptions
import app.ui.cards2.CardContentComposable
import java.util.concurrent.Executor

@Composable
internal fun CardContent(
    cardType: CardContentType,
    body: CardBodyData,
    modifier: Modifier,
    icon: CardIcon?,
    title: String,
    image: CardImage?,
    onClick: () -> Unit,
    button: CardButtonData?
) {
    Row(modifier = modifier) {
        // The image column appears only when both conditions hold. Both children have weight 1f,
        // so with an image each takes half of the row width (a 400dp row gives 200dp each);
        // without one, the text section alone fills the row.
        if (cardType == CardContentType.ImageTop && image != null) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The Box has a fixed 500dp height that the image fills and crops into. Children
                // are stacked in order, so the icon declared second is drawn above the image.
                Box(modifier = Modifier.height(500.dp)) {
                    // A null imageUrl is passed on as an empty string rather than skipping the
                    // image.
                    ImageView(
                        url = image.imageUrl ?: "",
                        contentDescription = image.imageId,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                    )
                    // The icon is drawn on top of the image
                    if (icon != null) {
                        // With no alignment given, the icon sits in the Box's top-start corner,
                        // inset 16dp, at 32dp square.
                        ImageView(
                            url = icon.imageUrl ?: "",
                            contentDescription = icon.imageId,
                            tint = icon.tint,
                            modifier = Modifier
                                .padding(16.dp)
                                .size(32.dp)
                        )
                    }
                }
            }
        }
        ConstraintLayout(
            modifier = Modifier
                .weight(1f)
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            // The click handler is wrapped in a new lambda, so CardContentComposable receives a
            // different function instance on each composition.
            CardContentComposable(
                title = title,
                contentType = cardType,
                body = body,
                button = button,
                icon = icon,
                onActionClick = { onClick() }
            )
        }
    }
}

/**
 * Each cast here throws ClassCastException if the located component, cached task or provided
 * executor has another type.
 */
internal fun createRepository(source: ClientOptions): Client {
    val daoComponent = ServiceLocator.getInstance()
    val daoProvider = daoComponent.get(ClientComponents::class.java)
    val daoSubcomponent = daoProvider as ClientComponents
    val daoModule = daoSubcomponent.cache
    // The cache is keyed by the options object, so the same options ask for the same cached entry.
    val daoInstance = daoModule.get(source)

    val daoThreadExecutor = daoSubcomponent.executors
    // A new get() on the provider is made on every call to this function.
    val executor = daoThreadExecutor.provider.get()

    // The logger is chosen by source.name, so options sharing a name share a logger.
    return Client(
                daoInstance as ClientTask, executor as Executor, TaskLoggers.get(source.name), source
            )
}
