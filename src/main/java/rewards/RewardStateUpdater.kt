/*
 * Reducer that copies a RewardState and replaces only the two button flags, keeping the event and
 * refresh icon.
 */
package rewards

class RewardStateUpdater(
    private val enableForwardButton: Boolean,
    private val enableBackwardButton: Boolean
) : (RewardState) -> RewardState {
    override fun invoke(oldState: RewardState): RewardState {
        return oldState.copy(
            enableForwardButton = enableForwardButton,
            enableBackwardButton = enableBackwardButton
        )
    }
}
