/*
 * A coroutine body that chooses which feedback screen the account view model should open and posts
 * that choice on its navigation events. It runs through without suspending, so create, invoke and
 * invokeSuspend complete in one call. The Pririmex path needs the feature flag plus a
 * provide-feedback interceptor id. Otherwise it reads the Usabilla feedback form id from the local
 * config handler.
 */
package app.account.menu;

import app.auth.flow.FeatureFlag;
import app.pririmex.PririmexFeatureGate;
import app.ui.SingleEventLiveData;

import au.com.valdevan.domain.model.CapabilityResponse;
import au.com.valdevan.domain.model.ConfigResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class FeedbackLauncherJob extends SuspendLambda implements Function1<Object, Object> {
	public final AccountViewModel this$0;

	public FeedbackLauncherJob(AccountViewModel viewModel, Continuation completion) {
		super(1, completion);
		this.this$0 = viewModel;
	}

	@Override
	public final Continuation create(Continuation completion) {
		return new FeedbackLauncherJob(this.this$0, completion);
	}

	@Override
	public final Object invoke(Object completion) {
		// Builds a fresh instance bound to the given continuation and runs it immediately, passing
		// Unit as the resume value.
		return ((FeedbackLauncherJob) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	// Prefers the Pririmex intercept when enabled, else falls back to the Usabilla form
	@Override
	public final Object invokeSuspend(Object $result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failure handed in as the resume value is rethrown here, before any flag or config is
		// read.
		ResultKt.throwOnFailure($result);
		AccountViewModel viewModel = this.this$0;
		PririmexFeatureGate pririmexGate = viewModel.getPririmexConfigDataProvider();
		boolean pririmexEnabled = pririmexGate.getFeatureToggles().isEnabled(FeatureFlag.PririmexFeedbackEnabled);
		String feedbackFormId = null;
		SingleEventLiveData navigationEvents = viewModel.getNavigationEvents();
		if (pririmexEnabled) {
			CapabilityResponse.Capabilities capabilities = pririmexGate.getCapabilityProvider().getCapabilities();
			if (capabilities != null) {
				CapabilityResponse.Capabilities.Pririmex pririmex = capabilities.getPririmex();
				if (pririmex != null) {
					CapabilityResponse.Capabilities.Pririmex.InterceptorIds interceptorIds = pririmex.getInterceptorIds();
					if (interceptorIds != null) {
						String provideFeedback = interceptorIds.getProvideFeedback();
						if (provideFeedback != null) {
							// Returning here skips the Usabilla lookup entirely, so only one
							// navigation event is posted per run.
							navigationEvents.setValue(new LaunchPririmexFeedback(provideFeedback));
							return Unit.INSTANCE;
						}
					}
				}
			}

			// Reached only when the flag is on but a link in the chain capabilities, pririmex,
			// interceptorIds, provideFeedback is null. The error is logged rather than thrown, and
			// control falls through to Usabilla.
			Timber.e(new NullPointerException("pririmex is enabled but intercept id is null, so launch usabilla instead."));
		}

		ConfigResponse.Data.Config config = viewModel.getUsabillaConfigProvider().localDataHandler.getConfig();
		if (config != null) {
			ConfigResponse.Data.Config.Usabilla usabilla = config.getUsabilla();
			if (usabilla != null) {
				feedbackFormId = usabilla.getFeedbackFormId();
			}
		}

		// If the config, its Usabilla block or the form id is null, the job throws instead of
		// posting, so no navigation event is sent.
		if (feedbackFormId == null) {
			throw new IllegalArgumentException("usabilla feedback form id is null.");
		}
		navigationEvents.setValue(new LaunchUsabillaFeedback(feedbackFormId));
		return Unit.INSTANCE;
	}
}
