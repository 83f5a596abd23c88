/*
 * One Function0 class serves three callbacks on an ExtendCoverActivity, and the type fixed at
 * construction picks which one runs. Type 0 yields the launching Intent's action, type 1 yields
 * its data Uri, and any other value finishes the activity and returns Unit.
 */
package au.com.valdevan.features.mycover.studentextension;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExtendCoverActivityAccessor implements Function0 {
    public final int type;
    public final ExtendCoverActivity activity;

    public ExtendCoverActivityAccessor(ExtendCoverActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        ExtendCoverActivity target = this.activity;
        switch (this.type) {
            case 0:
                {
                    Intent intent = target.getIntent();
                    // Both Intent branches return null when the activity has no Intent, so callers
                    // must accept a null result.
                    if (intent != null) {
                        result = intent.getAction();
                    }
                    return result;
                }
            case 1:
                {
                    Intent intent = target.getIntent();
                    if (intent != null) {
                        result = intent.getData();
                    }
                    return result;
                }
            default:
                target.supportFinishAfterTransition();
                return Unit.INSTANCE;
        }
    }
}
