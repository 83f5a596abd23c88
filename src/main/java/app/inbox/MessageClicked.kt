package app.inbox

import android.view.View

/**A data class that contains a [MessageItem] and a View of the message that was clicked.*/
data class MessageClicked(val message: MessageItem, val sharedElementContainerView: View) : InboxAction()
