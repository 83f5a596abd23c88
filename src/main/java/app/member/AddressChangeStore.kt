/*
 * Exposes a SharedPreferences instance as a property and adds no behavior.
 */
package app.member

import android.content.SharedPreferences

class AddressChangeStore(val sharedPreferences: SharedPreferences)
