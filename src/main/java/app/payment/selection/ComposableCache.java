package app.payment.selection;

public abstract class ComposableCache{
    /**
     * One holder wraps HeaderComposable and is created once when the class loads.
     */
    public static final l0.a_2 composable = new l0.a_2(HeaderComposable.INSTANCE, false, 2093199789);
}
