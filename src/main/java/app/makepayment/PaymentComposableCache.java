package app.makepayment;

/**
 * Each wrapper pairs one shared PaymentPreviewComposable instance with its own fixed integer,
 * created once at class load.
 */
public abstract class PaymentComposableCache {
    public static final l0.a_2 preview1 = new l0.a_2(PaymentPreviewComposable.preview1, false, 498004397);
    public static final l0.a_2 preview2 = new l0.a_2(PaymentPreviewComposable.preview2, false, 811326039);
    public static final l0.a_2 preview3 = new l0.a_2(PaymentPreviewComposable.preview3, false, 1114213430);
}
