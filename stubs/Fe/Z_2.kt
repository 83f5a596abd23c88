// Hand-on for kotlinx.coroutines' ExecutorCoroutineDispatcher under its shrunk name (the coroutine context key's cast in ClaimDetailPredicates kind 4).
package Fe

typealias Z_2 = kotlinx.coroutines.ExecutorCoroutineDispatcher
