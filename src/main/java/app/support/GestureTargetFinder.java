/*
 * Holds three unrelated static helpers that share no state: a breadth-first search of a view tree
 * using Sentry's gesture target locators, a parser that turns a Bundle into
 * EditAddressFragmentArgs and enforces the required arguments, and a lookup of a view's resource
 * entry name.
 */
package app.support;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import app.dispatch.BundleArgs;
import app.ui.callbacks.EditAddressFragmentArgs;

import au.com.valdevan.domain.model.MailingAddress;
import au.com.valdevan.features.memberdetail.ui.editaddress.Mode;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.internal.gestures.GestureTargetLocator;
import io.sentry.internal.gestures.UiElement;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public abstract class GestureTargetFinder {

    /**
     * Returns null when nothing matches. Example: a root ViewGroup has children A then B, and both
     * match at (x, y). The views are visited as root, A, B, so a CLICKABLE search returns B, while
     * any other type returns the first match at once.
     */
    public static UiElement findGestureTarget(SentryAndroidOptions options, View view, float x, float y, UiElement.Type targetType) {
        // do a level order traversal of descendant views looking for a view that can be interacted with
        // using gestures (swipe/scroll/etc.)
        UiElement fallbackTarget = null;
        Queue<View> descendantQueue = new LinkedList<>();
        descendantQueue.add(view);

        while (descendantQueue.size() > 0) {
            View descendantView = descendantQueue.poll();

            //noinspection ConstantConditions
            io.sentry.util.Objects.requireNonNull(descendantView, "view is required");

            // Children are queued in index order, so all siblings are visited before any of their
            // own children.
            if (descendantView instanceof ViewGroup) {
                ViewGroup descendantViewGroup = (ViewGroup) descendantView;
                for (int i = 0; i < descendantViewGroup.getChildCount(); i++) {
                    descendantQueue.add(descendantViewGroup.getChildAt(i));
                }
            }

            List<GestureTargetLocator> gestureTargetLocators = options.getGestureTargetLocators();
            // If several locators match one view, a CLICKABLE search keeps the last locator's
            // result; an empty locator list means nothing ever matches.
            for (GestureTargetLocator gestureTargetLocator : gestureTargetLocators) {
                UiElement gestureTarget =
                        gestureTargetLocator.locate(descendantView, x, y, targetType);
                if (gestureTarget != null) {
                    // clickable targets keep the last match found; other types return the first match
                    if (targetType == UiElement.Type.CLICKABLE) {
                        fallbackTarget = gestureTarget;
                    } else {
                        return gestureTarget;
                    }
                }
            }
        }
        return fallbackTarget;
    }

    /**
     * A bundle holding only a mode yields args with that mode, a null address and isHolder set to
     * true.
     */
    public static EditAddressFragmentArgs fromBundle(Bundle bundle) {
        MailingAddress address = null;
        if (BundleArgs.containsArgument(bundle, "bundle", EditAddressFragmentArgs.class, "address")) {
            if (!Parcelable.class.isAssignableFrom(MailingAddress.class) && !Serializable.class.isAssignableFrom(MailingAddress.class)) {
                throw new UnsupportedOperationException(MailingAddress.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            address = (MailingAddress) bundle.get("address");
        }
        // A missing key fails here; a key that is present but holds null passes this check and
        // fails after the cast below.
        if (!bundle.containsKey("mode")) {
            throw new IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue");
        }
        if (Parcelable.class.isAssignableFrom(Mode.class) || Serializable.class.isAssignableFrom(Mode.class)) {
            Mode mode = (Mode) bundle.get("mode");
            if (mode == null) {
                throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
            }
            return new EditAddressFragmentArgs(mode, address, bundle.containsKey("isHolder") ? bundle.getBoolean("isHolder") : true);
        }
        throw new UnsupportedOperationException(Mode.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
    }

    public static String getViewResourceName(View view) {
        // views without an id, or with an id generated at runtime (no package byte), have no resource entry
        int id = view.getId();
        // Example: 0x7F0A0012 has a nonzero top byte, so it passes; 0x00000005 has a zero top byte
        // with nonzero low bits, so it throws.
        if (id == View.NO_ID || ((~0xFFFFFF & id) == 0 && (0xFFFFFF & id) != 0)) {
            throw new Resources.NotFoundException();
        }
        Resources resources = view.getContext().getResources();
        if (resources != null) {
            // Resources.getResourceEntryName throws Resources.NotFoundException for an unknown id;
            // the empty string is returned only when the context has no Resources.
            return resources.getResourceEntryName(id);
        }
        return "";
    }
}
