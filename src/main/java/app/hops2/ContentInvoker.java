/*
 * Captures every argument that WebPageContent.renderWebPageContent needs, so the render can be
 * replayed later as a two-argument function of a composer and an int. invoke ignores the int it
 * receives. Instead it derives two changed-flag values from the stored flags and mask, then
 * forwards all eighteen stored values plus the composer. All fields are final, so every replay
 * passes the same references.
 */
package app.hops2;

import app.adapter.text.WebPageContent;
import app.auth0.IncludedLayouts;
import app.benefits.header.RetryPolicy;

import app.compose.Composer2;
import app.compose.ComposerUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.content.ComposeContentFunction;

import androidx.compose.runtime.internal.ComposableLambda;

import app.ui.Modifier;

public final class ContentInvoker implements Function2 {
    public final ScreenState owner;
    public final Function2 onEvent;
    public final Function1 onNavigate;
    public final Function1 onTitle;
    public final Function1 onError;
    public final Function0 onBack;
    public final ComposeContentFunction content;
    public final Function1 onPermission;
    public final Function2 onMessage;
    public final Function0 onRefresh;
    public final Function2 onReceive;
    public final Function0 onClose;
    public final Function0 onRetry;
    public final Function1 onDownload;
    public final IncludedLayouts layouts;
    public final RetryPolicy retryPolicy;
    public final Modifier modifier;
    public final ComposableLambda contentLambda;
    /**
     * Packed flag word for the render call; invoke forces its lowest bit on before converting it
     * with changedFlags.
     */
    public final int flags;
    /**
     * Second flag word, which is converted with changedFlags without any bit being forced.
     */
    public final int mask;

    public ContentInvoker(ScreenState owner, Function2 onEvent, Function1 onNavigate, Function1 onTitle, Function1 onError, Function0 onBack, ComposeContentFunction content, Function1 onPermission, Function2 onMessage, Function0 onRefresh, Function2 onReceive, Function0 onClose, Function0 onRetry, Function1 onDownload, IncludedLayouts layouts, RetryPolicy retryPolicy, Modifier modifier, ComposableLambda contentLambda, int flags, int mask) {
        this.owner = owner;
        this.onEvent = onEvent;
        this.onNavigate = onNavigate;
        this.onTitle = onTitle;
        this.onError = onError;
        this.onBack = onBack;
        this.content = content;
        this.onPermission = onPermission;
        this.onMessage = onMessage;
        this.onRefresh = onRefresh;
        this.onReceive = onReceive;
        this.onClose = onClose;
        this.onRetry = onRetry;
        this.onDownload = onDownload;
        this.layouts = layouts;
        this.retryPolicy = retryPolicy;
        this.modifier = modifier;
        this.contentLambda = contentLambda;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer2 composer = (Composer2) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing with 1 sets bit 0 on every replay, whatever value was stored; for example, a
        // stored 6 becomes 7 before conversion.
        int changed = ComposerUpdater.changedFlags(this.flags | 1);
        int changedMask = ComposerUpdater.changedFlags(this.mask);
        // The argument order must match renderWebPageContent's parameters exactly. Several
        // arguments share the raw Function0, Function1 or Function2 types, so swapping two of them
        // would still compile and would silently wire the wrong callback.
        WebPageContent.renderWebPageContent(this.owner, this.onEvent, this.onNavigate, this.onTitle, this.onError, this.onBack, this.content, this.onPermission, this.onMessage, this.onRefresh, this.onReceive, this.onClose, this.onRetry, this.onDownload, this.layouts, this.retryPolicy, this.modifier, this.contentLambda, composer, changed, changedMask);
        return Unit.INSTANCE;
    }
}
