package app.render;

import android.graphics.RenderNode;

import compat.RenderNodeCompat;

import w0.M_2;

public final class RenderNodeHelper {

    /**
     * One shared instance, because the class has no fields of its own.
     */
    public static final RenderNodeHelper INSTANCE = new RenderNodeHelper();

    // The effect argument is not used; only the node is handed on.
    public final void applyRenderEffects(RenderNode node, M_2 state) {
        RenderNodeCompat.applyRenderEffect(node);
    }
}
