/*
 * Renders one ResultScreenButton as a Compose button in one of three layouts chosen by $kind: 0
 * gives an action card, 1 a tile, and any other value a list row. It is called as a three-argument
 * composable with the click callback, the Composer and the changed flags. In each layout a
 * non-null iconVector picks the vector variant; otherwise icons are drawn through ContentLambda or
 * passed on as a resource id. The callback is wrapped in a remembered InvokeWrapper, and a null
 * title is shown as the empty string.
 */
package app.ui.cards2;

import app.navigation2.ResultScreenButton;
import app.productinfo.InvokeWrapper;
import app.ui2.ActionCardKt;
import app.ui2.ListButtonKt;
import app.ui2.TileButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements the three-argument f of kd.l; each case casts its arguments the same way: callback,
 * Composer, then boxed int flags.
 */
public final class ButtonLambda implements kd.l {
    public final androidx.compose.ui.Modifier $modifier;
    /**
     * The button being drawn; f reads only title, icon, iconVector, iconCode and isEnabled.
     */
    public final ResultScreenButton state;
    /**
     * 0 and 1 have their own cases; every other value falls to the list layout in default.
     */
    public final int $kind;

    /**
     * The argument order is button, modifier, kind, which differs from the field order.
     */
    public ButtonLambda(ResultScreenButton resultScreenButton, androidx.compose.ui.Modifier modifier, int kind) {
        this.$kind = kind;
        this.state = resultScreenButton;
        this.$modifier = modifier;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        switch (this.$kind) {
            case 0: {
                Function0 function = (Function0) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Only when neither 2 nor 4 is set does it ask the composer whether the callback
                // instance changed, recording 4 for changed and 2 for unchanged; the later
                // (intValue & 14) == 4 test reads this.
                if ((intValue & 6) == 0) {
                    intValue |= ((androidx.compose.runtime.ComposerImpl) composer).changedInstance(function) ? 4 : 2;
                }
                // The body runs unless the masked flags equal 18 and the composer is skipping; in
                // that case skipToGroupEnd below leaves the earlier output in place.
                if ((intValue & 19) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ResultScreenButton resultScreenButton = this.state;
                    Integer number = resultScreenButton.icon;
                    androidx.compose.ui.graphics.vector.ImageVector iconVector = resultScreenButton.iconVector;
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    // In the action-card layout, any one of icon, iconVector or iconCode being set
                    // picks an icon variant; with none set the card is drawn without content.
                    if (number != null || iconVector != null || resultScreenButton.iconCode != null) {
                        composerImpl.startReplaceGroup(-705700167);
                        // iconVector wins over icon and iconCode here: ActionCard takes the vector
                        // directly, and the other two fields are not read.
                        if (iconVector != null) {
                            composerImpl.startReplaceGroup(-705668826);
                            String str = resultScreenButton.title;
                            // A null title becomes the empty string, so no card or tile receives
                            // null text; every branch in this class applies the same rule.
                            if (str == null) {
                                str = "";
                            }
                            // Each replace group has its own key, so the wrapper remembered in
                            // this branch is kept apart from the other branches' wrappers; each
                            // start call must keep its matching end call.
                            composerImpl.startReplaceGroup(-1546776478);
                            Object cached = composerImpl.rememberedValue();
                            // A new click wrapper is stored when (mask & 14) is 4 or J() returns
                            // androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the stored one is reused. Each site passes
                            // InvokeWrapper its own second argument.
                            if ((intValue & 14) == 4 || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                cached = new InvokeWrapper(function, 8);
                                composerImpl.updateRememberedValue(cached);
                            }
                            // The remembered wrapper, not function itself, goes to the card, so
                            // the card gets the same onClick instance across runs while the
                            // callback is unchanged.
                            Function0 onClick = (Function0) cached;
                            composerImpl.endReplaceGroup();
                            ActionCardKt.ActionCard(str, resultScreenButton.iconVector, this.$modifier, false, resultScreenButton.isEnabled, onClick, composerImpl, 0, 8);
                            composerImpl.endReplaceGroup();
                        } else {
                            // No vector, but icon or iconCode is set: the icon is drawn by
                            // ContentLambda kind 0, which prefers iconCode over icon.
                            composerImpl.startReplaceGroup(-705332414);
                            String str3 = resultScreenButton.title;
                            if (str3 == null) {
                                str3 = "";
                            }
                            composerImpl.startReplaceGroup(-1546741694);
                            Object cached = composerImpl.rememberedValue();
                            if ((intValue & 14) == 4 || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                cached = new InvokeWrapper(function, 9);
                                composerImpl.updateRememberedValue(cached);
                            }
                            Function0 onClick = (Function0) cached;
                            composerImpl.endReplaceGroup();
                            // The ContentLambda is handed to l0.b_2.b with a fixed key and the
                            // composer, and its result becomes the content argument of
                            // ActionCardContent.
                            androidx.compose.runtime.internal.ComposableLambda content = l0.b_2.b(1753209977, new ContentLambda(resultScreenButton, 0), composerImpl);
                            ActionCardKt.ActionCardContent(str3, this.$modifier, resultScreenButton.isEnabled, onClick, false, content, composerImpl, 196608, 16);
                            composerImpl.endReplaceGroup();
                        }
                        composerImpl.endReplaceGroup();
                    } else {
                        // No icon of any kind: ActionCardContent gets null content, with trailing
                        // flags 0 and 48 instead of the 196608 and 16 used above.
                        composerImpl.startReplaceGroup(-704270416);
                        String str5 = resultScreenButton.title;
                        if (str5 == null) {
                            str5 = "";
                        }
                        composerImpl.startReplaceGroup(-1546733406);
                        Object cached = composerImpl.rememberedValue();
                        if ((intValue & 14) == 4 || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            cached = new InvokeWrapper(function, 10);
                            composerImpl.updateRememberedValue(cached);
                        }
                        Function0 onClick = (Function0) cached;
                        composerImpl.endReplaceGroup();
                        ActionCardKt.ActionCardContent(str5, this.$modifier, resultScreenButton.isEnabled, onClick, false, null, composerImpl, 0, 48);
                        composerImpl.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                }
                ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Tile layout: iconVector picks TileButtonWithVector; otherwise TileButtonWithContent
            // gets ContentLambda kind 1. Unlike case 0 there is no separate no-icon branch, so
            // with no icon ContentLambda simply draws nothing.
            case 1: {
                Function0 function = (Function0) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((androidx.compose.runtime.ComposerImpl) composer).changedInstance(function) ? 4 : 2;
                }
                if ((intValue2 & 19) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ResultScreenButton resultScreenButton2 = this.state;
                    String str6 = resultScreenButton2.title;
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (resultScreenButton2.iconVector != null) {
                        composerImpl.startReplaceGroup(1345526673);
                        String str7 = str6 == null ? "" : str6;
                        composerImpl.startReplaceGroup(-1203514860);
                        Object cached = composerImpl.rememberedValue();
                        if ((intValue2 & 14) == 4 || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            cached = new InvokeWrapper(function, 11);
                            composerImpl.updateRememberedValue(cached);
                        }
                        Function0 onClick = (Function0) cached;
                        composerImpl.endReplaceGroup();
                        // isEnabled is passed through as it is, and the remembered wrapper is
                        // passed even when the tile is disabled.
                        TileButtonKt.TileButtonWithVector(this.$modifier, str7, resultScreenButton2.iconVector, resultScreenButton2.isEnabled, onClick, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(1345832333);
                        String str8 = str6 == null ? "" : str6;
                        androidx.compose.runtime.internal.ComposableLambda content = l0.b_2.b(1193271244, new ContentLambda(resultScreenButton2, 1), composerImpl);
                        composerImpl.startReplaceGroup(-1203483052);
                        Object cached = composerImpl.rememberedValue();
                        if ((intValue2 & 14) == 4 || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            cached = new InvokeWrapper(function, 12);
                            composerImpl.updateRememberedValue(cached);
                        }
                        Function0 onClick = (Function0) cached;
                        composerImpl.endReplaceGroup();
                        // Here the content lambda is built before the click wrapper is remembered,
                        // the reverse of the action-card branch; both sit inside the same outer
                        // replace group.
                        TileButtonKt.TileButtonWithContent(this.$modifier, str8, content, resultScreenButton2.isEnabled, onClick, composerImpl, 384);
                        composerImpl.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                }
                ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // List layout for every $kind other than 0 and 1: iconVector picks
            // ListButtonWithVector; otherwise ListButtonWithIcon gets icon as it is, which may be
            // null, and iconCode is not read in this case.
            default: {
                Function0 function = (Function0) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                if ((intValue3 & 6) == 0) {
                    intValue3 |= ((androidx.compose.runtime.ComposerImpl) composer).changedInstance(function) ? 4 : 2;
                }
                if ((intValue3 & 19) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ResultScreenButton resultScreenButton3 = this.state;
                    String str9 = resultScreenButton3.title;
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (resultScreenButton3.iconVector != null) {
                        composerImpl.startReplaceGroup(-1266049855);
                        String str11 = str9 == null ? "" : str9;
                        composerImpl.startReplaceGroup(-1149211963);
                        Object cached = composerImpl.rememberedValue();
                        if ((intValue3 & 14) == 4 || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            cached = new InvokeWrapper(function, 13);
                            composerImpl.updateRememberedValue(cached);
                        }
                        Function0 onClick = (Function0) cached;
                        composerImpl.endReplaceGroup();
                        ListButtonKt.ListButtonWithVector(str11, this.$modifier, resultScreenButton3.iconVector, resultScreenButton3.isEnabled, onClick, composerImpl, 0, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-1265767321);
                        String str10 = str9 == null ? "" : str9;
                        composerImpl.startReplaceGroup(-1149203035);
                        Object cached = composerImpl.rememberedValue();
                        if ((intValue3 & 14) == 4 || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            cached = new InvokeWrapper(function, 14);
                            composerImpl.updateRememberedValue(cached);
                        }
                        Function0 onClick = (Function0) cached;
                        composerImpl.endReplaceGroup();
                        // Unlike the card and tile variants, no ContentLambda is built here; the
                        // raw icon id goes straight to ListButtonWithIcon.
                        ListButtonKt.ListButtonWithIcon(str10, resultScreenButton3.icon, this.$modifier, resultScreenButton3.isEnabled, onClick, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                }
                ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
