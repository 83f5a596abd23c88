/*
 * Bundles seven unrelated UI callbacks into one parameterless function. kind selects the case, and
 * receiver and capture hold the two values that the case casts to its own types. Every case
 * returns Unit except case 0, which returns a File. A receiver or capture of the wrong type fails
 * with ClassCastException at the first cast.
 */
package app.feed;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.compose.runtime.MutableState;

import au.com.valdevan.R;
import au.com.valdevan.common.AnalyticsScreen;
import au.com.valdevan.common.composable.OverflowMenuItem;
import au.com.valdevan.domain.model.ActionV2;
import au.com.valdevan.features.card.ui.NewOrderCardActivity;

import app.selmezo.SelmeZoScreenKt;
import app.benefits.header.AnalyticsTracker;
import app.benefits.header.ThemeStyles;
import app.ui.cards2.ButtonItem;
import app.ui.cards2.RadioButtonItem;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CardActionLambda implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object capture;
    public CardActionLambda( Object receiver, int kind, Object capture) {
        this.kind = kind;
        this.receiver = receiver;
        this.capture = capture;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0: {
                Context context = (Context) this.receiver;
                ComponentProvider provider = (ComponentProvider) this.capture;
                // Builds the cache file path named after the provider without creating anything on
                // disk; for example, the name "feed" gives cacheDir/feed.
                return new File( context.getCacheDir(),  provider.name );
            }
            case 1:{
                ThemeStyles themeStyles = (ThemeStyles) this.receiver;
                // Resets the retry back-off: cancels any pending timer, restores delayMs and
                // maxDelayMs to 10000 ms and sets retryCount to 0. The captured callback then
                // runs, even when themeStyles is null.
                if(themeStyles != null) {
                    CountDownTimer retryTimer = themeStyles.timer;
                    if (retryTimer != null){
                        retryTimer.cancel();
                    }
                    themeStyles.timer = null;
                    themeStyles.delayMs = 10000L;
                    themeStyles.retryCount = 0;
                    themeStyles.maxDelayMs = 10000L;
                }
                ((Function0) this.capture).invoke();
                return Unit.INSTANCE;
            }
            case 2:{
                Context context = (Context) this.receiver;
                MutableState state = (MutableState) this.capture;
                // Replaces the state's value with the localized retry button label.
                String text = context.getString(R.string.retry_error_button);
                state.setValue(text);
                return Unit.INSTANCE;
            }
            case 3:{
                ButtonItem buttonItem = (ButtonItem) this.receiver;
                ActionV2 action = buttonItem.action;
                // Nothing happens unless the button has an action and a handler was captured.
                if (action != null) {
                    Function1 handler = (Function1) this.capture;
                    if (handler != null) {
                        handler.invoke(action);
                    }
                }
                return Unit.INSTANCE;
            }
            // Sets the captured state to false before running the menu item's action, so the state
            // is already cleared if the action throws.
            case 4:{
                ((MutableState) this.capture).setValue(Boolean.FALSE);
                ((OverflowMenuItem) this.receiver).getAction().invoke();
                return Unit.INSTANCE;
            }
            // Passes the captured radio item to the receiver callback.
            case 5:{
                ((Function1) this.receiver).invoke((RadioButtonItem) this.capture );
                return Unit.INSTANCE;
            }
            default: {
                NewOrderCardActivity activity = (NewOrderCardActivity) this.receiver;
                  NewOrderCardActivity.SupportOption option = NewOrderCardActivity.SupportOption.CONTACT_US;
                String screenKey = AnalyticsScreen.CONTACT_US.getKey();
                // Hands the activity, the captured tracker, the contact-us option, the event name
                // and the contact-us screen key to finishWithResult.
                SelmeZoScreenKt.finishWithResult( activity, (AnalyticsTracker) this.capture, option,
                        "contact_us_button_clicked", screenKey );
                return Unit.INSTANCE;
            }
        }
    }
}
