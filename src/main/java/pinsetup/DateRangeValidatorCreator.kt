package pinsetup

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * CreatePinFragment's navigation arguments, under the keys that DradaRiaToCreatePinAction puts in
 * its bundle. Each is optional and false when absent.
 */
data class DateRangeValidatorCreator(
    val withBiometrics: Boolean = false,
    val isChangingPin: Boolean = false,
    val hasCurrentPin: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DateRangeValidatorCreator = DateRangeValidatorCreator(
            bundle.getBoolean("withBiometrics", false),
            bundle.getBoolean("isChangingPin", false),
            bundle.getBoolean("hasCurrentPin", false)
        )
    }
}
