/*
 * Places content in one of five section bodies chosen by variant, each behind a skip check that
 * requires the low two bits of i to equal 2 and the composer to be skipping. Variants 0, 2 and 3
 * pass content straight to W0_2.c, each with its own colour from colors and its own c0.o_2 value.
 * Variant 1 and the last variant first build a layout node by hand: padding, a TopStart measure
 * policy, the composition locals, the compound key hash and the modifier. They then compose
 * content inside that node. In both of these variants, startReusableNode is matched by endNode
 * only after content, so content lands inside the node.
 */
package app.ui.compose

/**
 * Each variant reads one colour field: variant 0 reads b, variant 1 reads c, variant 2 reads d,
 * variant 3 reads e and the last variant reads f. Every variant uses content, and any value
 * outside 0..3 takes the last branch.
 */
class SectionColumnLambda(val colors: app.ui.compose.Q0, val content: Function2<androidx.compose.runtime.Composer?, Int, Unit>, val variant: Int) : Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer?, i: Int) {
        when (variant) {
            0 -> {
                if ((i and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    app.ui.compose.W0_2.c(colors.b, c0.o_2.k, content, composer, 48)
                }
            }

            1 -> {
                if ((i and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // W0_2.e is the third value here, with 11 as the last argument. The last
                    // variant instead passes W0_2.f as the first value with 14, so the two nodes
                    // fill different positions of a_2.n.
                    val paddingModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.ui.Modifier.Companion, 0.0f, 0.0f, app.ui.compose.W0_2.e, 0.0f, 11)
                    val measurePolicy = G.q_2.e(androidx.compose.ui.Alignment.TopStart, false)
                    val currentComposer = composer as androidx.compose.runtime.Composer
                    // The key hash and local map are read before the node starts, so they belong
                    // to the enclosing group.
                    val compositeKeyHashCode = currentComposer.compoundKeyHash
                    val curComp = currentComposer.currentCompositionLocalMap
                    val materialized = p0.a_2.d(composer, paddingModifier)
                    val function0 = O0.j_2.b
                    // Start the node, creating it when inserting and reusing it otherwise
                    currentComposer.startReusableNode()
                    if (currentComposer.inserting) {
                        currentComposer.createNode(function0)
                    } else {
                        currentComposer.useNode()
                    }
                    // The three setters store the measure policy, the local map and the modifier
                    // through O0.j_2.f, e and d. Both node-building variants keep this order.
                    d0.d_2.U(composer, measurePolicy, O0.j_2.f)
                    d0.d_2.U(composer, curComp, O0.j_2.e)
                    val function2 = O0.j_2.g
                    // The key hash is written only on first insertion or when the remembered hash
                    // differs, so an unchanged node is left as it is.
                    if (currentComposer.inserting || currentComposer.rememberedValue() != compositeKeyHashCode) {
                        r3.c_2.n(compositeKeyHashCode, currentComposer, compositeKeyHashCode, function2)
                    }
                    d0.d_2.U(composer, materialized, O0.j_2.d)
                    val contentColorLocal = androidx.compose.material3.LocalContentColor
                    val color = colors.c
                    // Only this variant passes colors.c through LocalContentColor to content. The last
                    // variant passes colors.f to W0_2.c instead.
                    d0.d_2.a(contentColorLocal.provides(w0.u_2.box(color)), content, composer, 8)
                    // Closes the node opened by startReusableNode after content has composed
                    // inside it. Removing this call leaves the node unbalanced.
                    currentComposer.endNode()
                }
            }

            2 -> {
                if ((i and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    app.ui.compose.W0_2.c(colors.d, c0.o_2.p, content, composer, 48)
                }
            }

            3 -> {
                if ((i and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    app.ui.compose.W0_2.c(colors.e, c0.o_2.r, content, composer, 48)
                }
            }

            else -> {
                if ((i and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val paddingModifier2 = androidx.compose.foundation.layout.a_2.n(androidx.compose.ui.Modifier.Companion, app.ui.compose.W0_2.f, 0.0f, 0.0f, 0.0f, 14)
                    val measurePolicy2 = G.q_2.e(androidx.compose.ui.Alignment.TopStart, false)
                    val currentComposer2 = composer as androidx.compose.runtime.Composer
                    val compositeKeyHashCode2 = currentComposer2.compoundKeyHash
                    val curComp2 = currentComposer2.currentCompositionLocalMap
                    val materialized2 = p0.a_2.d(composer, paddingModifier2)
                    val function02 = O0.j_2.b
                    // Start the node, creating it when inserting and reusing it otherwise
                    currentComposer2.startReusableNode()
                    if (currentComposer2.inserting) {
                        currentComposer2.createNode(function02)
                    } else {
                        currentComposer2.useNode()
                    }
                    d0.d_2.U(composer, measurePolicy2, O0.j_2.f)
                    d0.d_2.U(composer, curComp2, O0.j_2.e)
                    val function22 = O0.j_2.g
                    if (currentComposer2.inserting || currentComposer2.rememberedValue() != compositeKeyHashCode2) {
                        r3.c_2.n(compositeKeyHashCode2, currentComposer2, compositeKeyHashCode2, function22)
                    }
                    d0.d_2.U(composer, materialized2, O0.j_2.d)
                    // Instead of providing a content colour, this variant passes colors.f and
                    // content to W0_2.c inside the node.
                    app.ui.compose.W0_2.c(colors.f, c0.o_2.v, content, composer, 48)
                    // Pairs with the startReusableNode above.
                    currentComposer2.endNode()
                }
            }
        }
    }
}
