package app.claim

import app.memberdetail.ComponentProvider

// The credit check's event that opens the bank details form.
object NavigateToAddBankDetails : ComponentProvider
