/*
 * Compose content lambda for a feed header, called with a Composer and an int of change flags.
 * Variants 0 and 2 draw the header illustration using the header's background colour resolved from
 * the context's theme. Variant 1 wraps a new variant-0 instance inside AppTheme, and any variant
 * other than 0, 1 or 2 wraps a new variant-2 instance the same way, each under its own fixed key.
 * Every branch skips its work when the low two bits of the flags equal 2 and the composer reports
 * skipping.
 */
package app.feed.ui;

import android.content.Context;

import au.com.valdevan.domain.model.feed.FeedHeader;

import app.image.ContextExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.support.IllustrationSection;

import app.theme.AppThemeKt;

public final class FeedHeaderContent implements Function2 {
    public final int variant;
    public final int screenWidth;
    public final Context context;
    public final FeedHeader header;

    public FeedHeaderContent(Context context, FeedHeader feedHeader, int n, int n2) {
        this.variant = n2;
        this.context = context;
        this.header = feedHeader;
        this.screenWidth = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        // Only the low two bits of this int are tested in each branch below.
        int n = ((Number) object2).intValue();
        androidx.compose.runtime.ComposerImpl composerImpl;
        switch (this.variant) {
            default: {
                // Skips recomposition when nothing changed.
                if ((n & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The inner instance copies context, header and screenWidth, so it draws the
                    // same header under the theme.
                    AppThemeKt.AppTheme(false, (Function2) l0.b_2.b(-1294439054, new FeedHeaderContent(this.context, this.header, this.screenWidth, 2), composer), composer, 48);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                if ((n & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    FeedHeader feedHeader = this.header;
                    Integer themeColor = ContextExtensionsKt.getThemeColor(this.context, feedHeader.getBackgroundColor());
                    // When the theme yields no colour, the screenWidth field value is passed as
                    // the colour instead; for example, a missing theme colour with screenWidth
                    // 1080 passes 1080.
                    int color = themeColor != null ? themeColor.intValue() : this.screenWidth;
                    IllustrationSection.renderIllustration(color, feedHeader.getIllustrationUrl(), null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if ((n & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Mirrors the default branch but wraps variant 0 under a different fixed key.
                    AppThemeKt.AppTheme(false, (Function2) l0.b_2.b(53406158, new FeedHeaderContent(this.context, this.header, this.screenWidth, 0), composer), composer, 48);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                if ((n & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    FeedHeader feedHeader = this.header;
                    Integer themeColor = ContextExtensionsKt.getThemeColor(this.context, feedHeader.getBackgroundColor());
                    // Same colour resolution and fallback as variant 2.
                    int color = themeColor != null ? themeColor.intValue() : this.screenWidth;
                    IllustrationSection.renderIllustration(color, feedHeader.getIllustrationUrl(), null, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
