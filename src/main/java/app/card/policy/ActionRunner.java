/*
 * Packs many zero-argument callbacks into one Function0: each instance holds a receiver and a
 * classId, and invoke switches on classId to run one action against that receiver after casting it
 * to the type that case expects. Most cases call a view-model, activity or navigation method and
 * return Unit, while cases 21, 22, 24, 27, 28 and the default return a value. Several cases launch
 * work on a coroutine scope through CoroutineLauncher, pairing an error handler with the body to
 * run. A classId whose case expects another receiver type fails with ClassCastException, so id and
 * receiver must be chosen together.
 */
package app.card.policy;

import app.account.menu.AccountSection;
import app.bridelin.BrideLinCoroutine;
import app.bridelin.BrideLinErrorHandler;
import app.bridelin.BrideLinViewModel;
import app.benefits.header.AnalyticsTracker;
import app.benefits.header.Helpers;
import app.claims.ui.ScanFlowLauncher;
import app.claims.ui.ScanViewModelState;
import app.editmember.ContactDetailsViewModel;
import app.editmember.EditMemberDetailErrorHandler;
import app.editmember.SaveContactDetailsAction;
import app.editmember.StateMapper;
import app.feed.ui.MainScreenNavigationHandler;
import app.flow.ActionTarget;
import app.navigation4.GlobalNavigationHandler;
import app.notifications.settings.NotificationSettingsViewModel;
import app.notifications.settings.SettingsStateUpdater;
import app.productinfo.FetchErrorHandler;
import app.productinfo.ProductInfoLoader;
import app.productinfo.ProductInfoViewModel;
import app.claims.detail.ClaimDetailPredicates;
import app.ui.SingleEventLiveData;
import app.ui.callbacks.EditAddressViewModel;
import app.ui.callbacks.ErrorHandlingContinuation;
import app.ui.callbacks.ValidateAddressAction;
import app.ui2.CoroutineLauncher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.compose.ui.node.Owner;
import androidx.fragment.app.FragmentActivity;

import au.com.valdevan.common.AnalyticsScreen;
import au.com.valdevan.domain.model.CapabilityResponse;
import au.com.valdevan.domain.model.PermissionType;
import au.com.valdevan.features.card.ui.NewOrderCardActivity;
import au.com.valdevan.features.claims.submitV3.ui.ClaimSubmissionActivity;

import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat;
import androidx.compose.ui.platform.coreshims.ViewCompatShims;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

import overlay.Dismissible;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ActionRunner extends FunctionReferenceImpl implements Function0 {
    // Selects which of the merged function references runs in invoke.
    public final int classId;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which keeps the receiver that
     * invoke later casts; classId is fixed for the life of the instance.
     */
    public ActionRunner(int arity, Object receiver, Class owner, String name, String signature, int flags, int classId) {
        super(arity, receiver, owner, name, signature, flags);
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        // These locals are shared across cases: defaultValue is the false branch in case 9, and
        // result stays null unless case 10 or 22 sets it, so case 22 returns null when it finds no
        // session.
        boolean defaultValue = false;
        String communicationPreferences = null;
        Object result = null;
        // The receiver is read once from the superclass field and cast per case.
        Object receiver = this.receiver;
        switch (classId) {
            // Closes the card-ordering activity the reference was bound to.
            case 0:
                ((NewOrderCardActivity) receiver).finish();
                return Unit.INSTANCE;
            case 1:
                ((OrderCardMemberViewModel) receiver).onNextClicked();
                return Unit.INSTANCE;
            case 2:
                ((OrderCardMemberViewModel) receiver).loadMembers$member_app();
                return Unit.INSTANCE;
            case 3:
                {
                    // getClass throws NullPointerException on a null receiver before any coroutine
                    // is launched.
                    EditAddressViewModel viewModel = (EditAddressViewModel) receiver;
                    viewModel.getClass();
                    // The address check runs in the view model's own scope; failures go to
                    // ErrorHandlingContinuation, and the lambda ignores its scope and just runs
                    // ValidateAddressAction with the continuation.
                    CoroutineLauncher.launchCatching(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, new ErrorHandlingContinuation(viewModel, null), (scope, continuation) -> new ValidateAddressAction(viewModel).invoke(continuation), 1);
                    return Unit.INSTANCE;
                }
            case 4:
                ((SingleEventLiveData) receiver).setValue(null);
                return Unit.INSTANCE;
            case 5:
                {
                    ContactDetailsViewModel viewModel = (ContactDetailsViewModel) receiver;
                    // The state action is sent synchronously before the save is launched, so the
                    // state change is in place before SaveContactDetailsAction starts; save
                    // failures go to EditMemberDetailErrorHandler.
                    viewModel.sendAction(new StateMapper(0));
                    CoroutineLauncher.launchCatching(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, new EditMemberDetailErrorHandler(viewModel, null), (scope, continuation) -> new SaveContactDetailsAction(viewModel).invoke(continuation), 1);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ProductInfoViewModel viewModel = (ProductInfoViewModel) receiver;
                    viewModel.getClass();
                    FetchErrorHandler errorHandler = new FetchErrorHandler(viewModel, null);
                    // The loader is built once outside the lambda and uses viewModel.getScope()
                    // rather than the ViewModel scope, unlike cases 3 and 5.
                    ProductInfoLoader loader = new ProductInfoLoader(viewModel);
                    CoroutineLauncher.launchCatching(viewModel.getScope(), null, errorHandler, (scope, continuation) -> loader.load(continuation), 1);
                    return Unit.INSTANCE;
                }
            case 7:
                ((Dismissible) receiver).dismiss();
                return Unit.INSTANCE;
            case 8:
                {
                    NotificationSettingsViewModel viewModel = (NotificationSettingsViewModel) receiver;
                    viewModel.getClass();
                    AnalyticsScreen screen = AnalyticsScreen.PUSH_SETTINGS;
                    // Each push-settings case logs its click against PUSH_SETTINGS before acting,
                    // so the event is recorded even if the later step does nothing.
                    AnalyticsTracker.trackEventDefaults(viewModel.analytics, "not_receiving_notifications_clicked", null, null, null, screen, 14);
                    viewModel.sendAction(new ClaimDetailPredicates(12));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    NotificationSettingsViewModel viewModel = (NotificationSettingsViewModel) receiver;
                    viewModel.getClass();
                    AnalyticsScreen screen = AnalyticsScreen.PUSH_SETTINGS;
                    AnalyticsTracker.trackEventDefaults(viewModel.analytics, "configure_notifications_clicked", null, null, null, screen, 14);
                    // No update happens while permissionRequested is null. Example: notifications
                    // disabled and permissionRequested false gives notificationsBlocked true;
                    // notifications enabled, or the permission already requested, gives false.
                    Boolean permissionRequested = viewModel.permissionRequested;
                    if (permissionRequested != null) {
                        boolean booleanValue = permissionRequested;
                        boolean notificationsBlocked = !viewModel.notificationManager.areNotificationsEnabled() && !booleanValue ? true : defaultValue;
                        viewModel.update(state -> new SettingsStateUpdater(notificationsBlocked, viewModel).updateMarketingPrompt(state));
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    NotificationSettingsViewModel viewModel = (NotificationSettingsViewModel) receiver;
                    viewModel.getClass();
                    AnalyticsScreen screen = AnalyticsScreen.PUSH_SETTINGS;
                    AnalyticsTracker.trackEventDefaults(viewModel.analytics, "communication_preferences_clicked", null, null, null, screen, 14);
                    // Every step of the chain may be null and is checked: no capabilities, no
                    // legacy hops or a null preference value all skip sendAction. Example: hops
                    // present with a non-null preference string sends a StateUpdateReducer
                    // carrying that string.
                    CapabilityResponse.Capabilities capabilities = viewModel.userContactDataRepository.getCapabilityProvider().getCapabilities();
                    CapabilityResponse.Capabilities.LegacyAccountAppHops legacyAccountAppHops;
                    if (capabilities != null) {
                        legacyAccountAppHops = capabilities.getLegacyAccountAppHops();
                    } else {
                        legacyAccountAppHops = null;
                    }
                    if (legacyAccountAppHops != null) {
                        communicationPreferences = legacyAccountAppHops.getCommunicationPreferences();
                        result = communicationPreferences;
                    }
                    if (result != null) {
                        viewModel.sendAction(new StateUpdateReducer(communicationPreferences, 15));
                    }
                    return Unit.INSTANCE;
                }
            // Reloads the notification settings state.
            case 11:
                ((NotificationSettingsViewModel) receiver).refresh();
                return Unit.INSTANCE;
            // Cases 12, 15 and 18 all just call perform on an ActionTarget receiver.
            case 12:
                ((ActionTarget) receiver).perform();
                return Unit.INSTANCE;
            // Cases 13, 20 and 25 end any FragmentActivity, letting a shared-element return
            // transition run first.
            case 13:
                ((FragmentActivity) receiver).supportFinishAfterTransition();
                return Unit.INSTANCE;
            case 14:
                {
                    GlobalNavigationHandler handler = (GlobalNavigationHandler) receiver;
                    handler.getClass();
                    AccountSection section = AccountSection.PriteRix;
                    // Opens the account activity on the PriteRix section through the main-screen
                    // navigation handler, passing false as its second argument.
                    handler.getMainScreenNavigationHandler().startAccountActivity(section, false);
                    return Unit.INSTANCE;
                }
            case 15:
                ((ActionTarget) receiver).perform();
                return Unit.INSTANCE;
            case 16:
                ((ClaimSubmissionActivity) receiver).supportFinishAfterTransition();
                return Unit.INSTANCE;
            case 17:
                {
                    BrideLinViewModel viewModel = (BrideLinViewModel) receiver;
                    viewModel.getClass();
                    // Uses launch rather than launchCatching, with BrideLinCoroutine as the body
                    // and BrideLinErrorHandler attached.
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, new BrideLinErrorHandler(viewModel, null), new BrideLinCoroutine(viewModel, null), 1);
                    return Unit.INSTANCE;
                }
            case 18:
                ((ActionTarget) receiver).perform();
                return Unit.INSTANCE;
            case 19:
                // viewModelLazy.getValue builds the NavController on first access if the Kotlin
                // Lazy is not yet initialised, then Helpers.navigateTo moves to the given
                // destination id.
                Helpers.navigateTo(2131361943, (NavController) ((ScanFlowLauncher) receiver).viewModelLazy.getValue());
                return Unit.INSTANCE;
            case 20:
                ((FragmentActivity) receiver).supportFinishAfterTransition();
                return Unit.INSTANCE;
            case 21:
                // Returns the selected items instead of Unit; case 28 does the same.
                return ((ScanViewModelState) receiver).getSelectedItems();
            case 22:
                {
                    View view = (View) receiver;
                    // On API 30 and up the view is first marked important for content capture; on
                    // API 29 and up its session, when present, is wrapped in the compat type.
                    // Example: on API 29 the flag is skipped but the session is still wrapped;
                    // below 29 the result is null.
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 30) {
                        ViewCompatShims.setImportantForContentCapture(view, 1);
                    }
                    if (sdkInt >= 29) {
                        ContentCaptureSession session = view.getContentCaptureSession();
                        if (session != null) {
                            result = ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view);
                        }
                    }
                    return result;
                }
            case 23:
                {
                    View view = (View) receiver;
                    // Focus is cleared only when the view itself or one of its descendants holds
                    // it.
                    if (view.isFocused() || view.hasFocus()) {
                        view.clearFocus();
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    Owner view = (Owner) receiver;
                    // Returns the rectangle of the focused element known to the Compose owner's
                    // focus owner.
                    return view.getFocusOwner().getFocusRect();
                }
            case 25:
                ((FragmentActivity) receiver).supportFinishAfterTransition();
                return Unit.INSTANCE;
            case 26:
                {
                    GlobalNavigationHandler handler = (GlobalNavigationHandler) receiver;
                    handler.getClass();
                    // Builds an intent for the system app-details settings page, identifying this
                    // app with a package: URI, and starts it from the handler's activity.
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Context activity = handler.getActivity();
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    ClaimSubmissionActivity activity = (ClaimSubmissionActivity) receiver;
                    activity.getClass();
                    // Collects the permissions still missing: checkSelfPermission returns
                    // PERMISSION_GRANTED, which is 0, when granted, so anything else adds Files. A
                    // granted permission yields an empty list; toList copies the result out of the
                    // mutable ArrayList.
                    ArrayList missingPermissions = new ArrayList<>();
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                        missingPermissions.add(PermissionType.Files.INSTANCE);
                    }
                    return CollectionsKt.toList(missingPermissions);
                }
            case 28:
                return ((ScanViewModelState) receiver).getSelectedItems();
            // Any classId not matched above, 29 included, returns the available items.
            default:
                return ((ScanViewModelState) receiver).getAvailableItems();
        }
    }
}
