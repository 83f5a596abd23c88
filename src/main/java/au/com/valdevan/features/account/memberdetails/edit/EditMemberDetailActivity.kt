/*
 * Opens the member detail editor in Compose, using the contact data, role and holder flag read
 * from the launching intent. It supplies a shared-element name, colour and spec for
 * TransitionActivity's transition. Closing the screen finishes the activity.
 */
package au.com.valdevan.features.account.memberdetails.edit

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.core.os.BundleCompat

import au.com.valdevan.R
import au.com.valdevan.domain.model.UserContactData

import base.TransitionActivity

import common.EditMemberTransition

import dagger.hilt.android.AndroidEntryPoint

import di.MemberDetailsProvider

import javax.inject.Inject

import transition.TransitionSpec

@AndroidEntryPoint
class EditMemberDetailActivity : TransitionActivity() {
    @Inject
    lateinit var memberDetailsProvider: MemberDetailsProvider

    override fun sharedTransitionName(): String? = getString(R.string.edit_member_shared_transition)

    override fun transitionColor(): Int? = getColor(R.color.primaryContainer)

    override fun transitionSpec(): TransitionSpec? = EditMemberTransition.spec

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras!!
        // The extras, contactData and role are all required, and a missing one throws a
        // NullPointerException during onCreate.
        val contactData = BundleCompat.getParcelable(extras, "contactData", UserContactData::class.java)!!
        // If isHolder is absent, it defaults to true.
        val isHolder = intent.getBooleanExtra("isHolder", true)
        val role = intent.getStringExtra("role")!!
        setContent {
            EditMemberDetailScreen(
                contactData = contactData,
                role = role,
                isHolder = isHolder,
                onClose = { finish() }
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
