/*
 * Restart lambda that replays AccountFormKt.selectableField with the title, enabled flag, current
 * and total counts, click handler and Modifier captured from the original call. It passes the new
 * composer and a changed mask with its low bit set.
 */
package app.claims.review;

import app.ui2.AccountFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClaimStatusComposable implements Function2 {
    public final String $title;
    public final boolean $enabled;
    public final int $current;
    public final int $total;
    public final Function1 $onClick;
    public final androidx.compose.ui.Modifier $status;
    /**
     * Changed mask from the original call. The changed argument that invoke receives is ignored in
     * favour of this value.
     */
    public final int $changed;

    public ClaimStatusComposable(String title, boolean enabled, int current, int total, Function1 onClick,
            androidx.compose.ui.Modifier status, int changed) {
        this.$title = title;
        this.$enabled = enabled;
        this.$current = current;
        this.$total = total;
        this.$onClick = onClick;
        this.$status = status;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        // OR-ing 1 marks the replay as forced. For example, a stored mask of 6 becomes 7 before
        // updateChangedFlags adjusts it.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        Function1 onClick = this.$onClick;
        androidx.compose.ui.Modifier status = this.$status;
        // The trailing 0 is passed as the default mask, so no parameter of selectableField is
        // treated as defaulted.
        AccountFormKt.selectableField(this.$title, this.$enabled, this.$current, this.$total, onClick, status,
                composer1, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
