/*
 * Startup coroutine body for the extend-cover screen. Unless the shared state is already ready, it
 * records a screen view and decides whether student extension is available. When it is, it seeds
 * extension dates from deep-link JSON or starts loading them, then stores the optional open flag.
 * All effects go through the view model: emitted actions, its coroutine scope and its preferences.
 */
package au.com.valdevan.features.mycover.studentextension;

import kotlin.ResultKt;

import app.benefits.header.AnalyticsTracker;

import app.navigation2.BaseInsetsActivity;

import app.ui2.CoroutineLauncher;

import android.content.SharedPreferences;

import au.com.valdevan.common.AnalyticsScreen;
import au.com.valdevan.domain.model.CapabilityResponse;
import au.com.valdevan.domain.model.UiActionFunction;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class ExtendCoverStartupAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ExtendCoverActivity activity;
    public final ExtendCoverViewModel viewModel;
    public final Boolean openStudentExtension;
    public final String deepLinkData;
    public final MutableState stateFlow;

    public ExtendCoverStartupAction(ExtendCoverActivity activity, ExtendCoverViewModel viewModel, Boolean openStudentExtension, String deepLinkData, MutableState stateFlow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.viewModel = viewModel;
        this.openStudentExtension = openStudentExtension;
        this.deepLinkData = deepLinkData;
        this.stateFlow = stateFlow;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        MutableState stateFlow = this.stateFlow;
        return new ExtendCoverStartupAction(this.activity, this.viewModel, this.openStudentExtension, this.deepLinkData, stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Casting scope to CoroutineScope throws if the caller passes anything else. The body then
        // runs straight through with Unit as its input.
        return ((ExtendCoverStartupAction) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure.
        ResultKt.throwOnFailure(result);
        // Once the state reports ready the body does nothing, so running it again skips both the
        // analytics call and reloading.
        if (((ExtendCoverState) this.stateFlow.getValue()).isReady()) {
            return Unit.INSTANCE;
        }
        BaseInsetsActivity screen = this.activity;
        screen.getAnalyticsTracker().trackScreen(screen, AnalyticsScreen.EXTEND_COVER_SCREEN, null, null);
        ExtendCoverViewModel model = this.viewModel;
        CapabilityResponse.Capabilities capabilities = model.getMyCoverRepository().getCapabilityRepository().getCapabilities();
        // Extension counts as available when the capabilities carry a student-extension entry or
        // the view model's flag is set. Null capabilities fall back to the flag alone; otherwise
        // action 4 is emitted.
        if ((capabilities != null ? capabilities.getStudentExtension() : null) != null || model.studentExtensionEnabled) {
            model.emitAction(new UiActionFunction(7));
            String deepLinkData = this.deepLinkData;
            ExtendCoverViewModel.ExtensionData data;
            if (deepLinkData != null) {
                // Malformed JSON is logged and treated like absent data, so the screen falls back
                // to loading dates instead of failing.
                try {
                    kotlinx.serialization.json.Json json = model.json;
                    data = json.decodeFromString(ExtendCoverViewModel.ExtensionData.Companion.serializer(),
                            deepLinkData);
                } catch (Exception error) {
                    Timber.Forest.e(error, "Unable to parse deeplink data");
                    data = null;
                }
            } else {
                data = null;
            }

            // Parsed dates are applied directly and action 8 is emitted. Otherwise action 6 is
            // emitted and LoadPolicyDatesLambda is launched in the view model's scope, with
            // GetQuoteErrorAction handling its errors.
            if (data != null) {
                model.setExtensionDates(data.getStarting(), data.getEnding());
                model.emitAction(new UiActionFunction(8));
            } else {
                model.emitAction(new UiActionFunction(6));
                GetQuoteErrorAction onError = new GetQuoteErrorAction(model, null);
                LoadPolicyDatesLambda loadDates = new LoadPolicyDatesLambda(model, null);
                CoroutineLauncher.launchCatching(model.coroutineScope, null, onError, loadDates, 1);
            }

            Boolean openStudentExtension = this.openStudentExtension;
            // Null leaves the preference untouched; true or false is written under
            // shouldOpenStudentExtension.
            if (openStudentExtension != null) {
                boolean shouldOpen = openStudentExtension;
                SharedPreferences.Editor editor = model.extendCoverPersistence.getPreferences().edit();
                editor.putBoolean("shouldOpenStudentExtension", shouldOpen);
                // commit writes synchronously on the calling thread; its boolean result is
                // ignored.
                editor.commit();
            }
        } else {
            model.emitAction(new UiActionFunction(4));
        }

        // Every path returns Unit and none returns COROUTINE_SUSPENDED, so the body completes in a
        // single call.
        return Unit.INSTANCE;
    }
}
