/*
 * Builds the auto-mirrored back-arrow ImageVector the first time autoMirroredArrowBack is read and
 * keeps it in a private field, so later reads skip the path building. It also exposes
 * NavGraph.findStartNode, which returns the Navigation library's findStartDestination() for the
 * graph.
 */
package app.ui2

import androidx.navigation.NavGraph.Companion.findStartDestination

/**
 * ArrowBackIcons - 向后导航图标对象
 *
 * 使用缓存模式避免重复创建相同的图标矢量对象
 */
object ArrowBackIcons {

    // 自动镜像向后箭头图标的缓存引用，用于避免重复创建
    private var cachedArrowBack: androidx.compose.ui.graphics.vector.ImageVector? = null

    /**
     * 从起始节点开始逐级生成节点序列，返回序列中的最后一个节点
     */
    @JvmStatic
    fun androidx.navigation.NavGraph.findStartNode(): androidx.navigation.NavDestination =
        findStartDestination()

    /**
     * 自动镜像向后箭头图标
     *
     * 在 RTL 布局中自动翻转的向后箭头图标
     */
    val autoMirroredArrowBack: androidx.compose.ui.graphics.vector.ImageVector
        @JvmStatic @JvmName("autoMirroredArrowBack") get() {
            // A non-null cache means the icon was already built, so it is returned as is.
            val cached = cachedArrowBack
            if (cached != null) {
                return cached
            }
            val builder = C0.e_2("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
            val fill = w0.T_2.box(w0.u_2.b)
            val path = C0.g_2(0)
            path.h(20.0f, 11.0f)
            path.d(7.83f)
            path.g(5.59f, -5.59f)
            path.f(12.0f, 4.0f)
            path.g(-8.0f, 8.0f)
            path.g(8.0f, 8.0f)
            path.g(1.41f, -1.41f)
            path.f(7.83f, 13.0f)
            path.d(20.0f)
            path.l(-2.0f)
            path.a()
            C0.e_2.a(builder, path.a, 0, fill)
            val icon = builder.b()
            // Stored before returning so every later read gets this same instance.
            cachedArrowBack = icon
            return icon
        }
}
