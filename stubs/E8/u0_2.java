package E8;

/** Hands the Kotlin callers' result check on to kotlin.ResultKt.throwOnFailure, which Kotlin can't name. */
public final class u0_2 {
    public static void b(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
