/*
 * Supplies a value from a ContactUsFragment when invoked, selected by variant. Variant 0 returns
 * the fragment's argument Bundle; any other value returns the fragment itself.
 */
package app.contactus;

import android.os.Bundle;

import au.com.valdevan.features.contactus.ui.ContactUsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ContactUsFragmentSource extends Lambda implements Function0 {
    public final int variant;
    public final ContactUsFragment fragment;

    public ContactUsFragmentSource(ContactUsFragment contactUsFragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = contactUsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                androidx.fragment.app.Fragment fragment = this.fragment;
                Bundle bundle = fragment.getArguments();
                // Null arguments are not passed on. The call throws IllegalStateException naming
                // the fragment, so callers of variant 0 always get a non-null Bundle or an
                // exception.
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            default:
                return this.fragment;
        }
    }
}
