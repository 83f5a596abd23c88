/*
 * Acts as a composable lambda that takes a g0_2 scope, a Composer and change flags, and draws an
 * overflow menu through MenuComposables.MenuContent. The menu has two entries: the supplied item,
 * and then an entry built here whose label comes from the recovery_plan_carousel_update_button
 * string resource and whose click runs onClick. Every variant value, including values other than 0
 * and 1, takes a branch with the same skip check and builds the same menu.
 */
package app.claims.additionaldoc

import D8.O6_2
import G.g0_2
import app.ui.compose.V
import app.ui.compose.Y_2
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.ui2.ExceptionMapper
import app.ui2.MenuComposables
import au.com.valdevan.common.composable.OverflowMenuItem

@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
class AppBarMenuContent(
    val item: OverflowMenuItem,
    val onClick: () -> Unit,
    val variant: Int
) : (g0_2, Composer, Int) -> Unit {
    /**
     * Receives the caller's Composer. The flags only drive the skip check, and MenuContent is
     * always passed 0 instead of flags.
     */
    override fun invoke(scope: g0_2, composer: Composer, flags: Int) {
        when (variant) {
            0 -> {
                // Nothing to redraw when the composer may skip this group.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    // Skipping happens only when flags masked with 0x11 equal 16 (bit 0x10 set and
                    // bit 0x01 clear) and the composer also reports skipping. For example, flags
                    // 0x10 can skip, while 0x11 or 0x00 always redraw.
                    composer.skipToGroupEnd()
                } else {
                    // The second entry reads Y_2.a from the composition through composer.consume
                    // and casts it to V before taking its w, so a value of any other type throws
                    // ClassCastException. The string lookup also goes through the composer, so
                    // this must run inside a composition.
                    MenuComposables.MenuContent(
                        listOf(
                            item,
                            OverflowMenuItem(
                                null,
                                ExceptionMapper.getStringResource(
                                    composer,
                                    R.string.recovery_plan_carousel_update_button
                                ),
                                O6_2.a(),
                                (composer.consume(Y_2.a) as V).w,
                                onClick,
                                null
                            )
                        ),
                        null,
                        composer,
                        0
                    )
                }
            }
            1 -> {
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    MenuComposables.MenuContent(
                        listOf(
                            item,
                            OverflowMenuItem(
                                null,
                                ExceptionMapper.getStringResource(
                                    composer,
                                    R.string.recovery_plan_carousel_update_button
                                ),
                                O6_2.a(),
                                (composer.consume(Y_2.a) as V).w,
                                onClick,
                                null
                            )
                        ),
                        null,
                        composer,
                        0
                    )
                }
            }
            else -> {
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    MenuComposables.MenuContent(
                        listOf(
                            item,
                            OverflowMenuItem(
                                null,
                                ExceptionMapper.getStringResource(
                                    composer,
                                    R.string.recovery_plan_carousel_update_button
                                ),
                                O6_2.a(),
                                (composer.consume(Y_2.a) as V).w,
                                onClick,
                                null
                            )
                        ),
                        null,
                        composer,
                        0
                    )
                }
            }
        }
    }
}
