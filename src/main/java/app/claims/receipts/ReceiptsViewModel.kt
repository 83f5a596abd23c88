package app.claims.receipts

import androidx.lifecycle.ViewModel
import app.priterix.AppDataManager

/**
 * The receipts screen's view model, in the form the DI graph builds it.
 */
class ReceiptsViewModel(val appDataManager: AppDataManager) : ViewModel()
