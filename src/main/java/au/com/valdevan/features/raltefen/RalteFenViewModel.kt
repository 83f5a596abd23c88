/*
 * Holds the account and statement state for one screen. On creation it starts fetchAccounts and
 * fetchStatements through launchBoth. selectAccount sets the selected flags in yearItemList and
 * publishes the account. It then filters statementCache by contact id and publishes both the
 * matches and the first match. hasStatements, noStatements and hasMultipleAccounts are derived by
 * mapping the LiveData they read. The event fields are single-event LiveData for one-off updates.
 */
package au.com.valdevan.features.raltefen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.benefits.header.LoadState
import au.com.valdevan.common.launchBoth
import app.ui.SingleEventLiveData as EventLiveData
import au.com.valdevan.data.repository.RalteFenRepository
import au.com.valdevan.data.repository.UserContactDataRepo
import au.com.valdevan.domain.model.TaxStatement
import au.com.valdevan.features.accounts.Account
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.sentry.Sentry
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class RalteFenViewModel(
    private val userDataRepo: UserContactDataRepo,
    private val ralteFenRepo: RalteFenRepository,
) : ViewModel() {

    private val mutableSelectedYear = MutableLiveData<Account>()
    val selectedYear: LiveData<Account> = mutableSelectedYear
    private val mutableStatement = MutableLiveData<TaxStatement>()
    val statement: LiveData<TaxStatement> = mutableStatement
    private val mutableAccounts = MutableLiveData<List<Account>>()
    val accounts: LiveData<List<Account>> = mutableAccounts
    private val mutableStatements = MutableLiveData<List<TaxStatement>>()
    val statements: LiveData<List<TaxStatement>> = mutableStatements
    /**
     * Stays unset until statements first receives a value.
     */
    val hasStatements: LiveData<Boolean> = statements.map {
        it.isNotEmpty()
    }
    val noStatements: LiveData<Boolean> = statements.map {
        it.isEmpty()
    }
    /**
     * In-memory lists that selectAccount, selectAccountAt and statementsForContact read from.
     */
    private val yearItemList = ArrayList<Account>()
    private val statementCache = ArrayList<TaxStatement>()

    private val yearItemsEvent = EventLiveData<ArrayList<Account>>()
    val yearItemsUpdates: EventLiveData<ArrayList<Account>> = yearItemsEvent

    private val yearStatementsEvent = EventLiveData<Pair<String, List<TaxStatement>>>()
    val yearStatements: EventLiveData<Pair<String, List<TaxStatement>>> = yearStatementsEvent

    private val pdfDownloadEvent = EventLiveData<DownloadPdfData>()
    val pdfDownloadUpdates: EventLiveData<DownloadPdfData> = pdfDownloadEvent

    private val mutableAccountInfo = MutableLiveData<LoadState>()
    val accountInfo: LiveData<LoadState> = mutableAccountInfo
    val hasMultipleAccounts: LiveData<Boolean> = accounts.map {
        it.size > 1
    }

    init {
        viewModelScope.launchBoth(
            first = { fetchAccounts() },
            second = { fetchStatements() }
        )
    }

    /**
     * Contact ids match ignoring case. An empty cache gives an empty list.
     */
    fun statementsForContact(contactId: String) = statementCache.filter { it.contactId.equals(contactId, ignoreCase = true) }

    fun selectAccount(account: Account) {
        yearItemList.forEach {
            // Here the ids are compared with ==, so case matters. For entries A1 and B2 and a
            // selected account A1, the flags become true and false.
            it.selected = account.contactId == it.contactId
        }
        mutableSelectedYear.value = account
        val accountStatement = statementsForContact(account.contactId)
        mutableStatements.value = accountStatement
        // When the account has no statements, statement keeps whatever value it held before.
        if (accountStatement.isNotEmpty()) {
            mutableStatement.value = accountStatement.first()
        }
    }

    fun selectAccountAt(position: Int) {
        // An out-of-range position is recorded and then replaced by a fallback. For example,
        // position 5 with 3 items selects the first item. With an empty list, nothing is selected.
        val account = try {
            yearItemList[position]
        } catch (e: IndexOutOfBoundsException) {
            val exception: Throwable = e
            FirebaseCrashlytics.getInstance().recordException(exception)
            // Network and cancellation failures are not reported to Sentry
            if (exception !is HttpException && exception !is SocketTimeoutException &&
                exception !is UnknownHostException && exception !is CancellationException
            ) {
                Sentry.captureException(exception)
            }
            null
        }

        if (account != null) {
            selectAccount(account)
        } else if (yearItemList.isNotEmpty()) {
            selectAccount(yearItemList.first())
        }
    }

    /**
     * Compares by value over url and year, so equal downloads test equal.
     */
    class DownloadPdfData(val url: String, val year: String) {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is DownloadPdfData -> false
                url != other.url -> false
                year != other.year -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            // Combines the url and year hashes with the multiplier 31.
            var result = url.hashCode()
            result = 31 * result + year.hashCode()
            return result
        }

        override fun toString(): String {
            return "DownloadPdfData(url=$url, year=$year)"
        }
    }

}
