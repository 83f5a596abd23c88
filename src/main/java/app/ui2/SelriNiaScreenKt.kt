/*
 * Lays out the SelriNia screen as a Material 3 Scaffold with a pinned top bar and a body. Bar and
 * body share one scroll behavior, and the body also gets a ScrollStateBinder and a remembered
 * input state; the five callbacks are forwarded unchanged to the two. Separately,
 * queryMaxTextureSize creates a temporary offscreen EGL context just long enough to read
 * GL_MAX_TEXTURE_SIZE, then tears it down.
 */
package app.ui2

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.claims.review.DirectDebitBankAccountState
import app.ui.cards2.Scroll
import app.ui.cards2.ScrollStateBinder
import app.ui.cards2.SizeState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelriNiaContent(
    state: DirectDebitBankAccountState,
    onChangeAccountClick: () -> Unit,
    onBackPress: () -> Unit,
    onCloseClick: () -> Unit,
    onNextClick: () -> Unit,
    onUpdateSelriNiaToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same pinned scroll behavior goes to both top bar and body, keeping the bar linked to the
    // body's scrolling.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // Only the ScrollState is remembered; the binder and its SizeState are constructed again on
    // each recomposition.
    val scrollStateBinder = ScrollStateBinder(SizeState(), Scroll(rememberScrollState()))
    // Remembered, so input survives recomposition but resets when the screen leaves composition.
    val inputState = remember { SelriNiaInputState() }
    val containerColor = colorResource(R.color.screen_background)

    Scaffold(
        topBar = {
            SelriNiaTopBar(onBackPress, scrollBehavior, onCloseClick)
        },
        containerColor = containerColor,
    ) { paddingValues ->
        SelriNiaBody(
            paddingValues,
            modifier,
            scrollBehavior,
            scrollStateBinder,
            state,
            onNextClick,
            onChangeAccountClick,
            inputState,
            onUpdateSelriNiaToggle,
        )
    }

}

/**
 * GL queries need a current context, so a 64x64 pbuffer and an ES 2 context are created only to
 * read GL_MAX_TEXTURE_SIZE, then released. Returns 0 when no matching config exists.
 */
fun queryMaxTextureSize(): Int {
    val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
    val version = IntArray(2)
    // version receives the EGL major version at index 0 and the minor version at index 1.
    EGL14.eglInitialize(display, version, 0, version, 1)
    // The attribute list is key/value pairs ended by EGL_NONE.
    val configAttribs = intArrayOf(
        EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
        EGL14.EGL_LEVEL, 0,
        EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
        EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
        EGL14.EGL_NONE,
    )
    val configs = arrayOfNulls<EGLConfig>(1)
    val numConfigs = IntArray(1)
    EGL14.eglChooseConfig(display, configAttribs, 0, configs, 0, 1, numConfigs, 0)
    if (numConfigs[0] == 0) {
        EGL14.eglTerminate(display)
        return 0
    }
    val config = configs[0]
    val surfAttribs = intArrayOf(EGL14.EGL_WIDTH, 64, EGL14.EGL_HEIGHT, 64, EGL14.EGL_NONE)
    val surface = EGL14.eglCreatePbufferSurface(display, config, surfAttribs, 0)
    val contextAttribs = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE)
    val context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, contextAttribs, 0)
    EGL14.eglMakeCurrent(display, surface, surface, context)
    val maxSize = IntArray(1)
    GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0)
    // Unbind first so the surface and context are no longer current when they are destroyed.
    EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
    EGL14.eglDestroySurface(display, surface)
    EGL14.eglDestroyContext(display, context)
    EGL14.eglTerminate(display)
    return maxSize[0]
}
