package app.ui2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import java.lang.reflect.Method
import java.util.ArrayList

/**
 * 生成 JVM 方法签名：方法名加参数与返回类型的描述符。
 * 例如: "open(Ljava/lang/String;)Ljava/util/HashMap;"
 */
fun methodSignature(method: Method): String {
    // Parameter descriptors are joined with no separator inside the parentheses, and the return
    // type's descriptor is appended after them.
    return method.name + method.parameterTypes.joinToString("", "(", ")") {
        Hd.c_2.b(it)
    } + Hd.c_2.b(method.returnType)
}

/**
 * Plays the animations together, preceded by an empty animator as long as the longest one.
 */
fun AnimatorSet.playTogetherWithDuration(animations: ArrayList<Animator>) {
    var longestAnimationDuration = 0L
    for (animation in animations) {
        // This is the longest end time. For example, a 100 ms delay plus 300 ms, next to 0 plus
        // 350 ms, gives 400 ms. An empty list gives 0.
        longestAnimationDuration = longestAnimationDuration.coerceAtLeast(
            animation.startDelay + animation.duration
        )
    }

    // Empty animator spanning the longest start delay plus duration, placed first in the list
    val dummyLongestAnimator = ValueAnimator.ofInt(0, 0)
    dummyLongestAnimator.duration = longestAnimationDuration
    // This inserts into the caller's list, so a second call on the same list adds another empty
    // animator.
    animations.add(0, dummyLongestAnimator)

    playTogether(animations)
}
