/*
 * Packs thirteen two-argument callbacks into one Function2, chosen by $$delegatedObsIndex. Every
 * case but 5 restarts a composable: it takes a Composer and an Integer, ignores the Integer's
 * value, and calls a screen or component with the two stored objects and flags derived from
 * $updateTransitionList. Case 5 is a carousel scroll callback built by the three-argument
 * constructor: it saves the RecyclerView's layout state in the adapter under a stored position and
 * forwards that position and both integers to the adapter's visible-item listener. The stored
 * objects are untyped, so each index must get matching object types or the casts fail.
 */
package app.card.policy;

import app.adapter.text.ScreenHostKt;
import app.benefits.header.ActivityHolder;
import app.dialog.DialogManager;
import app.editmember.ContactDetailsViewModel;
import app.feed.ui.FeedListAdapter;
import app.handoff.HandOffNonceScreenKt;
import app.handoff.HandOffNonceViewModel;
import app.alvonix.AlvoNixViewModel;
import app.screens.ScreenState;
import app.support.ContactFormScreenKt;
import app.support.OrderCardMemberScreenKt;
import app.support.SelectionRowKt;
import app.support.TimeAlertKt;
import app.text.TextStyling;
import app.ui.cards2.SubtitleItem;
import app.ui2.CardButtonKt;
import app.ui2.StyledTextKt;
import app.ui2.SubtitleItemKt;
import app.ui2.TimelineComposables;

import androidx.recyclerview.widget.RecyclerView;

import au.com.valdevan.common.composable.CardButtonData;
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentViewModel;

import selrinia.ui.SelriNiaPaymentScreenKt;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.ViewModifier;

import navigation.NavigationController;

import androidx.compose.runtime.Composer;
import runtime.ComposerUpdater;

public final class ComposableWrapper implements Function2 {
    // Selects which of the merged lambda bodies runs in invoke.
    public final int $$delegatedObsIndex;
    /**
     * Holds the second stored object, cast per case: a view model, DialogManager, RecyclerView,
     * Function1, Function0, modifier or String depending on the index.
     */
    public final Object $memberViewModel;
    /**
     * Holds the first stored object whatever its type; only cases 0 and 3 cast it to a
     * NavigationController, while others treat it as a view model, adapter, String or data item.
     */
    public final Object $navController;
    /**
     * Composable cases use it as the base flags; case 5 uses it as the adapter position keying the
     * saved scroll state.
     */
    public final int $updateTransitionList;

    /**
     * Always selects case 5; the adapter lands in $navController and the RecyclerView in
     * $memberViewModel, which is the order case 5 casts them back in.
     */
    public ComposableWrapper(FeedListAdapter feedListAdapter, int i, RecyclerView recyclerView) {
        this.$$delegatedObsIndex = 5;
        this.$navController = feedListAdapter;
        this.$updateTransitionList = i;
        this.$memberViewModel = recyclerView;
    }

    /**
     * Argument order matches the fields: first object, second object, int value, then the case
     * index.
     */
    public ComposableWrapper(Object navController, Object memberViewModel, int updateTransitionList, int delegatedObsIndex) {
        this.$$delegatedObsIndex = delegatedObsIndex;
        this.$navController = navController;
        this.$memberViewModel = memberViewModel;
        this.$updateTransitionList = updateTransitionList;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.$$delegatedObsIndex) {
            case 0:
                {
                    // The Integer argument is only unboxed or null-checked and then discarded; the
                    // flags passed on come from the stored field.
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // OR-ing with 1 sets the lowest bit before ComposerUpdater adjusts the value.
                    // Example: a stored 6 becomes 7 and a stored 7 stays 7.
                    int flags = ComposerUpdater.updateFlags(this.$updateTransitionList | 1);
                    OrderCardMemberScreenKt.OrderCardMemberScreen((NavigationController) this.$navController, (OrderCardMemberViewModel) this.$memberViewModel, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).intValue();
                    int flags = ComposerUpdater.updateFlags(this.$updateTransitionList | 1);
                    // Passes the contact view model first and the dialog manager second, matching
                    // the second constructor's order.
                    ContactFormScreenKt.ContactFormScreen((ContactDetailsViewModel) this.$navController, (DialogManager) this.$memberViewModel, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    int flags = ComposerUpdater.updateFlags(this.$updateTransitionList | 1);
                    SelriNiaPaymentScreenKt.SelriNiaPaymentScreen((String) this.$navController, (SelriNiaPaymentViewModel) this.$memberViewModel, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    int flags = ComposerUpdater.updateFlags(this.$updateTransitionList | 1);
                    ScreenHostKt.ScreenHost((NavigationController) this.$navController, (ScreenState) this.$memberViewModel, composer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    int flags = ComposerUpdater.updateFlags(this.$updateTransitionList | 1);
                    HandOffNonceScreenKt.HandOffNonceScreen((ActivityHolder) this.$navController, (HandOffNonceViewModel) this.$memberViewModel, composer, flags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Integer firstValue = (Integer) first;
                    Integer secondValue = (Integer) second;
                    FeedListAdapter adapter = (FeedListAdapter) this.$navController;
                    // The layout state is saved before the listener runs, so the listener already
                    // sees it. Example: position 3 stores the manager's saved state under key 3,
                    // or null when the RecyclerView has no layout manager, then calls the listener
                    // with 3 and both integers.
                    Map scrollStates = adapter.scrollStates;
                    int position = this.$updateTransitionList;
                    Integer key = position;
                    androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = ((RecyclerView) this.$memberViewModel).getLayoutManager();
                    scrollStates.put(key, layoutManager != null ? layoutManager.onSaveInstanceState() : null);
                    Integer boxedPosition = position;
                    adapter.onCarouselVisibleItemListener.f(boxedPosition, firstValue, secondValue);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    int flags = ComposerUpdater.updateFlags(this.$updateTransitionList | 1);
                    // Renders a selection row from a modifier and the one-argument callback it
                    // invokes.
                    SelectionRowKt.SelectionRow((ViewModifier) this.$navController, (Function1) this.$memberViewModel, composer, flags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    int flags = ComposerUpdater.updateFlags(this.$updateTransitionList | 1);
                    // Renders the time alert from its view model and a zero-argument callback.
                    TimeAlertKt.TimeAlert((AlvoNixViewModel) this.$navController, (Function0) this.$memberViewModel, composer, flags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    int flags = ComposerUpdater.updateFlags(this.$updateTransitionList | 1);
                    SubtitleItemKt.SubtitleItemContent((SubtitleItem) this.$navController, (ViewModifier) this.$memberViewModel, composer, flags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    int flags = ComposerUpdater.updateFlags(this.$updateTransitionList | 1);
                    CardButtonKt.CardButton((CardButtonData) this.$navController, (ViewModifier) this.$memberViewModel, composer, flags);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).intValue();
                    int flags = ComposerUpdater.updateFlags(this.$updateTransitionList | 1);
                    StyledTextKt.StyledText((TextStyling) this.$navController, (String) this.$memberViewModel, composer, flags);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    int flags = ComposerUpdater.updateFlags(this.$updateTransitionList | 1);
                    // Renders a timeline list from the stored ArrayList and a modifier.
                    TimelineComposables.TimelineList((ArrayList) this.$navController, (ViewModifier) this.$memberViewModel, composer, flags);
                    return Unit.INSTANCE;
                }
            // Index 12 and any higher index land here and render an item title from a String and a
            // modifier.
            default:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    int flags = ComposerUpdater.updateFlags(this.$updateTransitionList | 1);
                    TimelineComposables.ItemTitle((String) this.$navController, (ViewModifier) this.$memberViewModel, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
