/*
 * Runs one of ten composable bodies, chosen by caseIndex, and each body casts data to the content
 * type it expects. Callers pass a scope or slot lambda as the first argument, the Composer as the
 * second and the changed-flags integer as the third. All branches except case 5 read those flags
 * and call skipToGroupEnd instead of emitting anything when the composer reports it may skip. The
 * other paths build modifiers from dimension resources and pass data fields to shared composables
 * for banners, alerts, menus, checklists and card buttons, then return Unit.
 */
package app.productinfo

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.ui2.DimensionResources
import app.ui2.ExceptionMapper
import app.ui2.ColorSource
import app.ui2.IconSource
import app.ui2.TitleComponents
import app.ui2.MenuComposables
import app.ui2.ComposeLayouts
import app.ui.callbacks.ComposeContentLambda
import app.ui.cards2.AlertComposables
import app.ui.cards2.CardButtonsContent
import app.ui.formatEpochMillisUtc
import app.directdebit.DirectDebitFrequencyState
import app.bridelin.BrideLinState
import app.bridelin.ChecklistSection
import app.payments2.Message2
import app.memberdetail.AlertMessage
import au.com.valdevan.common.composable.CardButtonData
import au.com.valdevan.common.composable.OverflowMenuItem
import app.benefits.header.Helpers

/**
 * caseIndex selects the branch and data is the object that branch casts. If data has the wrong
 * type for the chosen caseIndex, the cast throws ClassCastException before anything is emitted.
 */
class ComposeContentLambda3(
    val caseIndex: Int,
    val data: Any
) : kd.l {
    // Each case is the body of a different composable lambda; the "skip" branches
    // leave the group untouched when the composer reports nothing has changed.
    override fun f(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        when (caseIndex) {
            0 -> {
                val scope = p1 as H.c_2
                val composer = p2 as androidx.compose.runtime.Composer

                // 17 keeps bits 0 and 4 of the flags. Only a value of 16 (bit 4 set, bit 0 clear),
                // together with a skipping composer, skips the group. For example, flags 17 give
                // 17 and 17 = 17, so the banner is emitted again.
                if ((p3 as Number).toInt() and 17 == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The inner call applies extend_cover_fab_margin as one edge inset, and the
                    // outer call adds the same dimension as a further inset. Both values are read
                    // from resources on every run of this branch.
                    val modifier = a_2.l(
                        a_2.n(
                            c_2.a, 0.0f,
                            DimensionResources.dimension(composer, R.dimen.extend_cover_fab_margin), 0.0f, 0.0f, 13
                        ),
                        DimensionResources.dimension(composer, R.dimen.extend_cover_fab_margin), 0.0f, 2
                    )
                    // title, body and image are passed straight through, so any null handling is
                    // left to TitledBanner.
                    val productInfo = this.data as ProductInfoHeader
                    SearchComposables.TitledBanner(
                        productInfo.title, productInfo.body, productInfo.image,
                        modifier, composer, 0
                    )
                }
            }


            1 -> {
                val innerTextField = p1 as Function2<androidx.compose.runtime.Composer, Int, Unit>
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // Bits 1–2 hold the state of the innerTextField argument. When they are 0,
                // changedInstance decides: 4 marks it as changed and 2 as unchanged. For example,
                // flags 16 with an unchanged instance give 16 or 2 = 18.
                val bits = if (changed and 6 == 0) {
                    val flag = (composer as androidx.compose.runtime.Composer).changedInstance(innerTextField)
                    changed or (if (flag) 4 else 2)
                } else {
                    changed
                }
                // 19 keeps bits 0, 1, 4 and the changed bit. A result of exactly 18 means the
                // argument is unchanged and bit 4 is set. For example, 18 skips when the composer
                // is skipping, while 20 gives 16 and always recomposes.
                if (bits and 19 == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Emits a box layout node around the inner text field, with a placeholder while it is empty
                    val measurePolicy = G.q_2.e(androidx.compose.ui.Alignment.TopStart, false)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val modified = p0.a_2.d(composer, androidx.compose.ui.Modifier.Companion)

                    val factory = O0.j_2.b
                    // A node must be open before its values are applied and its children are
                    // emitted. When the composer is inserting, a new node is created from the
                    // factory; otherwise the existing node is reused.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    d0.d_2.U(composer, measurePolicy, O0.j_2.f)
                    d0.d_2.U(composer, localMap, O0.j_2.e)
                    val setCompositeKeyHash = O0.j_2.g
                    // The key-hash setup runs only on insertion or when the remembered value
                    // differs from compoundKeyHash. This avoids repeating it on recompositions
                    // where the hash is unchanged.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        Helpers.configureItem(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    d0.d_2.U(composer, modified, O0.j_2.d)

                    // The replace group wraps the conditional placeholder, so its presence or
                    // absence does not shift the slots that follow it.
                    composerImpl.startReplaceGroup(1628510456)
                    // The placeholder label is shown only while searchableText is empty. As soon
                    // as one character is typed, the length becomes 1 and the label disappears.
                    val isEmpty = (this.data as ProductInfoState).searchableText.length == 0
                    if (isEmpty) {
                        val label = ExceptionMapper.getStringResource(composer, 2132017973)
                        app.ui.compose.I3_2.b(
                            label, null, 0L, 0L, null, null, null, 0L, null,
                            i1.i_2(5), 0L, 0, false, 0, 0,
                            null, X0.M_2.a(
                                (composerImpl.consume(app.ui.compose.S3_2.a) as app.ui.compose.ThemeTypography).titleLarge,
                                ColorSource.color(composer, 2131100851), 0L, null, null, 0L, 0L, null, null,
                                16777214
                            ), composer, 0, 0, 65022
                        )
                    }
                    composerImpl.endReplaceGroup()
                    // The text field is invoked after the placeholder and inside the same node, so
                    // it is drawn on top of it. Only bits 1–3 of the flags are forwarded to it.
                    innerTextField.invoke(composer, bits and 0xE)
                    // endNode closes the node opened by startReusableNode above, and the two calls
                    // must stay paired.
                    composerImpl.endNode()
                }
            }


            2 -> {
                val scope = p1 as G.g0_2
                val composer = p2 as androidx.compose.runtime.Composer

                if ((p3 as Number).toInt() and 17 == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // data is used here as the message text itself, not as an object holding it.
                    val longMessage = this.data as String
                    app.ui.compose.I3_2.b(
                        longMessage, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                    G.e_2.b(
                        composer, c_2.i(androidx.compose.ui.Modifier.Companion, a0.z_2.g)
                    )
                    val icon = IconSource.icon()
                    val iconModifier = c_2.i(androidx.compose.ui.Modifier.Companion, a0.z_2.f)
                    // The icon comes after the message and the sizing call, in that order, within
                    // the same scope.
                    app.ui.compose.O0_2.b(icon, null, iconModifier, 0L, composer, 48, 8)
                }
            }


            3 -> {
                val scope = p1 as G.g0_2
                val composer = p2 as androidx.compose.runtime.Composer
                val menuResource = p3 as Number
                val flag =
                    (menuResource.toInt() and 17 == 16 &&
                            (composer as androidx.compose.runtime.Composer).skipping)

                if (flag) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // The single OverflowMenuItem is wrapped in a one-element list to match the
                    // list parameter of MenuContent.
                    val items = listOf(this.data as OverflowMenuItem)
                    MenuComposables.MenuContent(items, null, composer, 0)
                }
            }


            4 -> {
                val scope = p1 as G.z_2
                val composer = p2 as androidx.compose.runtime.Composer

                if ((p3 as Number).toInt() and 17 == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 4 uses a fixed 24f value rather than a dimension resource.
                    val modifier = a_2.l(
                        c_2.b, 24f, 0.0f, 2
                    )
                    val uiState = this.data as BrideLinState
                    // If uiState.data is null, title, subtitle and description all fall back to
                    // "", and the section is still emitted with empty text.
                    val safeData = uiState.data
                    val title = safeData?.title ?: ""
                    val subtitle = safeData?.subtitle ?: ""
                    val description = safeData?.body ?: ""
                    ChecklistSection(title, subtitle, description, modifier, composer, 3072)
                }
            }


            5 -> {
                val scope = p1 as z.o_2
                val composer = p2 as androidx.compose.runtime.Composer
                // This branch reads no skip flags. It emits content whenever date is non-null and
                // nothing at all when date is null.
                val stringResource = this.data as DirectDebitFrequencyState
                val formattedDate = stringResource.date
                if (formattedDate != null) {
                    val label = ExceptionMapper.getStringResource(composer, R.string.payment_notice_failure_header)
                    // The date's epoch-millisecond time is formatted as UTC by
                    // formatEpochMillisUtc, so the shown day follows UTC and not the device's
                    // zone.
                    val dateMillis = formattedDate.time
                    val formattedDateStr = formatEpochMillisUtc(dateMillis)
                    TitleComponents.LabelledValue(
                        label, null, formattedDateStr, 8, null,
                        composer, 3072, 18
                    )
                }
            }


            6 -> {
                val scope = p1 as H.c_2
                val composer = p2 as androidx.compose.runtime.Composer

                if ((p3 as Number).toInt() and 17 == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The two extend_cover_fab_margin calls are nested in the reverse order from
                    // case 0.
                    val modifier = a_2.n(
                        a_2.l(
                            androidx.compose.ui.Modifier.Companion,
                            DimensionResources.dimension(composer, R.dimen.extend_cover_fab_margin), 0.0f, 2
                        ),
                        0.0f, DimensionResources.dimension(composer, R.dimen.extend_cover_fab_margin), 0.0f, 0.0f, 13
                    )
                    val message = this.data as Message2
                    val successMessage = message.message
                    val successType = message.type
                    AlertComposables.showAlert(
                        null, successMessage, null, null, modifier, successType,
                        composer, 3456
                    )
                    // After the alert, a further call takes section_vertical_padding as its size,
                    // which adds spacing below the alert.
                    G.e_2.b(
                        composer, c_2.c(
                            androidx.compose.ui.Modifier.Companion,
                            DimensionResources.dimension(composer, R.dimen.section_vertical_padding)
                        )
                    )
                }
            }


            7 -> {
                val function0 = p1 as Function0<Unit>
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // The flag handling matches case 1, but the argument is function0. An unchanged
                // instance adds 2, so flags 16 become 18, and a changed instance adds 4.
                val bits = if (changed and 6 == 0) {
                    val flag = (composer as androidx.compose.runtime.Composer).changedInstance(function0)
                    changed or (if (flag) 4 else 2)
                } else {
                    changed
                }
                if (bits and 19 == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (this.data as kd.l).f(
                        function0, composer, bits and 0xE
                    )
                }
            }


            8 -> {
                val scrollState = p1 as G.v_2
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Number
                val bits = if (changed.toInt() and 6 == 0) {
                    // Unlike cases 1 and 7, the scrollState argument is compared with changed, not
                    // changedInstance, before bit 2 or 4 is set.
                    val flag = (composer as androidx.compose.runtime.Composer).changed(scrollState)
                    changed.toInt() or (if (flag) 4 else 2)
                } else {
                    changed.toInt()
                }
                if (bits and 19 == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each content lambda is built with its own fixed integer key. Both lambdas
                    // read the same CardButtonData, and the second one also captures scrollState.
                    val buttonsContent = l0.b_2.b(
                        326928941,
                        CardButtonsContent(this.data as CardButtonData, 1),
                        composer
                    )
                    val boxContent = l0.b_2.b(
                        2035986178,
                        ComposeContentLambda(
                            scrollState, 15, this.data as CardButtonData
                        ),
                        composer
                    )
                    ComposeLayouts.LayoutWithContent(buttonsContent, null, boxContent, composer, 390)
                }
            }


            else -> {
                // This branch handles every caseIndex outside 0–8, including negative values.
                val scope = p1 as H.c_2
                val composer = p2 as androidx.compose.runtime.Composer

                if ((p3 as Number).toInt() and 17 == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // section_vertical_padding is applied as part of the alert modifier here,
                    // whereas case 6 spends it in a separate call after the alert.
                    val modifier =
                        a_2.n(
                            a_2.l(
                                androidx.compose.ui.Modifier.Companion,
                                DimensionResources.dimension(composer, R.dimen.extend_cover_fab_margin), 0.0f, 2
                            ),
                            0.0f, DimensionResources.dimension(composer, R.dimen.extend_cover_fab_margin), 0.0f,
                            DimensionResources.dimension(composer, R.dimen.section_vertical_padding), 5
                        )
                    val alert = this.data as AlertMessage
                    val alertMessage = alert.message
                    val alertType = alert.type
                    AlertComposables.showAlert(
                        null, alertMessage, null, null, modifier, alertType,
                        composer, 3456
                    )
                }
            }
        }

        return Unit
    }
}
