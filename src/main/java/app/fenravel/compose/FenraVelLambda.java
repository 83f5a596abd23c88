/*
 * Builds message-dialog content for a FenraVelV2Activity in two layers. A non-zero kind wraps the
 * app theme around a kind 0 instance that holds the same title, subtitle and activity. Kind 0
 * shows MessageDialog with the two texts and a back action. That action is a DirectDebitFunction
 * bound to the onBackPressed method of the activity's back dispatcher.
 */
package app.fenravel.compose;

import app.adapter.text.MessageDialogKt;
import app.callbacks.DirectDebitFunction;
import app.theme.AppThemeKt;

import au.com.valdevan.features.common.fenraVelV2.FenraVelV2Activity;

import d.y_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sd.f_2;

public final class FenraVelLambda implements Function2 {

    public final int kind;
    public final String title;
    public final String subtitle;
    public final FenraVelV2Activity activity;

    public FenraVelLambda(String title, String subtitle, FenraVelV2Activity activity, int n) {
          this.kind = n;
          this.title = title;
          this.subtitle = subtitle;
          this.activity = activity;
      }

    @Override
    public final Object invoke(Object childIndex, Object count) {
        switch(kind) {
            case 0:
            {
                Composer composer = (Composer)childIndex;
                ComposerImpl composerImpl;
                // Each kind skips only when the low two bits of count equal 2 and the composer is
                // skipping.
                if ((((Number)count).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    String title = this.title;
                    // A null title or subtitle becomes an empty string before it reaches
                    // MessageDialog.
                    String string = title == null ? "" : title;
                    String subtitle = this.subtitle;
                    String textString = subtitle == null ? "" : subtitle;
                    y_2 dispatcher = activity.getOnBackPressedDispatcher();
                    ComposerImpl impl = (ComposerImpl)composer;
                    // endReplaceGroup must close this replace group before MessageDialog is
                    // emitted, which keeps the slot layout the same from one composition to the
                    // next.
                    impl.startReplaceGroup(1691953328);
                    boolean changed = impl.changedInstance(dispatcher);
                    Object remembered = impl.rememberedValue();
                    // the back callback is remembered until the dispatcher changes
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new DirectDebitFunction(0, dispatcher, y_2.class, "onBackPressed", "onBackPressed()V", 0, 25);
                        impl.updateRememberedValue(remembered);
                    }
                    f_2 onBackPressed = (f_2)remembered;
                    impl.endReplaceGroup();
                    MessageDialogKt.MessageDialog(0, impl, string, textString, (Function0)onBackPressed, null);
                }
                return Unit.INSTANCE;
            }
            default:
            {
                Composer composer = (Composer)childIndex;
                ComposerImpl composerImpl;
                if ((((Number)count).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The inner kind 0 lambda is wrapped with l0.b_2.b under a fixed key and
                    // passed to AppTheme, so the dialog is composed inside the theme.
                    AppThemeKt.AppTheme(
                            false,
                            l0.b_2.b(-1582224384, new FenraVelLambda(
                                    this.title,
                                    this.subtitle,
                                    activity,
                                    0
                            ), composer),
                            composer,
                            48
                    );
                }
                return Unit.INSTANCE;
            }
        }
    }
}
