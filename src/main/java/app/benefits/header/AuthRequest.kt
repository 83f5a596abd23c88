/*
 * Holds an activity together with an Authentication value and has no behaviour of its own.
 */
package app.benefits.header

import app.core.AppCompatBaseActivity
import au.com.valdevan.domain.model.Authentication

class AuthRequest(val activity: AppCompatBaseActivity, val authentication: Authentication)
