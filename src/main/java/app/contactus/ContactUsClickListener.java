/*
 * Handles clicks for a ContactUsFragment, with one class serving two buttons chosen by variant.
 * Variant 0 navigates up through the fragment's nav controller; any other value, for example 1,
 * asks the fragment's view model to load contacts again.
 */
package app.contactus;

import android.view.View;


import app.support.NavControllerUtilsKt;
import app.ui2.CoroutineLauncher;

import au.com.valdevan.features.contactus.ui.ContactUsFragment;

public final class ContactUsClickListener implements View.OnClickListener {
    public final int variant;
    public final ContactUsFragment fragment;

    public ContactUsClickListener(ContactUsFragment contactUsFragment, int variant) {
        this.variant = variant;
        this.fragment = contactUsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                NavControllerUtilsKt.findNavController(this.fragment).navigateUp();
                return;
            default:
                ContactUsViewModel contactUsViewModel = this.fragment.getViewModel();
                // getClass() here only forces a null check, so a missing view model throws before
                // loadContacts is reached.
                contactUsViewModel.getClass();
                contactUsViewModel.loadContacts();
                return;
        }
    }
}
