/*
 * Acts as a two-argument composable body whose index picks one of two paths built from the same
 * captured activity, contact data, text and holder flag. Index 0 remembers a ContactDetailsLambda
 * keyed on those four values, registers it as the initializer for ContactDetailsViewModel, obtains
 * that view model from the current ViewModelStoreOwner and renders ContactFormScreen with it. Any
 * other index wraps a new index-0 instance inside AppTheme, so the themed outer call drives the
 * inner form. Both paths return Unit and do no work when the composer may skip.
 */
package app.editmember;

import app.support.ContactFormScreenKt;
import app.navigation2.BaseInsetsActivity;
import app.compose.ViewTreeOwners;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.theme.AppThemeKt;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import au.com.valdevan.domain.model.UserContactData;
import au.com.valdevan.features.memberdetail.ui.editdetail.EditMemberDetailActivity;

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditMemberDetailContent implements Function2 {

    public final int index;
    public final EditMemberDetailActivity activity;
    public final UserContactData contactData;
    public final String text;
    public final boolean isHolderMode;

    /**
     * The constructor takes index last although it is stored first; 0 selects the form body and
     * any other value the themed wrapper.
     */
    public EditMemberDetailContent(EditMemberDetailActivity editMemberDetailActivity, UserContactData userContactData, String str, boolean z, int i) {
        this.index = i;
        this.activity = editMemberDetailActivity;
        this.contactData = userContactData;
        this.text = str;
        this.isHolderMode = z;
    }

    @Override
    public final Object invoke(Object param, Object param1) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) param;
                ComposerImpl composerImpl;
                // Skips only when the low two bits of the flags equal 2 and the composer is
                // skipping: flags 2 or 6 (6 & 3 = 2) may skip, while 0, 1 or 3 always run, and the
                // ComposerImpl cast happens only once the bits equal 2.
                if ((((Number) param1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ComposerImpl $composer$iv = (ComposerImpl) composer;
                    $composer$iv.startReplaceGroup(-188975795);
                    BaseInsetsActivity activity = this.activity;
                    boolean activityChanged = $composer$iv.changedInstance(activity);
                    UserContactData contactData = this.contactData;
                    // The non-short-circuit | makes all four changed() calls run and record their
                    // keys, even after an earlier one has already reported a change.
                    boolean dataChanged = activityChanged | $composer$iv.changed(contactData);
                    String text = this.text;
                    boolean textChanged = dataChanged | $composer$iv.changed(text);
                    boolean isHolderMode = this.isHolderMode;
                    boolean anyChanged = textChanged | $composer$iv.changed(isHolderMode);
                    Object it$iv = $composer$iv.rememberedValue();
                    // A new lambda is built when any key changed or on first composition, when the
                    // slot still holds the Empty marker; otherwise the remembered instance is
                    // reused across recompositions.
                    if (anyChanged || it$iv == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        ContactDetailsLambda obj = new ContactDetailsLambda(activity, contactData, text, isHolderMode, 0);
                        $composer$iv.updateRememberedValue(obj);
                        it$iv = obj;
                    }
                    Function1 function1 = (Function1) it$iv;
                    $composer$iv.endReplaceGroup();
                    $composer$iv.startReplaceableGroup(419377738);
                    ViewModelStoreOwner owner = ViewTreeOwners.currentLifecycleOwner($composer$iv);
                    // Without an owner there is no store to scope the view model to, so
                    // composition fails here with IllegalStateException.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    KClass viewModelKey = Reflection.getOrCreateKotlinClass(ContactDetailsViewModel.class);
                    InitializerViewModelFactoryBuilder initializers = new InitializerViewModelFactoryBuilder();
                    // The same class serves as the initializer key and the requested type, so the
                    // remembered Function1 builds ContactDetailsViewModel when the owner's store
                    // has none yet; an instance already stored is returned without calling it.
                    initializers.addInitializer(Reflection.getOrCreateKotlinClass(ContactDetailsViewModel.class), function1);
                    // The owner's own default creation extras are used when it provides them.
                    // Otherwise CreationExtras.Empty is used.
                    ViewModel viewModel = androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(kotlin.jvm.JvmClassMappingKt.getJavaClass(viewModelKey), owner, null, initializers.build(),
                            owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, $composer$iv, 0, 0);
                    $composer$iv.endReplaceGroup();
                    // The result is cast back to the class registered above, and the form also
                    // receives the activity's tracker.
                    ContactFormScreenKt.ContactFormScreen((ContactDetailsViewModel) viewModel, activity.getActivityTracker(), $composer$iv, 0);
                }
                return Unit.INSTANCE;
            }
            // Every index other than 0 lands here, making this the outer entry point that adds the
            // theme around the form.
            default: {
                Composer composer = (Composer) param;
                ComposerImpl composerImpl;
                if ((((Number) param1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    String text = this.text;
                    boolean isHolderMode = this.isHolderMode;
                    // AppTheme gets false, flags 48 and the result of l0.b_2.b built from key
                    // 1578555459 and a fresh index-0 instance sharing all four captured values.
                    AppThemeKt.AppTheme(false, (Function2) l0.b_2.b(1578555459,
                            new EditMemberDetailContent(this.activity, this.contactData, text, isHolderMode, 0), composer), composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
