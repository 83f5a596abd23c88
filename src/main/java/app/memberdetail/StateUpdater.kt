/*
 * A state transform: it takes the view model's current data rather than the passed state's, swaps
 * in the fresh contact data and rebuilds the contact section; that data must not be null.
 */
package app.memberdetail

import au.com.valdevan.domain.model.UserContactData

class StateUpdater(
    private val vm: MemberDetailViewModel,
    private val freshData: UserContactData,
    private val variant: Int
) : (MemberDetailState) -> MemberDetailState {
    // Variants 0 and 1 also clear the loading flag; any other keeps it
    override fun invoke(state: MemberDetailState) = state.copy(
        isLoading = if (variant == 0 || variant == 1) false else state.isLoading,
        data = vm.state.value.data!!.copy(userContactData = freshData),
        section = vm.buildContactDetails(freshData)
    )
}
