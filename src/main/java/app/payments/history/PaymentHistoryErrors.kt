package app.payments.history

import payments.model.PaymentHistory

/** The history came back empty or as "No payments". */
object NoPayments : PaymentHistoryError

/** The history could not be fetched. */
object LoadFailed : PaymentHistoryError

fun PaymentHistoryState.isError(error: PaymentHistoryError) =
    copy(isLoading = false, isRefreshing = false, error = error)

/** Each section under its heading; an item shows its title as date, status as amount, subtitle as type. */
fun PaymentHistoryState.onSuccess(history: PaymentHistory) = copy(
    isLoading = false,
    isRefreshing = false,
    error = null,
    data = SectionsData(history.sections.orEmpty().map { section ->
        PaymentSection(section.heading?.displayValue.orEmpty(), section.items.orEmpty().map {
            PaymentItem(it.title?.displayValue.orEmpty(), it.status?.displayValue.orEmpty(), it.subtitle?.displayValue.orEmpty())
        })
    }),
)
