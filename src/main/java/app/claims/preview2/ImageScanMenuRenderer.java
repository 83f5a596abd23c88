/*
 * Builds the top layout for a single image scan. onDismiss goes to the layout as its first
 * argument together with the auto-mirrored back arrow, the state's category, and a label from
 * string resources. The actions slot is filled by ClaimPreviewComposables, built from the scan,
 * its callbacks, menuState and menuItem. The layout also receives imageScanState, and the whole
 * body is skipped when the change flags and the composer allow it.
 */
package app.claims.preview2;

import app.ui2.ArrowBackIcons;
import app.ui2.ActionButtonLayout;
import app.ui2.ExceptionMapper;

import app.auth0.IncludedLayouts;
import au.com.valdevan.common.composable.OverflowMenuItem;
import au.com.valdevan.features.claims.submitV3.data.ImageScanV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageScanMenuRenderer implements Function2 {
    public final J.e_2 menuState;
    public final IncludedLayouts imageScanState;
    public final ClaimPreviewState viewModel;
    public final ImageScanV2 imageScan;
    public final Function0 onClose;
    public final Function1 onSelect;
    public final OverflowMenuItem menuItem;
    public final Function0 onDismiss;
    public final Function2 onAction;

    /**
     * The constructor's order differs from the field order: the first Function0 becomes onDismiss
     * and the last one becomes onClose.
     */
    public ImageScanMenuRenderer(ClaimPreviewState claimPreviewState, Function0 function0, IncludedLayouts includedLayouts, ImageScanV2 imageScanV2, Function1 function1, J.e_2 pagerState, Function2 function2, OverflowMenuItem overflowMenuItem, Function0 function02) {
        this.viewModel = claimPreviewState;
        this.onDismiss = function0;
        this.imageScanState = includedLayouts;
        this.imageScan = imageScanV2;
        this.onSelect = function1;
        this.menuState = pagerState;
        this.onAction = function2;
        this.menuItem = overflowMenuItem;
        this.onClose = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            // The back arrow is always used here; unlike kind 1 of ActionComposableRenderer, no
            // close icon is chosen.
            androidx.compose.ui.graphics.vector.ImageVector navigationIcon = ArrowBackIcons.autoMirroredArrowBack();
            // onClose does not reach the layout directly; it goes to ClaimPreviewComposables along
            // with onSelect and onAction.
            ActionButtonLayout.Layout(this.onDismiss, null, this.viewModel.category, null, navigationIcon, false, ExceptionMapper.getStringResource(composer, 2132017260), l0.b_2.b(-2032537553, new ClaimPreviewComposables(this.imageScan, this.onSelect, this.menuState, this.onAction, this.menuItem, this.onClose), composer), this.imageScanState, composer, 12582912, 42);
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
