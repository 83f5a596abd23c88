/*
 * Renders a section header whose title comes from one of two data types, chosen by caseIndex.
 * caseIndex 0 reads a ProductInfoSection and any other value reads a PaymentSection. In both
 * cases, alignment is turned into the boolean passed to Section, and the same skip check on the
 * changed flags runs first.
 */
package app.productinfo

import app.ui2.SectionsKt
import app.payments.history.PaymentSection

class ComposeItemLambda(
    val alignment: Int,
    val caseIndex: Int,
    val data: Any
    ) : kd.l {

        override fun f(p1: Any?, p2: Any?, p3: Any?): Any {
            val scope = p1 as H.c_2

            when (caseIndex) {
                0 -> {
                    val composer = p2 as androidx.compose.runtime.Composer
                    val intVal = (p3 as Number).toInt()
                    // Skipping happens only when the flags masked by 17 equal 16 and the composer
                    // is skipping. For example, flags 16 skip, while flags 17 always emit.
                    if (intVal and 17 == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        val sectionVar = data as ProductInfoSection
                        // Any non-zero alignment, such as 1 or -1, counts as checked; only 0 gives
                        // false.
                        val isChecked = this.alignment != 0
                        SectionsKt.Section(sectionVar.title, isChecked, composer, 0, 0)
                    }
                }


                else -> {
                    val composer = p2 as androidx.compose.runtime.Composer
                    val intVal3 = (p3 as Number).toInt()
                    if (intVal3 and 17 == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        val data = this.data as PaymentSection
                        val isChecked = this.alignment != 0
                        // This branch reads the title from the section field rather than from
                        // title.
                        SectionsKt.Section(data.section, isChecked, composer, 0, 0)
                    }
                }
            }
            return Unit
        }
    }
