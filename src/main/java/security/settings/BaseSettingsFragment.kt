package security.settings

import androidx.preference.PreferenceFragmentCompat

/**
 * Base of the app's settings screens.
 */
abstract class BaseSettingsFragment : PreferenceFragmentCompat()
