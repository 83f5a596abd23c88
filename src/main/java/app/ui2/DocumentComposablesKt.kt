/*
 * Compose UI for paging through a list of scanned documents (ImageScanV2 items). DocumentsScreen
 * builds one PagerState and passes it to both the top bar and the body. This way the page on
 * screen and the scan the top bar acts on stay in step. DocumentList pages through the scans and
 * shows an alert overlay when the visible scan has no text. EmptyDocumentsState draws an
 * icon-and-message placeholder. The smaller helpers draw a centred titled card, an icon-and-label
 * button, and a host that rebuilds an embedded view each time the lifecycle resumes.
 */
@file:JvmName("DocumentComposablesKt")

package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import au.com.valdevan.R
import au.com.valdevan.common.composable.OverflowMenuItem
import au.com.valdevan.features.claims.submitV3.data.ImageScanV2
import java.util.UUID

@Composable
fun TitledSection(
    title: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
) {
    // The card is centred in the Box. Its corners are rounded at 10 percent of its size, and its
    // border uses onSurface at 12 percent alpha so the outline stays faint.
    Box(modifier = modifier) {
        Card(
            modifier = Modifier.align(Alignment.Center),
            shape = RoundedCornerShape(10),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)),
        ) {
            Text(text = title)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentsScreen(
    state: ClaimPreviewState,
    onAddDocumentClick: (ServicePeriodV2?) -> Unit,
    onBackPress: () -> Unit,
    onContactUsClick: () -> Unit,
    onChatClick: () -> Unit,
    onCancelClaimClick: () -> Unit,
    onOcrAlertClick: () -> Unit,
    onEditDocumentClick: (ImageScanV2, Int) -> Unit,
    onDeleteDocumentClick: (ImageScanV2) -> Unit,
    modifier: Modifier = Modifier,
    onNextClick: () -> Unit,
) {
    // These states are remembered across recompositions. ScreenScrollState itself is rebuilt on
    // each recomposition, but it wraps remembered header and scroll states, so their values
    // survive.
    val contentState = rememberContentState()
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    val screenScrollState = ScreenScrollState(rememberHeaderState(), rememberScrollState())

    // With chat enabled, the menu item carries an action string and calls onChatClick. Otherwise
    // it has no action and calls onContactUsClick.
    val overflowMenuItem = if (state.isChatEnabled) {
        OverflowMenuItem(
            action = stringResource(R.string.ic_chat),
            text = stringResource(R.string.inbox_header),
            icon = OverflowIcon,
            onClick = onChatClick
        )
    } else {
        OverflowMenuItem(
            text = stringResource(R.string.ic_chat),
            icon = OverflowIcon,
            onClick = onContactUsClick
        )
    }

    val imageScans = state.imageScans
    // A null list and an empty list both count as empty here.
    val isDocumentListEmpty = imageScans.isNullOrEmpty()
    val hapticFeedback = LocalHapticFeedback.current

    // The page-count lambda reads state.imageScans each time the pager asks for it, so the pager
    // follows the list size. A null list gives zero pages.
    val pagerState = rememberPagerState { state.imageScans?.size ?: 0 }
    // getOrNull gives null instead of throwing when the current page is past the end. For example,
    // if a three-item list drops to two while page index 2 is showing, the top bar receives null.
    val currentImageScan = imageScans?.getOrNull(pagerState.currentPage)

    // Keyed on the alert, so this restarts whenever the alert changes. Only a non-null alert jumps
    // back to the first page; clearing the alert leaves the page where it is.
    LaunchedEffect(state.alert) {
        if (state.alert != null) {
            pagerState.scrollToPage(0)
        }
    }

    // snapshotFlow emits the current page when collection starts and again on each change, so the
    // haptic tick also plays once when the effect launches. Keying on pagerState keeps a single
    // collector for the pager.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
    }

    // The top bar and the content receive the same pagerState and scrollBehavior. This is how
    // swiping in the content changes which scan the top bar's edit and delete actions target.
    Scaffold(
        topBar = {
            DocumentsTopBar(
                state = state,
                onBackPress = onBackPress,
                scrollBehavior = scrollBehavior,
                currentImageScan = currentImageScan,
                onDeleteDocumentClick = onDeleteDocumentClick,
                pagerState = pagerState,
                onEditDocumentClick = onEditDocumentClick,
                overflowMenuItem = overflowMenuItem,
                onCancelClaimClick = onCancelClaimClick,
            )
        },
        containerColor = colorResource(R.color.screen_background),
        content = { paddingValues ->
            DocumentsContent(
                modifier = modifier,
                paddingValues = paddingValues,
                scrollBehavior = scrollBehavior,
                screenScrollState = screenScrollState,
                state = state,
                onAddDocumentClick = onAddDocumentClick,
                isDocumentListEmpty = isDocumentListEmpty,
                onNextClick = onNextClick,
                pagerState = pagerState,
                onOcrAlertClick = onOcrAlertClick,
                contentState = contentState,
            )
        }
    )
}

@Composable
fun ActionButton(
    title: Int,
    icon: Int,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // wrapContentSize lets the button size itself to its icon and label instead of stretching to
    // the incoming constraints.
    BoxWithConstraints(modifier = modifier.wrapContentSize()) {
        Button(
            onClick = onClick,
            enabled = isEnabled
        ) {
            // The description is null because the text label beside the icon already describes the
            // button.
            Icon(painter = painterResource(id = icon), contentDescription = null)
            Text(text = stringResource(id = title))
        }
    }
}

@Composable
fun DocumentList(
    pagerState: PagerState,
    list: List<ImageScanV2>?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(modifier = modifier) {
        // Each page looks up its scan with getOrNull, so a null list or an index past the end
        // renders DocumentPage with null.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(top = 24.dp)
        ) { page ->
            DocumentPage(imageScan = list?.getOrNull(page))
        }

        // The alert follows the document shown on the current page
        val isNoText = list?.getOrNull(pagerState.currentPage)?.noText == true

        // isNoText is false for a null list, an out-of-range page, or a scan whose noText is false
        // or null. The same flag drives both the container and the banner's visibility.
        OverlayContainer(
            Modifier
                .align(Alignment.TopCenter)
                .padding(horizontal = 24.dp),
            0L,
            isNoText
        ) {
            OcrAlertBanner(
                pagerState = pagerState,
                isVisible = isNoText,
                onClick = onClick
            )
        }
    }
}

@Composable
fun EmptyDocumentsState(modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The same string resource serves as the image's content description and as the
            // visible text below it.
            Image(
                imageVector = EmptyDocumentsIcon,
                contentDescription = stringResource(2132017869),
                modifier = Modifier
                    .padding(top = 32.dp)
                    .size(56.dp)
                    .align(Alignment.CenterHorizontally),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
            )
            Text(
                text = stringResource(2132017869),
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 32.dp)
                    .align(Alignment.CenterHorizontally),
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

@Composable
fun TransitionHost(
    transition: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Destructuring the state gives the current key and its setter. remember keeps the first
    // random key across recompositions until the setter replaces it.
    val (animationKey, setAnimationKey) = remember { mutableStateOf(UUID.randomUUID().toString()) }

    // repeatOnLifecycle runs its block each time the lifecycle reaches RESUMED, including the
    // first time, so every resume stores a fresh key. The effect restarts if the lifecycle owner
    // changes.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            setAnimationKey(UUID.randomUUID().toString())
        }
    }

    // A new key recreates the hosted view
    key(animationKey) {
        AndroidView(
            factory = { context ->
                ComposeView(context).apply {
                    // The factory runs again for each new key, so every recreated ComposeView gets
                    // the transition name set and the content installed anew.
                    transitionName = transition
                    setContent(content)
                }
            },
            modifier = modifier,
        )
    }
}
