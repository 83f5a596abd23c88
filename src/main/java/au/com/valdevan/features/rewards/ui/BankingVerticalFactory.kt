package au.com.valdevan.features.rewards.ui

/**
 * Builds the vertical that the V2 rewards screen opens: the banking one, by its key. The screen keeps
 * one hop view model per vertical.
 */
object BankingVerticalFactory {
    fun build(): String = "banking"
}
