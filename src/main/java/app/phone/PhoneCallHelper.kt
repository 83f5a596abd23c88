/*
 * Holds one mutable phone number, empty until a caller sets it.
 */
package app.phone

import javax.inject.Inject

class PhoneCallHelper @Inject constructor() {
    var phoneNumber: String = ""
}
