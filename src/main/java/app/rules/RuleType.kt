package app.rules

/**
 * The kinds of targeting rule; type is the name that the rule JSON carries under "type".
 */
enum class RuleType(val type: String) {
    AND("and"),
    LEAF("leaf"),
    PERCENTAGE("percentage"),
    REPETITION("repetition"),
    ACTIVE_STATUS("activeStatus"),
    PASSIVE_STATUS("passiveStatus")
}
