/*
 * Wraps one ComponentActivity, exposed to Java as a public field.
 */
package app.benefits.header

import androidx.activity.ComponentActivity

class ActivityHolder(@JvmField val activity: ComponentActivity)
