/*
 * Composable body that lays out a surface row. It remembers a click callback built from onClick
 * and the ComposeView and attaches it to a modifier. It then hands SurfaceComposable.surface
 * lambdas for the subtitle, an optional title and an icon built from the style value.
 */
package app.productinfo;

import app.editmember.ActionCallback;

import app.ui.compose.SurfaceComposable;

import composables.ComposableLambda;
import composables.ComposableLambdaFactory;

import modifier.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeHostLambda implements Function2 {
    public final ComposeView composeView;
    public final Function1 onClick;
    public final int style;
    public final String subtitle;
    public final String title;

    public ComposeHostLambda(Function1 onClick, ComposeView composeView, String title, String subtitle, int style) {
        this.onClick = onClick;
        this.composeView = composeView;
        this.title = title;
        this.subtitle = subtitle;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        // When the low two bits of the flags equal 2 and the composer is skipping, the previous
        // output is kept and nothing below runs.
        if ((((Number) flags).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
            ((ComposerImpl) composer2).skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier c = androidx.compose.foundation.layout.c_2.c;
            ComposerImpl composerImpl = (ComposerImpl) composer2;
            composerImpl.startReplaceGroup(-179497302);
            Function1 function1 = this.onClick;
            // The non-short-circuit | makes both checks run, so the composer compares each key.
            // The ActionCallback is rebuilt only when onClick or the view changes, or when nothing
            // has been remembered yet.
            boolean f = composerImpl.changed(function1) | composerImpl.changedInstance(this.composeView);
            Object remembered = composerImpl.rememberedValue();
            if (f || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new ActionCallback(function1, 4, this.composeView);
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.endReplaceGroup();
            Modifier d = androidx.compose.foundation.a_2.d(c, false, null, null, (Function0) remembered, 7);
            // The title lambda is always created, but only passed on when there is a title.
            ComposableLambda titleLambda = ComposableLambdaFactory.create(1379467231, new DirectDebitLoadingState(this.title, 2), composerImpl);
            ComposableLambda b = this.title == null ? null : titleLambda;
            ComposableLambda b2 = ComposableLambdaFactory.create(1553601391, new DirectDebitLoadingState(this.subtitle, 3), composerImpl);
            // style goes in as IconContentLambda's first argument, its icon resource, with variant
            // 1, so the icon is drawn through ImageKt.Image.
            ComposableLambda b3 = ComposableLambdaFactory.create(299171051, new IconContentLambda(this.style, 1), composerImpl);
            SurfaceComposable.surface(b2, d, null, b, b3, ProductInfoComposableCache.iconComposable, null, 0.0f, 0.0f, composerImpl, 221190, 452);
        }
        return Unit.INSTANCE;
    }
}
