/*
 * Renders one action button through ActionButtonLayout.layout, as a Compose content lambda that
 * receives a Composer and a change-flags int. Kind 0 uses ButtonColorProvider colors and no label.
 * Every other kind uses ComposeDefaults colors and reads the close content description string from
 * resources as the label. Both branches pass onClick, text and includedLayouts through as given.
 */
package app.productinfo;

import app.adapter.text.ButtonColorProvider;
import app.auth0.IncludedLayouts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui2.ActionButtonLayout;
import app.ui2.ComposeDefaults;
import app.ui2.ExceptionMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentComposeLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final IncludedLayouts includedLayouts;
    public final String text;

    public ContentComposeLambda(Function0 function0, String str, IncludedLayouts includedLayouts, int i) {
        this.kind = i;
        this.onClick = function0;
        this.text = str;
        this.includedLayouts = includedLayouts;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits equal 2 and the composer is skipping, the inputs are
                // unchanged, so the group is skipped with skipToGroupEnd. Otherwise the button is
                // laid out again.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // The trailing 0 and 234 are passed as given. The default branch passes 170
                    // instead of 234.
                    ActionButtonLayout.layout(this.onClick, null, this.text, null, ButtonColorProvider.colors(), false, null, null, this.includedLayouts, composer, 0, 234);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    // The label is looked up through the composer on every composition that is not
                    // skipped.
                    String label = ExceptionMapper.getStringResource(composer2, R.string.close_content_description);
                    ActionButtonLayout.layout(this.onClick, null, this.text, null, ComposeDefaults.defaultColors(), false, label, null, this.includedLayouts, composer2, 0, 170);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                break;
        }
        return unit;
    }
}
