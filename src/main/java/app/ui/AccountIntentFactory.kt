package app.ui

import android.content.Context
import android.content.Intent
import app.account.menu.NavigationArgs
import au.com.valdevan.features.account.ui.AccountActivity

/** Builds the intent that opens AccountActivity at the section its NavigationArgs name. */
object AccountIntentFactory {
    fun create(context: Context, args: NavigationArgs): Intent =
        Intent(context, AccountActivity::class.java).putExtra("accountScreenDataKey", args)
}
