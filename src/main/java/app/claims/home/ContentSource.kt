package app.claims.home

/** Where a claims home response came from; UNKNOWN when nothing says. */
enum class ContentSource {
    UNKNOWN
}
