/*
 * Immutable rewards screen state: event, refresh icon resource and navigation button flags.
 */
package rewards

data class RewardState(
    val event: RewardsEvent?,
    val refreshIcon: Int,
    val enableForwardButton: Boolean,
    val enableBackwardButton: Boolean
)
