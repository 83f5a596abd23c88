/*
 * Restarts one of five composables, chosen by kind, with the arguments captured at construction:
 * an action card, an HTML content view, a badged icon button, an icon button group, or a plain
 * icon button. The four Object slots are cast at invoke time to whatever the chosen composable
 * takes. Each constructor must therefore be paired with a kind whose casts fit what it stored. The
 * Composer arrives as the first invoke argument, and the second is ignored.
 */
package app.productinfo;

import app.colors.ButtonColors;
import app.handlers.ClickHandler;
import app.modifier.Modifier;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerUpdater;
import app.ui2.AppIconButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormComposeLambda implements Function2 {
    /**
     * Any kind other than 0 to 3 goes to the default branch, which renders the plain icon button.
     */
    public final int kind;
    /**
     * For kinds 0 and 1, number is an ordinary argument and flags holds the change flags. For the
     * other kinds, number holds the change flags and flags is passed unchanged as the final int.
     */
    public final int number;
    public final int flags;
    public final Modifier modifier;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The caller supplies the kind. Fourth holds obj, which kind 2 casts to Integer and the
     * default branch casts to ButtonColors.
     */
    public FormComposeLambda(String str, Modifier modifier, Object obj, String str2, String str3, int i, int i2, int i3) {
        this.kind = i3;
        this.first = str;
        this.modifier = modifier;
        this.fourth = obj;
        this.second = str2;
        this.third = str3;
        this.number = i;
        this.flags = i2;
    }

    /**
     * The caller supplies the kind. Fourth holds the click handler, which kind 0 casts to
     * Function0 and kind 1 casts to Function1.
     */
    public FormComposeLambda(String str, String str2, String str3, int i, Modifier modifier, ClickHandler clickHandler, int i2, int i3) {
        this.kind = i3;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.number = i;
        this.modifier = modifier;
        this.fourth = clickHandler;
        this.flags = i2;
    }

    /**
     * Always kind 3. The four Function2 arguments become the group's four slot arguments, in
     * first-to-fourth order.
     */
    public FormComposeLambda(Modifier modifier, Function2 function2, Function2 function22, Function2 function23, Function2 function24, int i, int i2) {
        this.kind = 3;
        this.modifier = modifier;
        this.first = function2;
        this.second = function22;
        this.third = function23;
        this.fourth = function24;
        this.number = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // flags | 1 sets the lowest bit before ComposerUpdater.updateChangedFlags
                // normalizes the value, following the Compose restart-lambda convention.
                SearchComposables.ActionCard((String) this.first, (String) this.second, (String) this.third, this.number, this.modifier, (Function0) this.fourth, composer, ComposerUpdater.updateChangedFlags(this.flags | 1));
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                SearchComposables.HtmlContentView((String) this.first, (String) this.second, (String) this.third, this.number, this.modifier, (Function1) this.fourth, composer2, ComposerUpdater.updateChangedFlags(this.flags | 1));
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 2:
                Composer composer3 = (Composer) obj;
                // From this branch on, number rather than flags is the source of the change flags,
                // and flags goes through as the last argument.
                AppIconButton.iconButtonWithBadge((String) this.first, this.modifier, (Integer) this.fourth, (String) this.second, (String) this.third, composer3, ComposerUpdater.updateChangedFlags(this.number | 1), this.flags);
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            case 3:
                Composer composer4 = (Composer) obj;
                int updateChangedFlags = ComposerUpdater.updateChangedFlags(this.number | 1);
                Object obj3 = this.third;
                Object obj4 = this.fourth;
                // Third and fourth are read into locals first but are cast in the call just like
                // first and second.
                AppIconButton.iconButtonGroup(this.modifier, (Function2) this.first, (Function2) this.second, (Function2) obj3, (Function2) obj4, composer4, updateChangedFlags, this.flags);
                Unit unit4 = Unit.INSTANCE;
                return unit4;
            default:
                Composer composer5 = (Composer) obj;
                AppIconButton.iconButton((String) this.first, this.modifier, (ButtonColors) this.fourth, (String) this.second, (String) this.third, composer5, ComposerUpdater.updateChangedFlags(this.number | 1), this.flags);
                Unit unit5 = Unit.INSTANCE;
                return unit5;
        }
    }
}
