/*
 * Wraps the Application instance and exposes it as application.
 */
package app.ui

import android.app.Application

class ApplicationHolder(val application: Application)
