package C8;

/** Hand-on for Dagger's Preconditions.checkNotNullFromProvides under its shrunk name. */
public final class m4_2 {
    private m4_2() {}

    public static void b(Object instance) {
        dagger.internal.Preconditions.checkNotNullFromProvides(instance);
    }
}
