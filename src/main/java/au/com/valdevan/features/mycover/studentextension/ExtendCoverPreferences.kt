/*
 * Wraps a SharedPreferences instance and declares no other members.
 */
package au.com.valdevan.features.mycover.studentextension

import android.content.SharedPreferences

class ExtendCoverPreferences(val preferences: SharedPreferences)
