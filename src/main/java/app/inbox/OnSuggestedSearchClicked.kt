package app.inbox

/**A data class that tells that a suggested search category was clicked*/
data class OnSuggestedSearchClicked(val category: String) : InboxAction()
