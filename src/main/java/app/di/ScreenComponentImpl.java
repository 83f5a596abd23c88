/*
 * Serves as the Hilt view model component for one SavedStateHandle: it builds ComponentProvider2
 * bindings numbered by index and publishes them through two maps keyed by class name.
 * getHiltViewModelMap pairs 66 view model class names with the unwrapped bindings 0 to 61 and 67
 * to 70, which produce view models on request. getHiltViewModelAssistedMap pairs three class names
 * with factory objects taken from the SingleCheck-wrapped bindings 63 to 65; those factories take
 * extra runtime arguments. Every binding gets this component as its holder, so a factory such as
 * BindingHolderO can read the SavedStateHandle back from it.
 */
package app.di;

public final class ScreenComponentImpl implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * The application component, which the constructor passes to every binding so each can fetch
     * app-level dependencies.
     */
    public final AppComponent component;
    /**
     * Bindings 0 to 61 are stored unwrapped, so a map lookup hands out this exact
     * ComponentProvider2; no caching wrapper is added in this class.
     */
    public final ComponentProvider2 binding0;
    public final ComponentProvider2 binding1;
    public final ComponentProvider2 binding10;
    public final ComponentProvider2 binding11;
    public final ComponentProvider2 binding12;
    public final ComponentProvider2 binding13;
    public final ComponentProvider2 binding14;
    public final ComponentProvider2 binding15;
    public final ComponentProvider2 binding16;
    public final ComponentProvider2 binding17;
    public final ComponentProvider2 binding18;
    public final ComponentProvider2 binding19;
    public final ComponentProvider2 binding2;
    public final ComponentProvider2 binding20;
    public final ComponentProvider2 binding21;
    public final ComponentProvider2 binding22;
    public final ComponentProvider2 binding23;
    public final ComponentProvider2 binding24;
    public final ComponentProvider2 binding25;
    public final ComponentProvider2 binding26;
    public final ComponentProvider2 binding27;
    public final ComponentProvider2 binding28;
    public final ComponentProvider2 binding29;
    public final ComponentProvider2 binding3;
    public final ComponentProvider2 binding30;
    public final ComponentProvider2 binding31;
    public final ComponentProvider2 binding32;
    public final ComponentProvider2 binding33;
    public final ComponentProvider2 binding34;
    public final ComponentProvider2 binding35;
    public final ComponentProvider2 binding36;
    public final ComponentProvider2 binding37;
    public final ComponentProvider2 binding38;
    public final ComponentProvider2 binding39;
    public final ComponentProvider2 binding4;
    public final ComponentProvider2 binding40;
    public final ComponentProvider2 binding41;
    public final ComponentProvider2 binding42;
    public final ComponentProvider2 binding43;
    public final ComponentProvider2 binding44;
    public final ComponentProvider2 binding45;
    public final ComponentProvider2 binding46;
    public final ComponentProvider2 binding47;
    public final ComponentProvider2 binding48;
    public final ComponentProvider2 binding49;
    public final ComponentProvider2 binding5;
    public final ComponentProvider2 binding50;
    public final ComponentProvider2 binding51;
    public final ComponentProvider2 binding52;
    public final ComponentProvider2 binding53;
    public final ComponentProvider2 binding54;
    public final ComponentProvider2 binding55;
    public final ComponentProvider2 binding56;
    public final ComponentProvider2 binding57;
    public final ComponentProvider2 binding58;
    public final ComponentProvider2 binding59;
    public final ComponentProvider2 binding6;
    public final ComponentProvider2 binding60;
    public final ComponentProvider2 binding61;
    public final ComponentProvider2 binding7;
    public final ComponentProvider2 binding8;
    public final ComponentProvider2 binding9;
    /**
     * Bindings 67 to 70 are also unwrapped and belong to the plain view model map, the same group
     * as 0 to 61, even though they are numbered after the wrapped ones.
     */
    public final ComponentProvider2 binding67;
    public final ComponentProvider2 binding68;
    public final ComponentProvider2 binding69;
    public final ComponentProvider2 binding70;
    /**
     * Indexes 62 to 66 are wrapped by dagger.internal.SingleCheck.provider and typed dagger.internal.Provider. Indexes 0 to 61 are stored as
     * bare ComponentProvider2, so moving a binding between the two groups changes its field type.
     */
    public final dagger.internal.Provider lazyBinding62;
    public final dagger.internal.Provider lazyBinding63;
    public final dagger.internal.Provider lazyBinding64;
    public final dagger.internal.Provider lazyBinding65;
    public final dagger.internal.Provider lazyBinding66;
    /**
     * Holds a SavedStateHandle despite its name: the saved state of the view model this component
     * serves. BindingHolderO casts its holder to this class to pass this handle into
     * MarketingPromptViewModel.
     */
    public final androidx.lifecycle.SavedStateHandle lifecycleOwner;

    /**
     * The third argument supplies the SavedStateHandle. Every binding receives appComponent, this
     * component and its own index, with 1 as the last argument in every case.
     */
    public ScreenComponentImpl(AppComponent appComponent, ScopeComponent scopeComponent, androidx.lifecycle.SavedStateHandle lifecycleOwner) {
        this.component = appComponent;
        this.lifecycleOwner = lifecycleOwner;
        // Each binding's index matches its field number, and getHiltViewModelMap relies on that
        // pairing. For example, binding30 is stored under DirectDebitViewModel's name, so giving a
        // field a different index would put a different binding under that key.
        this.binding0 = new ComponentProvider2(appComponent, this, 0, 1);
        this.binding1 = new ComponentProvider2(appComponent, this, 1, 1);
        this.binding2 = new ComponentProvider2(appComponent, this, 2, 1);
        this.binding3 = new ComponentProvider2(appComponent, this, 3, 1);
        this.binding4 = new ComponentProvider2(appComponent, this, 4, 1);
        this.binding5 = new ComponentProvider2(appComponent, this, 5, 1);
        this.binding6 = new ComponentProvider2(appComponent, this, 6, 1);
        this.binding7 = new ComponentProvider2(appComponent, this, 7, 1);
        this.binding8 = new ComponentProvider2(appComponent, this, 8, 1);
        this.binding9 = new ComponentProvider2(appComponent, this, 9, 1);
        this.binding10 = new ComponentProvider2(appComponent, this, 10, 1);
        this.binding11 = new ComponentProvider2(appComponent, this, 11, 1);
        this.binding12 = new ComponentProvider2(appComponent, this, 12, 1);
        this.binding13 = new ComponentProvider2(appComponent, this, 13, 1);
        this.binding14 = new ComponentProvider2(appComponent, this, 14, 1);
        this.binding15 = new ComponentProvider2(appComponent, this, 15, 1);
        this.binding16 = new ComponentProvider2(appComponent, this, 16, 1);
        this.binding17 = new ComponentProvider2(appComponent, this, 17, 1);
        this.binding18 = new ComponentProvider2(appComponent, this, 18, 1);
        this.binding19 = new ComponentProvider2(appComponent, this, 19, 1);
        this.binding20 = new ComponentProvider2(appComponent, this, 20, 1);
        this.binding21 = new ComponentProvider2(appComponent, this, 21, 1);
        this.binding22 = new ComponentProvider2(appComponent, this, 22, 1);
        this.binding23 = new ComponentProvider2(appComponent, this, 23, 1);
        this.binding24 = new ComponentProvider2(appComponent, this, 24, 1);
        this.binding25 = new ComponentProvider2(appComponent, this, 25, 1);
        this.binding26 = new ComponentProvider2(appComponent, this, 26, 1);
        this.binding27 = new ComponentProvider2(appComponent, this, 27, 1);
        this.binding28 = new ComponentProvider2(appComponent, this, 28, 1);
        this.binding29 = new ComponentProvider2(appComponent, this, 29, 1);
        this.binding30 = new ComponentProvider2(appComponent, this, 30, 1);
        this.binding31 = new ComponentProvider2(appComponent, this, 31, 1);
        this.binding32 = new ComponentProvider2(appComponent, this, 32, 1);
        this.binding33 = new ComponentProvider2(appComponent, this, 33, 1);
        this.binding34 = new ComponentProvider2(appComponent, this, 34, 1);
        this.binding35 = new ComponentProvider2(appComponent, this, 35, 1);
        this.binding36 = new ComponentProvider2(appComponent, this, 36, 1);
        this.binding37 = new ComponentProvider2(appComponent, this, 37, 1);
        this.binding38 = new ComponentProvider2(appComponent, this, 38, 1);
        this.binding39 = new ComponentProvider2(appComponent, this, 39, 1);
        this.binding40 = new ComponentProvider2(appComponent, this, 40, 1);
        this.binding41 = new ComponentProvider2(appComponent, this, 41, 1);
        this.binding42 = new ComponentProvider2(appComponent, this, 42, 1);
        this.binding43 = new ComponentProvider2(appComponent, this, 43, 1);
        this.binding44 = new ComponentProvider2(appComponent, this, 44, 1);
        this.binding45 = new ComponentProvider2(appComponent, this, 45, 1);
        this.binding46 = new ComponentProvider2(appComponent, this, 46, 1);
        this.binding47 = new ComponentProvider2(appComponent, this, 47, 1);
        this.binding48 = new ComponentProvider2(appComponent, this, 48, 1);
        this.binding49 = new ComponentProvider2(appComponent, this, 49, 1);
        this.binding50 = new ComponentProvider2(appComponent, this, 50, 1);
        this.binding51 = new ComponentProvider2(appComponent, this, 51, 1);
        this.binding52 = new ComponentProvider2(appComponent, this, 52, 1);
        this.binding53 = new ComponentProvider2(appComponent, this, 53, 1);
        this.binding54 = new ComponentProvider2(appComponent, this, 54, 1);
        this.binding55 = new ComponentProvider2(appComponent, this, 55, 1);
        this.binding56 = new ComponentProvider2(appComponent, this, 56, 1);
        this.binding57 = new ComponentProvider2(appComponent, this, 57, 1);
        this.binding58 = new ComponentProvider2(appComponent, this, 58, 1);
        this.binding59 = new ComponentProvider2(appComponent, this, 59, 1);
        this.binding60 = new ComponentProvider2(appComponent, this, 60, 1);
        this.binding61 = new ComponentProvider2(appComponent, this, 61, 1);
        // The indexes jump from 61 to 67 here; 62 to 66 are made below, inside a wrapper.
        this.binding67 = new ComponentProvider2(appComponent, this, 67, 1);
        this.binding68 = new ComponentProvider2(appComponent, this, 68, 1);
        this.binding69 = new ComponentProvider2(appComponent, this, 69, 1);
        this.binding70 = new ComponentProvider2(appComponent, this, 70, 1);
        // These five go through dagger.internal.SingleCheck.provider, the same wrapper AppComponentImpl uses for its
        // providers. Unlike 0 to 61, what callers receive is the wrapper's result, not the
        // ComponentProvider2 itself.
        this.lazyBinding62 = dagger.internal.SingleCheck.provider(new ComponentProvider2(appComponent, this, 62, 1));
        this.lazyBinding63 = dagger.internal.SingleCheck.provider(new ComponentProvider2(appComponent, this, 63, 1));
        this.lazyBinding64 = dagger.internal.SingleCheck.provider(new ComponentProvider2(appComponent, this, 64, 1));
        this.lazyBinding65 = dagger.internal.SingleCheck.provider(new ComponentProvider2(appComponent, this, 65, 1));
        this.lazyBinding66 = dagger.internal.SingleCheck.provider(new ComponentProvider2(appComponent, this, 66, 1));
    }

    /**
     * Keyed by class name, as Hilt keys the map: LazyClassKeyMap matches a Class key by its name, so
     * building the map loads none of the view model classes. Binding n builds the n-th class.
     */
    @Override
    public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // newMapBuilder(62) is only a size hint: 66 entries are put, and the builder grows to hold
        // them. Keys are full class names, which must equal Class.getName() exactly for a lookup
        // to match.
        dagger.internal.MapBuilder<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = dagger.internal.MapBuilder.newMapBuilder(62);
        map.put("app.account.menu.AccountViewModel", (javax.inject.Provider) binding0);
        map.put("app.claim.AndroidResourceViewModel", (javax.inject.Provider) binding1);
        // Keys need not end in ViewModel; names such as AdditionalDocumentStateHolder or
        // ScanViewModelState are stored like the others, and only an exact name decides a match.
        map.put("app.claims.additionaldoc.AdditionalDocumentStateHolder", (javax.inject.Provider) binding2);
        map.put("app.features.agrdetails.AgrDetailsViewModel", (javax.inject.Provider) binding3);
        map.put("agr.update.result.AgrUpdateViewModel", (javax.inject.Provider) binding4);
        map.put("app.feed.ui.AlertsListViewModel", (javax.inject.Provider) binding5);
        map.put("app.auth.flow.DashboardViewModel", (javax.inject.Provider) binding6);
        map.put("app.container.AuthViewModel", (javax.inject.Provider) binding7);
        map.put("app.benefits.ui.BenefitsViewModel", (javax.inject.Provider) binding8);
        map.put("app.benefits.viewholder.CoverViewModel", (javax.inject.Provider) binding9);
        map.put("app.feed.ui.PhoneNumbersViewModel", (javax.inject.Provider) binding10);
        map.put("app.claim.CreditCheckViewModel", (javax.inject.Provider) binding11);
        map.put("app.claims.categories.ClaimCategoriesViewModel", (javax.inject.Provider) binding12);
        map.put("app.claims.detail.ClaimViewModel", (javax.inject.Provider) binding13);
        map.put("app.claims.receipts.ReceiptsViewModel", (javax.inject.Provider) binding14);
        map.put("app.claims.upload.ClaimUploadViewModel", (javax.inject.Provider) binding15);
        map.put("app.claims.ClaimSubmissionViewModel", (javax.inject.Provider) binding16);
        map.put("app.claims.ui.ScanViewModelState", (javax.inject.Provider) binding17);
        map.put("app.ui4.ClaimReviewViewModel", (javax.inject.Provider) binding18);
        map.put("app.claims.home.ClaimsHomeViewModel", (javax.inject.Provider) binding19);
        map.put("app.claim.ClaimingViewModel", (javax.inject.Provider) binding20);
        map.put("au.com.valdevan.features.claims.ClaimAttachmentViewModel", (javax.inject.Provider) binding21);
        map.put("app.authlogin.ClassicLoginViewModel", (javax.inject.Provider) binding22);
        map.put("app.contactus.ContactUsViewModel", (javax.inject.Provider) binding23);
        map.put("au.com.valdevan.features.mycover.CoverAndExtrasViewModel", (javax.inject.Provider) binding24);
        map.put("app.coverlist.StateHolderViewModel", (javax.inject.Provider) binding25);
        map.put("app.auth.pin.CreatePinViewModel", (javax.inject.Provider) binding26);
        map.put("au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentViewModel", (javax.inject.Provider) binding27);
        map.put("app.directdebit2.DirectDebitLandingViewModel", (javax.inject.Provider) binding28);
        map.put("au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel", (javax.inject.Provider) binding29);
        // The DirectDebitViewModel built by binding30 is the parent that BindingHolderM,
        // BindingHolderN and FactoryHolderU each take as their create argument.
        map.put("au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel", (javax.inject.Provider) binding30);
        map.put("accountswitcher.AddressChangeViewModel", (javax.inject.Provider) binding31);
        map.put("au.com.valdevan.features.mycover.studentextension.ExtendCoverViewModel", (javax.inject.Provider) binding32);
        map.put("dradaria.setup.DradaRiaStartViewModel", (javax.inject.Provider) binding33);
        map.put("au.com.valdevan.features.authentication.ui.dradaria.DradaRiaViewModel", (javax.inject.Provider) binding34);
        map.put("app.gst.GstViewModel", (javax.inject.Provider) binding35);
        map.put("app.handoff.HandOffNonceViewModel", (javax.inject.Provider) binding36);
        map.put("app.inbox.InboxMessageViewModel", (javax.inject.Provider) binding37);
        map.put("app.inbox.InboxViewModel", (javax.inject.Provider) binding38);
        map.put("app.logout.LogoutConfirmationViewModel", (javax.inject.Provider) binding39);
        map.put("app.logout.LogoutViewModel", (javax.inject.Provider) binding40);
        map.put("au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel", (javax.inject.Provider) binding41);
        map.put("app.memberdetail.MemberDetailViewModel", (javax.inject.Provider) binding42);
        map.put("accountswitcher.AccountSwitcherViewModel", (javax.inject.Provider) binding43);
        map.put("app.card.PriteRixLandingViewModel", (javax.inject.Provider) binding44);
        map.put("app.coverlist.CoverListViewModel", (javax.inject.Provider) binding45);
        map.put("app.alvonix.AlvoNixViewModel", (javax.inject.Provider) binding46);
        map.put("app.base3.PriteRixPaymentViewModel", (javax.inject.Provider) binding47);
        map.put("app.notifications.settings.NotificationSettingsViewModel", (javax.inject.Provider) binding48);
        map.put("au.com.valdevan.features.card.ui.orderCardV1.OrderNewCardViewModel", (javax.inject.Provider) binding49);
        map.put("app.payments.history.PaymentHistoryViewModel", (javax.inject.Provider) binding50);
        map.put("app.payments2.PaymentViewModel", (javax.inject.Provider) binding51);
        map.put("app.permission.PermissionViewModel", (javax.inject.Provider) binding52);
        map.put("app.card.policy.OrderCardMemberViewModel", (javax.inject.Provider) binding53);
        map.put("app.claim.ScanViewModel", (javax.inject.Provider) binding54);
        map.put("rewards.RewardsAnalyticsViewModel", (javax.inject.Provider) binding55);
        map.put("rewards.RewardsViewModel", (javax.inject.Provider) binding56);
        map.put("app.sectioncontent.SectionContentViewModel", (javax.inject.Provider) binding57);
        map.put("security.settings.SecurityViewModel", (javax.inject.Provider) binding58);
        map.put("app.feed.ui.SwitchboardViewModel", (javax.inject.Provider) binding59);
        map.put("app.raltefen.RalteFenViewModel", (javax.inject.Provider) binding60);
        map.put("app.labels.AnalyticsViewModel", (javax.inject.Provider) binding61);
        // The entries for 67 to 70 come after 61; indexes 62 to 66 have no entry in this map.
        map.put("au.com.valdevan.features.payments.add.AddPaymentViewModel", (javax.inject.Provider) binding67);
        map.put("au.com.valdevan.features.payments.PaymentSettingsViewModel", (javax.inject.Provider) binding68);
        map.put("au.com.valdevan.features.claims.disclaimer.ClaimDisclaimerViewModel", (javax.inject.Provider) binding69);
        map.put("au.com.valdevan.features.claims.history.ClaimsHistoryViewModel", (javax.inject.Provider) binding70);
        // LazyClassKeyMap turns a Class lookup into a lookup by name: asking for
        // DirectDebitViewModel.class finds the key with that name and returns binding30.
        return dagger.internal.LazyClassKeyMap.of(map.build());
    }

    /**
     * The assisted factories by their view model's class name: 63 makes PaymentScheduleViewModel
     * (its holder is the app.directdebit factory), 64 ReviewViewModel (app.directdebit3) and 65
     * MarketingPromptViewModel (MarketingPromptViewModelFactory); the holders of 62 and 66 name no
     * view model.
     */
    @Override
    public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Three keys, matching the size hint. The values are the factory objects that the wrapped
        // providers return, not providers themselves.
        dagger.internal.MapBuilder<String, Object> map = dagger.internal.MapBuilder.newMapBuilder(3);
        // Calling get here creates each factory on the first call to this method rather than when
        // the component is built; later calls receive the cached object.
        map.put("app.directdebit.PaymentScheduleViewModel", lazyBinding63.get());
        map.put("app.directdebit3.ReviewViewModel", lazyBinding64.get());
        // This factory's create takes MarketingPromptData on top of the services it fetches
        // itself.
        map.put("app.sydalor.MarketingPromptViewModel", lazyBinding65.get());
        return dagger.internal.LazyClassKeyMap.of(map.build());
    }
}
