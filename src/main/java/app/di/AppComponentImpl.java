/*
 * Serves as a Hilt fragment-level component: one object fulfils every injector and entry-point
 * interface in its declaration, plus dagger's FragmentComponent. The constructor stores the
 * application component and the activity component. It then builds one ProviderFactory for each
 * index from 0 to 11 and wraps each in SingleCheck, so each factory holder is made on its first
 * get and reused after that. View model factories are not held here; the one request this class
 * handles is passed on to the activity component.
 */
package app.di;

import app.feed.ui.U0_2;
import app.feed.ui.h1_2;

/**
 * Component for the scope carried by ActivityComponent. It implements many entry-point interfaces and
 * holds twelve providers, all built from ProviderFactory.
 */
public final class AppComponentImpl implements app.account.menu.AccountFragmentEntryPoint, V3.d_2, W3.c_2,
        app.features.agrdetails.AgrDetailsFragmentInjector, b4.c_2, b4.h_2, app.authlogin.ClassicLoginFragment_GeneratedInjector, app.auth.dradaria.DradaRiaFragmentInjector, k4.f_2, l4.d_2,
        q4.n_2, app.benefits.ui.BenefitDetailFragment_GeneratedInjector, app.navigation3.NewOrderCardResultFragment_GeneratedInjector, app.selmezo.SelmeZoFragment_GeneratedInjector, y4.c_2, z4.r_2, z4.u_2, A4.c_2,
        app.claim.g_2, app.claim.CheckCreditPaymentFragment_GeneratedInjector, app.claim.D_2, app.claim.J_2, C4.d_2, D4.c_2, E4.d_2, E4.l, F4.k, G4.c_2,
        app.claims.home.ClaimsLandingFragment_GeneratedInjector, app.claims.ClaimEtaResultFragment_GeneratedInjector, app.claims.preview.e_2, M4.f_2, N4.c_2, O4.f_2, app.learnmore.FragmentComponent, app.permission.b_2,
        app.callbacks.DateRangeValidatorCreator, T4.j_2, V4.n_2, Z4.d_2, b5.h_2, app.card.MemberNibCardFragment_GeneratedInjector, app.base3.PriteRixFragment_GeneratedInjector, app.feed.ui.k,
        app.feed.ui.I_2, U0_2, h1_2, k5.g_2, p5.h_2, app.gst.GstUpdateFragmentInjector, v5.h_2, z5.g_2, A5.h_2, A5.G_2,
        app.coverlist.CoverComponent, app.coverlist.CoverDocumentsFragmentInjector, app.coverlist.HiltFragmentComponent, app.coverlist.VisaDetailFragmentInjector,
        app.productinfo.ProductInfoFragmentComponent, au.com.valdevan.features.mycover.studentextension.ExtendCoverFragmentComponent,
        au.com.valdevan.features.mycover.studentextension.ExtendCoverResultScreenComponent, H5.d_2,
        app.notifications.settings.NotificationSettingsFragment_GeneratedInjector, J5.f_2, app.claims.review.DirectDebitBankAccountFragment_GeneratedInjector, app.directdebit.card.DirectDebitCardFragmentInjector,
        app.directdebit.DirectDebitFrequencyFragmentInjector, app.directdebit2.DirectDebitLandingFragmentInjector, W5.DirectDebitResultFragmentInjector, app.directdebit3.DirectDebitReviewFragmentInjector, Y5.DirectDebitSelectionFragmentInjector, Z5.PaymentHistoryFragmentInjector, a6.MakePaymentFragmentInjector, app.makepayment.MakePaymentResultFragmentInjector,
        app.makepayment.MakePaymentSuccessFragmentInjector, app.payments2.PaymentStatusComponent, e6.h_2, f6.c_2, rewards.n_2, rewards.o_2, o6.h_2, t6.f_2, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent,
        au.com.valdevan.features.payments.add.AddPaymentFragmentInjector,
        app.backpress.ClaimChecklistFragmentInjector, app.claim.ClaimSubmissionFragmentInjector, app.contactus.ContactUsFragmentInjector,
        app.ui4.ClaimSummaryFragmentInjector, accountswitcher.OrderNewCardFragmentInjector, app.card.policy.PolicyListFragmentInjector,
        app.ui.callbacks.EditAddressFragmentInjector,
        app.onboarding.OnboardingComponent,
        app.sydalor.MarketingPromptFragmentInjector, app.inbox.InboxFragment_GeneratedInjector,
        app.feed.ui.ActionDialogFragment_GeneratedInjector, security.settings.SecuritySettingsFragment_GeneratedInjector,
        dagger.hilt.internal.GeneratedComponent {
    // Application-wide component. Every ProviderFactory receives it, so the holders those
    // factories create reach app-level bindings through it.
    public final AppComponent appComponent;
    // Each providerN yields the holder that ProviderFactory.get builds for index N: 0 gives
    // FactoryHolderW, 1 to 3 give X, Y and Z, 4 to 8 give A to E, 9 gives T, 10 gives U and 11
    // gives V. The fields are declared in the text order of their names rather than index order,
    // which has no effect on behaviour.
    public final dagger.internal.Provider provider0;
    public final dagger.internal.Provider provider1;
    public final dagger.internal.Provider provider10;
    public final dagger.internal.Provider provider11;
    public final dagger.internal.Provider provider2;
    public final dagger.internal.Provider provider3;
    public final dagger.internal.Provider provider4;
    public final dagger.internal.Provider provider5;
    public final dagger.internal.Provider provider6;
    public final dagger.internal.Provider provider7;
    public final dagger.internal.Provider provider8;
    public final dagger.internal.Provider provider9;
    // scope, activityComponent and singletonComponent all hold the same ActivityComponent object,
    // the constructor's third argument.
    public final ActivityComponent scope;
    // Other Hilt bases read the activity component, and the first factory holder, under these names.
    public final ActivityComponent activityComponent;
    // Despite its name, this field holds the activity component, not an application-level one.
    public final ActivityComponent singletonComponent;
    // Same object as provider0, so both fields hand out one shared, cached FactoryHolderW.
    public final dagger.internal.Provider factoryHolderProvider;

    // Each ProviderFactory receives this before the constructor finishes. It only keeps the
    // reference, and no holder is created until some provider's get runs.
    public AppComponentImpl(AppComponent appComponent, ScopeComponent scopeComponent, ActivityComponent authFlowSteps) {
        this.appComponent = appComponent;
        this.scope = authFlowSteps;
        this.activityComponent = authFlowSteps;
        this.singletonComponent = authFlowSteps;
        // SingleCheck calls ProviderFactory.get once and caches the holder. Unlike DoubleCheck it
        // takes no lock, so it ensures reuse on one thread but not a single instance when threads
        // make their first call at the same time.
        this.provider0 = dagger.internal.SingleCheck.provider(new ProviderFactory(appComponent, authFlowSteps, this, 0));
        this.provider1 = dagger.internal.SingleCheck.provider(new ProviderFactory(appComponent, authFlowSteps, this, 1));
        this.provider2 = dagger.internal.SingleCheck.provider(new ProviderFactory(appComponent, authFlowSteps, this, 2));
        this.provider3 = dagger.internal.SingleCheck.provider(new ProviderFactory(appComponent, authFlowSteps, this, 3));
        this.provider4 = dagger.internal.SingleCheck.provider(new ProviderFactory(appComponent, authFlowSteps, this, 4));
        this.provider5 = dagger.internal.SingleCheck.provider(new ProviderFactory(appComponent, authFlowSteps, this, 5));
        this.provider6 = dagger.internal.SingleCheck.provider(new ProviderFactory(appComponent, authFlowSteps, this, 6));
        this.provider7 = dagger.internal.SingleCheck.provider(new ProviderFactory(appComponent, authFlowSteps, this, 7));
        this.provider8 = dagger.internal.SingleCheck.provider(new ProviderFactory(appComponent, authFlowSteps, this, 8));
        this.provider9 = dagger.internal.SingleCheck.provider(new ProviderFactory(appComponent, authFlowSteps, this, 9));
        this.provider10 = dagger.internal.SingleCheck.provider(new ProviderFactory(appComponent, authFlowSteps, this, 10));
        this.provider11 = dagger.internal.SingleCheck.provider(new ProviderFactory(appComponent, authFlowSteps, this, 11));
        // This line must follow the provider0 assignment; placed earlier, it would copy null into
        // this final field.
        this.factoryHolderProvider = this.provider0;
    }

    // The fragment's view models come from the factory of its activity's component.
    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.scope.getHiltInternalFactoryFactory();
    }
}
