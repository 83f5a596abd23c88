package app.navigation4;

/**
 * Empty: nothing calls a member of OrderListFilter.Companion.
 */
public final class OrderListFilterCompanion {
}
