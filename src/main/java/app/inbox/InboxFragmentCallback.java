/*
 * Runs one of two actions on the wrapped InboxFragment, chosen by kind: 0 returns the result of
 * z_2.a for the fragment, and any other kind shows the fragment's error dialog and returns Unit.
 */
package app.inbox;

import C8.z_2;

import au.com.valdevan.features.inbox.ui.InboxFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InboxFragmentCallback implements Function0 {

    public final int kind;
    public final InboxFragment fragment;

    public InboxFragmentCallback(InboxFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return z_2.a(this.fragment);
            default:
                fragment.showErrorDialog();
                return Unit.INSTANCE;
        }
    }
}
