/*
 * Declares a ComposeFragment subclass that adds no members of its own.
 */
package au.com.valdevan.common.widget

import app.navigation2.ComposeFragment

class BlankFragment : ComposeFragment()
