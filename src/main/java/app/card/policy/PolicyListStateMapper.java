/*
 * Maps a PolicyListState to a copy that carries a LoadingAddressSuccess built from the captured
 * nonce, data, manual-entry flag and holder, keeping the loading, error, ready, selected-policy
 * and policy-list values.
 */
package app.card.policy;

import au.com.valdevan.features.card.data.model.SelmeZoData;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class PolicyListStateMapper implements Function1 {
    public final String nonce;
    public final SelmeZoData selmeZoData;
    public final boolean allowManualAddressEntry;
    public final Person holderInfo;
    public final OrderCardMemberViewModel viewModel;

    public PolicyListStateMapper(String nonce, SelmeZoData selmeZoData, boolean allowManualAddressEntry, Person holderInfo, OrderCardMemberViewModel viewModel) {
        this.nonce = nonce;
        this.selmeZoData = selmeZoData;
        this.allowManualAddressEntry = allowManualAddressEntry;
        this.holderInfo = holderInfo;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        PolicyListState it = (PolicyListState) obj;
        String holderRole = this.holderInfo.getRole();
        OrderCardMemberViewModel viewModel = this.viewModel;
        // True only when the holder's role equals the value under "policy_holder" in the view
        // model's role pairs; a missing key gives null and so false.
        boolean isPolicyHolder = holderRole.equals(((Map) viewModel.getRolePairs()).get("policy_holder"));
        // The fifth copy argument is reset to false and the last set to true; the view model's job
        // is read at mapping time, not at construction.
        return it.copy(it.isLoading(), it.getShowError(), it.isReady(), it.getSelectedPolicyId(), false, it.getPolicyList(), new LoadingAddressSuccess(this.nonce, this.selmeZoData, this.allowManualAddressEntry, isPolicyHolder, viewModel.getJob()), true);
    }
}
