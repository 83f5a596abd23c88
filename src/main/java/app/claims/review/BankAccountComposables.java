/*
 * Renders ten small, fixed pieces of UI through one Function2 class whose index picks the branch.
 * Each call receives the Compose composer and the changed-flags int and first tries to skip. If it
 * does not skip, it emits one piece: the icon from GenericErrorToast.getIcon, a card with a
 * subtitle, a switch, one of several text lines from string resources, or a padded heading in the
 * theme's titleMedium style. The ten static instances are shared, and ContentLambdaHolder and
 * SecondaryContentLambdaHolder wrap them in ComposableLambda objects.
 */
package app.claims.review;

import app.adapter.text.GenericErrorToast;
import app.ui.compose.ColorTokens;
import app.ui.compose.ContentColorLocal;
import app.ui.compose.IconComposable;
import app.ui.compose.LocalThemeSource;
import app.ui.compose.SwitchComposable;
import app.ui.compose.TextComposable;
import app.ui2.CardStateCallback;
import app.ui2.ExceptionMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds no state apart from index, so one instance per branch can be reused from many
 * compositions; invoke reads nothing else from the object.
 */
public final class BankAccountComposables implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 8 map to their own case, and 9 or any other value,
     * including a negative one passed to the public constructor, lands in default.
     */
    public final int index;

    public BankAccountComposables(int i) {
        this.index = i;
    }

    /**
     * Each constant's name matches its index plus one, so firstSectionContent is index 0 and
     * tenthSectionContent is index 9; the holder classes wrap these exact instances.
     */
    public static final BankAccountComposables firstSectionContent = new BankAccountComposables(0);

    public static final BankAccountComposables secondSectionContent = new BankAccountComposables(1);

    public static final BankAccountComposables thirdSectionContent = new BankAccountComposables(2);

    public static final BankAccountComposables fourthSectionContent = new BankAccountComposables(3);

    public static final BankAccountComposables fifthSectionContent = new BankAccountComposables(4);

    public static final BankAccountComposables sixthSectionContent = new BankAccountComposables(5);

    public static final BankAccountComposables seventhSectionContent = new BankAccountComposables(6);

    public static final BankAccountComposables eighthSectionContent = new BankAccountComposables(7);

    public static final BankAccountComposables ninthSectionContent = new BankAccountComposables(8);

    public static final BankAccountComposables tenthSectionContent = new BankAccountComposables(9);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj to Composer and obj2 to Number, so arguments of any other type
        // throw ClassCastException before anything is emitted.
        switch (this.index) {
            case 0:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                // Skipping is considered only when the two low bits of the changed int equal 2:
                // for example 6 & 3 = 2 may skip, while 3 & 3 = 3 never does. The composer must
                // also report getSkipping, and then skipToGroupEnd moves past this group's earlier
                // content instead of emitting it again. The same check opens every branch below.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer2;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The tint is read from the ContentColorLocal composition local at call time, so
                // the icon takes whatever content color its caller provides rather than a fixed
                // color.
                long color = ((ColorTokens) ((androidx.compose.runtime.ComposerImpl) composer2).consume(ContentColorLocal.key)).value;
                IconComposable.Icon(GenericErrorToast.getIcon(), null, null, color, composer2, 48, 4);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer3;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Only this branch uses CardStateCallback.Card; its argument list matches the
                // plain TextComposable.Text calls, with only the string resource differing.
                CardStateCallback.Card(ExceptionMapper.getStringResource(composer3, R.string.settingsDailyLimitSubtitle), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl3 = (androidx.compose.runtime.ComposerImpl) composer4;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Index 4 repeats this exact call, so the two branches emit the same switch;
                // changing one of them does not change the other.
                SwitchComposable.instance.invoke(false, null, null, composer4, 3078);
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl4 = (androidx.compose.runtime.ComposerImpl) composer5;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Indices 3, 5, 7, 8 and the default branch differ only in the string resource
                // they pass; every other argument is the same.
                TextComposable.Text(ExceptionMapper.getStringResource(composer5, R.string.stopDirectDebitConfirmation), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                return Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl5 = (androidx.compose.runtime.ComposerImpl) composer6;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                SwitchComposable.instance.invoke(false, null, null, composer6, 3078);
                return Unit.INSTANCE;
            case 5:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl6 = (androidx.compose.runtime.ComposerImpl) composer7;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                TextComposable.Text(ExceptionMapper.getStringResource(composer7, R.string.daily_limit), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                return Unit.INSTANCE;
            case 6:
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl7 = (androidx.compose.runtime.ComposerImpl) composer8;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Unlike the other text branches, this one builds a Modifier from
                // Modifier.Companion with 8 and 0 and passes it as Text's second argument,
                // together with the titleMedium style read from LocalThemeSource. Its trailing
                // ints also differ from the plain Text calls: 48 and 65532 instead of 0 and
                // 131070.
                androidx.compose.ui.Modifier padding = androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 8, (float) 0, 2);
                String stringResource = ExceptionMapper.getStringResource(composer8, R.string.directDebits);
                androidx.compose.runtime.ComposerImpl composerImpl8 = (androidx.compose.runtime.ComposerImpl) composer8;
                TextComposable.Text(stringResource, padding, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((app.ui.compose.ThemeTypography) composerImpl8.consume(LocalThemeSource.key)).getTitleMedium(), composer8, 48, 0, 65532);
                return Unit.INSTANCE;
            case 7:
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl9 = (androidx.compose.runtime.ComposerImpl) composer9;
                    if (composerImpl9.getSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                TextComposable.Text(ExceptionMapper.getStringResource(composer9, R.string.settingsSaveLimitSubtitle), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                return Unit.INSTANCE;
            case 8:
                androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl10 = (androidx.compose.runtime.ComposerImpl) composer10;
                    if (composerImpl10.getSkipping()) {
                        composerImpl10.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                TextComposable.Text(ExceptionMapper.getStringResource(composer10, R.string.directDebitDays), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                return Unit.INSTANCE;
            // Reached for index 9 and for any index outside 0 to 8.
            default:
                androidx.compose.runtime.Composer composer11 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl11 = (androidx.compose.runtime.ComposerImpl) composer11;
                    if (composerImpl11.getSkipping()) {
                        composerImpl11.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                TextComposable.Text(ExceptionMapper.getStringResource(composer11, R.string.directDebitMonth), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                return Unit.INSTANCE;
        }
    }
}
