package rewards

/**
 * A one-shot event of the rewards screen, held in RewardState until it is handled.
 */
interface RewardsEvent
