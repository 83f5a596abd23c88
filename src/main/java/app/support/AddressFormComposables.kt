/*
 * Renders the edit-address screen from an EditAddressState and reports every edit, back press and
 * save back through callbacks, so the state itself is never changed here. AddressForm computes the
 * derived values the form needs: the save-button flag, a blank check for the first address line,
 * the suburb and the postcode, and a banner-visibility flag held in local state. It passes them
 * with the scroll wiring to AddressFormDefaults, which draws the top bar and the form body inside
 * a Scaffold. getClassName is a separate helper that names a key-event callback's class.
 */
package app.support

import android.view.KeyEvent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import app.ui.callbacks.EditAddressState
import app.ui.compose.AddressFormDefaults
import androidx.compose.ui.res.colorResource
import common.rememberScrollTarget
import scrolling.ScrollController

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddressForm(
    state: EditAddressState,
    enabled: Boolean,
    onAddressLineChange: (String) -> Unit,
    onAddressLine2Change: (String) -> Unit,
    onSuburbChange: (String) -> Unit,
    onAddressStateChange: (String) -> Unit,
    onPostcodeChange: (String) -> Unit,
    onBackPress: () -> Unit,
    onSaveClick: () -> Unit,
    navigateToContactUs: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    // The same pinned behaviour goes to both the top bar and the content, so the bar reacts to the
    // content's scrolling.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // This builds a new controller on every recomposition, but each time it pairs the same
    // remembered scroll target and scroll state.
    val scrollController = ScrollController(rememberScrollTarget(), scrollState)
    // Banner visibility lives only in this composable and not in EditAddressState, so it resets
    // when the composable leaves composition; the setter is passed down so the content can open or
    // close the banner.
    val (isBannerShown, setBannerShown) = remember { mutableStateOf(false) }
    // Save is enabled only when all three flags agree. For example, dirty and complete but still
    // loading gives false, so a second save can't start while one is running.
    val isSaveEnabled = remember(state.isDirty, state.isComplete, state.isLoading) {
        state.isDirty && state.isComplete && !state.isLoading
    }
    // Each check is only rebuilt when its own field changes
    val isAddressLineEmpty = remember(state.line1) { derivedStateOf { state.line1.isBlank() } }
    val isSuburbEmpty = remember(state.suburb) { derivedStateOf { state.suburb.isBlank() } }
    val isPostcodeEmpty = remember(state.postcode) { derivedStateOf { state.postcode.isBlank() } }
    val backgroundColor = colorResource(R.color.screen_background)

    // The content receives the Scaffold's padding values so that it is laid out below the top bar.
    Scaffold(
        topBar = {
            AddressFormDefaults.TopBar(
                state = state,
                onBackPress = onBackPress,
                scrollBehavior = scrollBehavior,
            )
        },
        containerColor = backgroundColor,
    ) { paddingValues ->
        AddressFormDefaults.addressFormContent(
            paddingValues = paddingValues,
            modifier = modifier,
            state = state,
            onSaveClick = onSaveClick,
            scrollBehavior = scrollBehavior,
            scrollController = scrollController,
            isSaveEnabled = isSaveEnabled,
            enabled = enabled,
            focusManager = focusManager,
            onAddressLineChange = onAddressLineChange,
            onAddressLine2Change = onAddressLine2Change,
            onBannerShownChange = setBannerShown,
            onSuburbChange = onSuburbChange,
            isBannerShown = isBannerShown,
            onPostcodeChange = onPostcodeChange,
            navigateToContactUs = navigateToContactUs,
            isAddressLineEmpty = isAddressLineEmpty,
            isSuburbEmpty = isSuburbEmpty,
            onAddressStateChange = onAddressStateChange,
            isPostcodeEmpty = isPostcodeEmpty,
        )
    }
}

/**
 * A null callback gives null. Otherwise the canonical name is preferred, falling back to the
 * simple name when Java reports no canonical name, as it does for anonymous and local classes.
 */
fun getClassName(callback: KeyEvent.Callback?): String? {
    if (callback == null) {
        return null
    }
    val canonicalName = callback.javaClass.canonicalName
    if (canonicalName != null) {
        return canonicalName
    }
    return callback.javaClass.simpleName
}
