/*
 * Compose content for the product-info detail activity, with its text read from the launching
 * intent. Each pass of kind 1 builds a new kind 0 instance under a fixed key. As a result, the
 * dialog reads the intent extras again on every recomposition rather than keeping them.
 */
package app.productinfo;

import app.support.DisclaimerDialogKt;

import au.com.valdevan.features.mycover.productinfo.ProductInfoDetailActivity;

import app.theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 1 wraps a new kind 0 instance in AppTheme on each pass. Kind 0 renders the dialog
 * from the activity's intent.
 */
public final class ProductInfoDetailContent implements Function2 {
    public final int kind;
    public final ProductInfoDetailActivity activity;

    public ProductInfoDetailContent(ProductInfoDetailActivity productInfoDetailActivity, int i) {
        this.kind = i;
        this.activity = productInfoDetailActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                // Skips only when the low two bits of the flags are 2 and the composer is
                // skipping; otherwise the intent is read fresh.
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
                    // A missing title, body or disclaimer extra becomes an empty string, so
                    // DisclaimerDialog never receives null. For example, an intent with only a
                    // title shows a blank body and disclaimer.
                    String stringExtra = this.activity.getIntent().getStringExtra("title");
                    if (stringExtra == null) {
                        stringExtra = "";
                    }
                    String stringExtra2 = this.activity.getIntent().getStringExtra("body");
                    if (stringExtra2 == null) {
                        stringExtra2 = "";
                    }
                    String stringExtra3 = this.activity.getIntent().getStringExtra("disclaimer");
                    if (stringExtra3 == null) {
                        stringExtra3 = "";
                    }
                    DisclaimerDialogKt.DisclaimerDialog(stringExtra, stringExtra2, stringExtra3, composer2, 0);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer22 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer22).getSkipping()) {
                    // AppTheme's first argument is false. Its content is the kind 0 instance
                    // created here on each run and bound to the same activity.
                    AppThemeKt.AppTheme(false, (Function2) l0.b_2.b(31625741, new ProductInfoDetailContent(this.activity, 0), composer22), composer22, 48);
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer22).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
