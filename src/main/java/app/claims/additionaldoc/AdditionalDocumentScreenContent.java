/*
 * Holds every argument for one ClaimReviewEvent.render call and replays that call each time it is
 * invoked with a Composer and an int. The constructor captures the document data, the editable
 * flag, seven callbacks, a Modifier and the caller's changed flags. The generic two-argument
 * invoke unboxes its arguments and hands off to the typed invoke, which forwards all captured
 * values plus adjusted flags.
 */
package app.claims.additionaldoc;

import au.com.valdevan.features.claims.submitV3.additionalDocument.AdditionalDocumentData;

import components.ClaimReviewEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AdditionalDocumentScreenContent implements Function2 {
    public final AdditionalDocumentData documentData;
    public final Function0 onAddFile;
    public final Function0 onDismiss;
    public final Function0 onRemoveFile;
    public final Function0 onSave;
    public final Function1 onViewFile;
    public final Function1 onVolumeChange;
    public final boolean isEditable;
    public final Function0 onPreviewFile;
    public final androidx.compose.ui.Modifier state;
    public final int changedFlags;

    /**
     * Callbacks bind by position, not by name: the first Function0 becomes onDismiss, the second
     * onSave, the first Function1 onVolumeChange, the second onViewFile, then the remaining
     * Function0s go to onAddFile, onRemoveFile and onPreviewFile in that order.
     */
    public AdditionalDocumentScreenContent(AdditionalDocumentData additionalDocumentData, boolean isEditable, Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function0 function03, Function0 function04, Function0 function05, androidx.compose.ui.Modifier state, int changedFlags) {
        this.documentData = additionalDocumentData;
        this.isEditable = isEditable;
        this.onDismiss = function0;
        this.onSave = function02;
        this.onVolumeChange = function1;
        this.onViewFile = function12;
        this.onAddFile = function03;
        this.onRemoveFile = function04;
        this.onPreviewFile = function05;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException unless obj is a Composer and obj2 is a Number, and always
        // returns Unit.
        invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int i) {
        // Bit 0 is ORed into the stored flags before updateChangedFlags sees them, so stored flags
        // of 4 arrive as 5.
        ClaimReviewEvent.render(this.documentData, this.isEditable, this.onDismiss, this.onSave, this.onVolumeChange, this.onViewFile, this.onAddFile, this.onRemoveFile, this.onPreviewFile, this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }
}
