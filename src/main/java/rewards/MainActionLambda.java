/*
 * Runs one of twenty-two no-argument actions chosen by an integer id, each against a receiver
 * object held by the bound function reference. Most ids send a small state reducer or a load call
 * to a view model. One id toggles on the current refresh icon, one logs analytics before opening a
 * selected tax statement, and others finish an activity, post UI work or open NFC settings. Id 13
 * drains a focus transaction in three passes over hash-set slots: it collects focus targets from
 * property nodes, recomputes owner focus states, then refreshes and notifies targets before
 * running the completion callback.
 */
package rewards;

import app.ui.NfcAvailability;

import app.ui2.PreconditionsKt;

import android.content.Intent;

import androidx.lifecycle.m0_2;

import au.com.valdevan.R;
import au.com.valdevan.common.AnalyticsScreen;
import au.com.valdevan.features.handoffnonce.ui.HandOffNonceLoadingActivity;
import au.com.valdevan.features.main.MainActivity;

import app.hops2.CardTransformFunction;
import app.hops2.AppHopsViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.w_2;

import app.ui.cards2.StateMapper;

import focus.FocusState;
import focus.FocusTarget;
import focus.FocusOwner;
import focus.FocusTransaction;
import focus.FocusEntry;
import focus.FocusUtil;

import app.util.Dispatcher;
import app.util.DelegatingNode;

import modifier.ModifierNode;
import vectors.NodeVector;
import collection.ScatterSet;

import functions.BoundFunctionReference;

import core.Analytics;

import app.navigation2.StateViewModel;
import app.payments2.StateReducer;

import app.raltefen.TaxStatement;
import app.raltefen.TaxStatementState;
import app.raltefen.RalteFenViewModel;

import app.dispatch.BundleArgs;

import app.raltefen.OpenStatementReducer;

import accountswitcher.OrderNewCardStateMapper;

import app.onboarding.PriteRixViewModel2;

import app.memberdetail.MemberDetailViewModel;

/**
 * A zero-argument function reference bound to one receiver. The parent class holds the receiver,
 * name and signature, while id picks which body invoke runs.
 */
public final class MainActionLambda extends BoundFunctionReference implements Function0 {
    /**
     * Selects the branch in invoke. It is fixed at construction, so one instance always runs the
     * same action.
     */
    public final int id;

    /**
     * The parent constructor takes flags before owner and receiver, so the arguments are reordered
     * when passed up. id is kept only in this class.
     */
    public MainActionLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, flags, owner, receiver, name, signature);
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch casts receiver to the type its id expects, so pairing an id with a receiver
        // of another type fails with ClassCastException. Each branch returns Unit.
        switch (this.id) {
            case 0:
                AppHopsViewModel appHopsViewModel = (AppHopsViewModel) this.receiver;
                appHopsViewModel.dispatch(new StateReducer(28));
                return Unit.INSTANCE;
            case 1:
                AppHopsViewModel appHopsViewModel2 = (AppHopsViewModel) this.receiver;
                appHopsViewModel2.dispatch(new CardTransformFunction(1));
                return Unit.INSTANCE;
            case 2:
                // The receiver is held as a StateViewModel so its state can be read, and the
                // current value must be a RewardState.
                StateViewModel stateViewModel = (RewardsAnalyticsViewModel) this.receiver;
                int refreshIcon = ((RewardState) stateViewModel.state.getValue()).refreshIcon;
                // Toggles on the icon currently shown: when it is ic_refresh, reducer 4 is
                // dispatched, and any other icon dispatches reducer 5.
                if (refreshIcon == R.drawable.ic_refresh) {
                    stateViewModel.dispatch(new w_2(4));
                } else {
                    stateViewModel.dispatch(new w_2(5));
                }
                return Unit.INSTANCE;
            case 3:
                RewardsAnalyticsViewModel rewardsAnalyticsViewModel = (RewardsAnalyticsViewModel) this.receiver;
                rewardsAnalyticsViewModel.dispatch(new w_2(6));
                return Unit.INSTANCE;
            case 4:
                RewardsAnalyticsViewModel rewardsAnalyticsViewModel2 = (RewardsAnalyticsViewModel) this.receiver;
                rewardsAnalyticsViewModel2.dispatch(new w_2(3));
                return Unit.INSTANCE;
            case 5:
                RewardsAnalyticsViewModel rewardsAnalyticsViewModel3 = (RewardsAnalyticsViewModel) this.receiver;
                rewardsAnalyticsViewModel3.dispatch(new w_2(7));
                return Unit.INSTANCE;
            case 6:
                RewardsAnalyticsViewModel rewardsAnalyticsViewModel4 = (RewardsAnalyticsViewModel) this.receiver;
                rewardsAnalyticsViewModel4.dispatch(new w_2(1));
                return Unit.INSTANCE;
            case 7:
                HandOffNonceLoadingActivity handOffNonceLoadingActivity = (HandOffNonceLoadingActivity) this.receiver;
                handOffNonceLoadingActivity.finish();
                return Unit.INSTANCE;
            case 8:
                RalteFenViewModel ralteFenViewModel = (RalteFenViewModel) this.receiver;
                ralteFenViewModel.dispatch(new StateMapper(6));
                return Unit.INSTANCE;
            case 9:
                RalteFenViewModel ralteFenViewModel2 = (RalteFenViewModel) this.receiver;
                ralteFenViewModel2.loadStatements();
                return Unit.INSTANCE;
            case 10:
                RalteFenViewModel ralteFenViewModel3 = (RalteFenViewModel) this.receiver;
                ralteFenViewModel3.dispatch(new StateMapper(3));
                return Unit.INSTANCE;
            case 11:
                RalteFenViewModel ralteFenViewModel4 = (RalteFenViewModel) this.receiver;
                // Nothing happens unless a tax statement is selected, so a tap with no selection
                // neither logs nor opens anything.
                TaxStatement taxStatement = ((TaxStatementState) ralteFenViewModel4.state.getValue()).selectedTaxStatement;
                if (taxStatement != null) {
                    TaxStatement selectedTaxStatement = ((TaxStatementState) ralteFenViewModel4.state.getValue()).selectedTaxStatement;
                    // The state is read again here. The statement id goes through
                    // BundleArgs.withPrefix with the prefix tax_ and becomes the statement_id
                    // analytics parameter, with null passed if the selection read again is null.
                    Map statementParams = m0_2.t("statement_id", BundleArgs.withPrefix("tax_", selectedTaxStatement != null ? selectedTaxStatement.id : null));
                    // The download event is tracked first, and only then does OpenStatementReducer
                    // receive the statement captured above.
                    Analytics.trackEvent(ralteFenViewModel4.analytics, "tax_statement", statementParams, "statement_downloaded", null, AnalyticsScreen.TAX_STATEMENTS_VIEWED, 8);
                    ralteFenViewModel4.dispatch(new OpenStatementReducer(taxStatement));
                }
                return Unit.INSTANCE;
            case 12:
                RalteFenViewModel ralteFenViewModel5 = (RalteFenViewModel) this.receiver;
                ralteFenViewModel5.dispatch(new StateMapper(7));
                return Unit.INSTANCE;
            case 13:
                // Drains a focus transaction. properties, owners and targets are ScatterSets, and
                // updatedTargets gathers the targets that needsUpdate flags during the owner pass.
                FocusTransaction transaction = (FocusTransaction) this.receiver;
                ScatterSet properties = transaction.properties;
                Object[] propertyElements = properties.elements;
                long[] propertyMetadata = properties.metadata;
                // Metadata is read in 8-byte groups with one byte per slot. lastGroup is the
                // length minus 2, so with 3 longs groups 0 and 1 are scanned, and an array shorter
                // than 2 longs gives a negative value that skips the pass.
                int propertyLastGroup = propertyMetadata.length - 2;
                ScatterSet targets = transaction.targets;
                // Collect the focus targets of every pending focus properties node and its children
                if (propertyLastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = propertyMetadata[group];
                        // The right-hand constant equals 0x8080808080808080L. A group is skipped
                        // when every byte has its high bit set and its low bit clear, and any byte
                        // breaking that pattern lets its slots be scanned.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // The unsigned shift yields 0 while group is below lastGroup and 1
                            // when they are equal. For example, lastGroup 1 gives 8 slots for
                            // group 0 and 7 for group 1.
                            int slotCount = 8 - (~(group - propertyLastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // The low byte describes the current slot. A value under 128, with
                                // the high bit clear, marks an occupied slot whose element is
                                // read.
                                if ((slots & 0xffL) < 128L) {
                                    // The element index is group times 8 plus slot, so group 1,
                                    // slot 2 reads element 10.
                                    ModifierNode entry = (ModifierNode) (FocusEntry) propertyElements[(group << 3) + slot];
                                    ModifierNode node = entry.node;
                                    // Detached property nodes are skipped entirely, including the
                                    // child search below, which would throw for them.
                                    if (node.isAttached) {
                                        NodeVector stack = null;
                                        while (node != null) {
                                            // Walks the node itself and its delegates that carry
                                            // kind bit 0x400, adding each FocusTarget it meets to
                                            // targets.
                                            if (node instanceof FocusTarget) {
                                                targets.add((FocusTarget) node);
                                            } else if ((node.kindSet & 0x400) != 0 && node instanceof DelegatingNode) {
                                                ModifierNode delegate = ((DelegatingNode) node).delegate;
                                                int matches = 0;
                                                // Delegates are followed along their child links.
                                                // The first with bit 0x400 replaces node directly,
                                                // and from a second match on, node and each further
                                                // match go onto a stack created on first need with
                                                // 16 slots.
                                                for (; delegate != null; delegate = delegate.child) {
                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            node = delegate;
                                                        } else {
                                                            if (stack == null) {
                                                                stack = new NodeVector(new ModifierNode[16]);
                                                            }
                                                            if (node != null) {
                                                                stack.add(node);
                                                                node = null;
                                                            }
                                                            stack.add(delegate);
                                                        }
                                                    }
                                                }
                                                // With exactly one match the loop resumes on that
                                                // delegate without touching the stack. With none or
                                                // several, the next node comes from popNext, and the
                                                // walk ends when that gives null.
                                                if (matches == 1) {
                                                    continue;
                                                }
                                            }
                                            node = Dispatcher.popNext(stack);
                                        }
                                        // Second half: visit the nearest descendants that carry
                                        // bit 0x400. The root must still be attached, or this
                                        // throws IllegalStateException.
                                        ModifierNode root = entry.node;
                                        if (!root.isAttached) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        NodeVector branches = new NodeVector(new ModifierNode[16]);
                                        ModifierNode firstChild = root.child;
                                        // Without a direct child, pushChildren seeds the stack
                                        // from root; otherwise root's child is the single starting
                                        // point.
                                        if (firstChild == null) {
                                            Dispatcher.pushChildren(branches, root);
                                        } else {
                                            branches.add(firstChild);
                                        }
                                        while (branches.isNotEmpty()) {
                                            // Popping from the end makes the search depth-first.
                                            ModifierNode branch = (ModifierNode) branches.removeAt(branches.size - 1);
                                            // When aggregateChildKindSet shows no bit 0x400 at or
                                            // below this branch, its children are pushed and the
                                            // branch itself is not walked.
                                            if ((branch.aggregateChildKindSet & 0x400) == 0) {
                                                Dispatcher.pushChildren(branches, branch);
                                                continue;
                                            }
                                            // Moves down the child chain to the first node with
                                            // bit 0x400 and runs the same self-and-delegates walk
                                            // on it.
                                            for (; branch != null; branch = branch.child) {
                                                if ((branch.kindSet & 0x400) != 0) {
                                                    NodeVector branchStack = null;
                                                    while (branch != null) {
                                                        if (branch instanceof FocusTarget) {
                                                            targets.add((FocusTarget) branch);
                                                        } else if ((branch.kindSet & 0x400) != 0 && branch instanceof DelegatingNode) {
                                                            ModifierNode branchDelegate = ((DelegatingNode) branch).delegate;
                                                            int branchMatches = 0;
                                                            for (; branchDelegate != null; branchDelegate = branchDelegate.child) {
                                                                if ((branchDelegate.kindSet & 0x400) != 0) {
                                                                    if (++branchMatches == 1) {
                                                                        branch = branchDelegate;
                                                                    } else {
                                                                        if (branchStack == null) {
                                                                            branchStack = new NodeVector(new ModifierNode[16]);
                                                                        }
                                                                        if (branch != null) {
                                                                            branchStack.add(branch);
                                                                            branch = null;
                                                                        }
                                                                        branchStack.add(branchDelegate);
                                                                    }
                                                                }
                                                            }
                                                            if (branchMatches == 1) {
                                                                continue;
                                                            }
                                                        }
                                                        branch = Dispatcher.popNext(branchStack);
                                                    }
                                                    // Stops after that first match, so nodes below it
                                                    // are not searched from this branch.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Shifts the next slot's byte into the low position.
                                slots >>= 8;
                            }
                            // Only the last group scans fewer than 8 slots, so the group loop ends
                            // after it. Skipped or full groups end at the lastGroup check below
                            // instead.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == propertyLastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // Properties are cleared once their targets are collected. targets stays filled
                // because the owner and target passes below read it.
                properties.clear();
                ScatterSet owners = transaction.owners;
                Object[] ownerElements = owners.elements;
                long[] ownerMetadata = owners.metadata;
                int ownerLastGroup = ownerMetadata.length - 2;
                ScatterSet updatedTargets = transaction.updatedTargets;
                // Recompute the focus state of every pending focus event node
                if (ownerLastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = ownerMetadata[group];
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            int slotCount = 8 - (~(group - ownerLastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slots & 0xffL) < 128L) {
                                    // Uses the same slot iteration as above, over the owners set.
                                    // Each element is used both as a FocusOwner and as a
                                    // ModifierNode.
                                    FocusOwner owner = (FocusOwner) ownerElements[(group << 3) + slot];
                                    ModifierNode ownerNode = (ModifierNode) owner;
                                    ModifierNode node = ownerNode.node;
                                    // A detached owner is set to Inactive without any tree walk.
                                    if (!node.isAttached) {
                                        owner.setFocusState(FocusState.Inactive);
                                    } else {
                                        // Both flags are ints. hasMultipleTargets becomes 1 on a
                                        // second target, and noTargetUpdated drops to 0 when any
                                        // target needs an update.
                                        int hasMultipleTargets = 0;
                                        int noTargetUpdated = 1;
                                        FocusTarget lastTarget = null;
                                        NodeVector stack = null;
                                        while (node != null) {
                                            if (node instanceof FocusTarget) {
                                                FocusTarget target = (FocusTarget) node;
                                                // A target met while lastTarget is already set means
                                                // this owner covers more than one target.
                                                if (lastTarget != null) {
                                                    hasMultipleTargets = 1;
                                                }
                                                // Targets that targets.needsUpdate flags are
                                                // recorded in updatedTargets for the notify pass.
                                                if (targets.needsUpdate(target)) {
                                                    updatedTargets.add(target);
                                                    noTargetUpdated = 0;
                                                }
                                                lastTarget = target;
                                            } else if ((node.kindSet & 0x400) != 0 && node instanceof DelegatingNode) {
                                                ModifierNode delegate = ((DelegatingNode) node).delegate;
                                                int matches = 0;
                                                for (; delegate != null; delegate = delegate.child) {
                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            node = delegate;
                                                        } else {
                                                            if (stack == null) {
                                                                stack = new NodeVector(new ModifierNode[16]);
                                                            }
                                                            if (node != null) {
                                                                stack.add(node);
                                                                node = null;
                                                            }
                                                            stack.add(delegate);
                                                        }
                                                    }
                                                }
                                                if (matches == 1) {
                                                    continue;
                                                }
                                            }
                                            node = Dispatcher.popNext(stack);
                                        }
                                        // Runs the same nearest-descendant search as the
                                        // properties pass, now counting this owner's targets.
                                        ModifierNode root = ownerNode.node;
                                        if (!root.isAttached) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        NodeVector branches = new NodeVector(new ModifierNode[16]);
                                        ModifierNode firstChild = root.child;
                                        if (firstChild == null) {
                                            Dispatcher.pushChildren(branches, root);
                                        } else {
                                            branches.add(firstChild);
                                        }
                                        while (branches.isNotEmpty()) {
                                            ModifierNode branch = (ModifierNode) branches.removeAt(branches.size - 1);
                                            if ((branch.aggregateChildKindSet & 0x400) == 0) {
                                                Dispatcher.pushChildren(branches, branch);
                                            } else {
                                                for (; branch != null; branch = branch.child) {
                                                    if ((branch.kindSet & 0x400) != 0) {
                                                        NodeVector branchStack = null;
                                                        while (branch != null) {
                                                            if (branch instanceof FocusTarget) {
                                                                FocusTarget branchTarget = (FocusTarget) branch;
                                                                if (lastTarget != null) {
                                                                    hasMultipleTargets = 1;
                                                                }
                                                                if (targets.needsUpdate(branchTarget)) {
                                                                    updatedTargets.add(branchTarget);
                                                                    noTargetUpdated = 0;
                                                                }
                                                                lastTarget = branchTarget;
                                                            } else if ((branch.kindSet & 0x400) != 0 && branch instanceof DelegatingNode) {
                                                                ModifierNode branchDelegate = ((DelegatingNode) branch).delegate;
                                                                int branchMatches = 0;
                                                                for (; branchDelegate != null; branchDelegate = branchDelegate.child) {
                                                                    if ((branchDelegate.kindSet & 0x400) != 0) {
                                                                        if (++branchMatches == 1) {
                                                                            branch = branchDelegate;
                                                                        } else {
                                                                            if (branchStack == null) {
                                                                                branchStack = new NodeVector(new ModifierNode[16]);
                                                                            }
                                                                            if (branch != null) {
                                                                                branchStack.add(branch);
                                                                                branch = null;
                                                                            }
                                                                            branchStack.add(branchDelegate);
                                                                        }
                                                                    }
                                                                }
                                                                if (branchMatches == 1) {
                                                                    continue;
                                                                }
                                                            }
                                                            branch = Dispatcher.popNext(branchStack);
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // The owner's state is set here only when none of its
                                        // targets was flagged; otherwise this pass leaves it
                                        // unchanged.
                                        if (noTargetUpdated != 0) {
                                            FocusState focusState;
                                            // With several targets the state comes from
                                            // computeFocusState. With one target it is that
                                            // target's state, or Inactive if null, and with none
                                            // it is Inactive. For example, a single target in
                                            // state S gives the owner S.
                                            if (hasMultipleTargets != 0) {
                                                focusState = FocusUtil.computeFocusState(owner);
                                            } else if (lastTarget != null) {
                                                focusState = lastTarget.getFocusState();
                                                if (focusState == null) {
                                                    focusState = FocusState.Inactive;
                                                }
                                            } else {
                                                focusState = FocusState.Inactive;
                                            }
                                            owner.setFocusState(focusState);
                                        }
                                    }
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == ownerLastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // Owners are cleared after their pass, while targets and updatedTargets are still
                // needed below.
                owners.clear();
                Object[] targetElements = targets.elements;
                long[] targetMetadata = targets.metadata;
                int targetLastGroup = targetMetadata.length - 2;
                // Refresh every collected target and notify the ones whose state changed
                if (targetLastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = targetMetadata[group];
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            int slotCount = 8 - (~(group - targetLastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slots & 0xffL) < 128L) {
                                    FocusTarget target = (FocusTarget) targetElements[(group << 3) + slot];
                                    // Detached targets are neither refreshed nor notified.
                                    if (target.isAttached) {
                                        // The state before refreshFocusState is kept so that a
                                        // change can be detected.
                                        FocusState previousState = target.getFocusState();
                                        target.refreshFocusState();
                                        // Notifies when the refresh changed the state, or when the
                                        // owner pass flagged the target, even if its state is the
                                        // same.
                                        if (previousState != target.getFocusState() || updatedTargets.needsUpdate(target)) {
                                            FocusUtil.notifyFocusChanged(target);
                                        }
                                    }
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == targetLastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // All three sets are cleared before onComplete runs, so the checks below find only
                // entries added after each set was cleared.
                targets.clear();
                updatedTargets.clear();
                transaction.onComplete.invoke();
                // A non-empty set means entries were added during the pass or the callback, and
                // reportInvariant is called with a message naming that set.
                if (!properties.isEmpty()) {
                    PreconditionsKt.reportInvariant("Unprocessed FocusProperties nodes");
                    throw null;
                }
                if (!owners.isEmpty()) {
                    PreconditionsKt.reportInvariant("Unprocessed FocusEvent nodes");
                    throw null;
                }
                if (!targets.isEmpty()) {
                    PreconditionsKt.reportInvariant("Unprocessed FocusTarget nodes");
                    throw null;
                }
                return Unit.INSTANCE;
            case 14:
                androidx.compose.ui.focus.b_2 focusTask = (androidx.compose.ui.focus.b_2) this.receiver;
                // c is invoked only while f reports Inactive; any other focus state skips it.
                if (focusTask.f.getFocusState() == FocusState.Inactive) {
                    focusTask.c.invoke();
                }
                return Unit.INSTANCE;
            case 15:
                MainActivity mainActivity = (MainActivity) this.receiver;
                boolean isMainActive = MainActivity.isActive;
                // The work is posted to the coordinator layout's message queue instead of running
                // inside this call. Ids 15 and 16 behave the same.
                mainActivity.getBinding().coordinatorLayout.post(new io.sentry.android.replay.u_2(8, mainActivity));
                return Unit.INSTANCE;
            case 16:
                MainActivity mainActivity2 = (MainActivity) this.receiver;
                boolean isMainActive2 = MainActivity.isActive;
                mainActivity2.getBinding().coordinatorLayout.post(new io.sentry.android.replay.u_2(8, mainActivity2));
                return Unit.INSTANCE;
            case 17:
                NfcAvailability nfcAvailability = (NfcAvailability) this.receiver;
                // On a device without NFC support nothing is started.
                if (nfcAvailability.isNfcSupported()) {
                    // 268435456 equals Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when
                    // startActivity is called from a context that is not an Activity.
                    Intent intent = new Intent("android.settings.NFC_SETTINGS").addFlags(268435456);
                    nfcAvailability.appContext.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 18:
                PriteRixViewModel2 priteRixViewModel = (PriteRixViewModel2) this.receiver;
                priteRixViewModel.loadData();
                return Unit.INSTANCE;
            case 19:
                MemberDetailViewModel memberDetailViewModel = (MemberDetailViewModel) this.receiver;
                memberDetailViewModel.dispatch(new OrderNewCardStateMapper(4));
                return Unit.INSTANCE;
            case 20:
                MemberDetailViewModel memberDetailViewModel2 = (MemberDetailViewModel) this.receiver;
                memberDetailViewModel2.dispatch(new OrderNewCardStateMapper(5));
                return Unit.INSTANCE;
            // Any id outside 0 to 20, including negative ones, refreshes the member detail view
            // model.
            default:
                MemberDetailViewModel memberDetailViewModel3 = (MemberDetailViewModel) this.receiver;
                memberDetailViewModel3.refresh();
                return Unit.INSTANCE;
        }
    }
}
