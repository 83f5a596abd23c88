package app.ui.cards2

suspend fun shakeAnimationJob(offsetAnimation: A.d_2<Float, *>) {
    // Shake animation: alternate between 5 and -5 eleven times, then go back to 0
    repeat(11) { i ->
        val target = if (i % 2 == 0) 5f else -5f
        // i runs 0 to 10, so six moves go to 5 and five to -5, ending on 5.
        offsetAnimation.c(
            target,
            A.e_2.q(stiffness = 100000f)
        )
    }
    offsetAnimation.c(0f)
}
