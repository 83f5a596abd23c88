/*
 * Stateless singleton whose only method forwards to discardDisplayList on the non-null RenderNode
 * it is given.
 */
package app.render;

import android.view.RenderNode;

import org.jetbrains.annotations.NotNull;

public final class DisplayListDiscarder {

    public static final DisplayListDiscarder INSTANCE = new DisplayListDiscarder();

    public final void discardDisplayList(@NotNull RenderNode node) {
        node.discardDisplayList();
    }
}
