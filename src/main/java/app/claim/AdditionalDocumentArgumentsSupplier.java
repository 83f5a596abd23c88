/*
 * Supplies, on each invoke, either the arguments Bundle of an AdditionalDocumentFragment or the
 * fragment itself, chosen by a kind fixed at construction.
 */
package app.claim;

import android.os.Bundle;

import au.com.valdevan.features.claims.AdditionalDocumentFragment;

import kotlin.jvm.functions.Function0;

public final class AdditionalDocumentArgumentsSupplier extends kotlin.jvm.internal.Lambda implements Function0 {
	public final int kind;
	public final AdditionalDocumentFragment fragment;

	public AdditionalDocumentArgumentsSupplier(AdditionalDocumentFragment fragment, int kind) {
		// Arity zero matches Function0, whose invoke takes no arguments.
		super(0);
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
			{
				androidx.fragment.app.Fragment fragment = this.fragment;
				Bundle arguments = fragment.getArguments();
				// Kind 0 never returns null: a fragment without arguments throws
				// IllegalStateException naming the fragment.
				if (arguments == null) {
					throw new IllegalStateException("Fragment " + fragment + " has null arguments");
				}
				return arguments;
			}
			default:
				return this.fragment;
		}
	}
}
