/*
 * Stateless singleton of four pass-through accessors that read and write the ambient and spot
 * shadow colours of a RenderNode; colour ints pass unchanged, and each method expects a non-null
 * node.
 */
package app.render;

import android.view.RenderNode;

import org.jetbrains.annotations.NotNull;

public final class ShadowColors {

    public static final ShadowColors INSTANCE = new ShadowColors();

    public final int getAmbientShadowColor(@NotNull RenderNode node) {
        return node.getAmbientShadowColor();
    }

    public final void setAmbientShadowColor(@NotNull RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public final int getSpotShadowColor(@NotNull RenderNode node) {
        return node.getSpotShadowColor();
    }

    public final void setSpotShadowColor(@NotNull RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }
}
