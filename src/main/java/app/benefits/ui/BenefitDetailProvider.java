/*
 * Supplies one of two values from a fragment on demand: kind 0 gives the fragment's arguments
 * Bundle, and any other kind gives the fragment itself.
 */
package app.benefits.ui;

import android.os.Bundle;

import au.com.valdevan.features.benefits.ui.benefitDetail.BenefitDetailFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class BenefitDetailProvider extends Lambda implements Function0 {
    public final int kind;
    public final BenefitDetailFragment fragment;

    public BenefitDetailProvider(BenefitDetailFragment benefitDetailFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = benefitDetailFragment;
    }

    private final Object fragmentArguments() {
        Bundle arguments = this.fragment.getArguments();
        // Missing arguments are an error rather than a null result, so a kind-0 provider never
        // returns null, and the message names the fragment.
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }

    private final Object ownerFragment() {
        return this.fragment;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, negative values included, takes the fragment branch; for example,
        // kind 1 returns the fragment.
        switch (this.kind) {
            case 0:
                return fragmentArguments();
            default:
                return ownerFragment();
        }
    }
}
