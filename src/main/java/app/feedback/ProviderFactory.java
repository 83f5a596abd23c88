package app.feedback;

import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.channels.ChannelKt;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

/**
 * Lambda that creates a fresh holder or flow, selected by its kind.
 */
public final class ProviderFactory extends Lambda implements Function0 {
    /**
     * These shared instances hold only kind, and each invoke builds a new object, so one instance
     * can serve many calls.
     */
    public static final ProviderFactory FACTORY_0 = new ProviderFactory(0, 0);
    public static final ProviderFactory FACTORY_1 = new ProviderFactory(0, 1);
    public static final ProviderFactory FACTORY_2 = new ProviderFactory(0, 2);
    public static final ProviderFactory FACTORY_3 = new ProviderFactory(0, 3);
    public static final ProviderFactory FACTORY_4 = new ProviderFactory(0, 4);
    public static final ProviderFactory FACTORY_5 = new ProviderFactory(0, 5);

    public final int kind;

    public ProviderFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 give a new MutableLiveData. Kind 3 and every other value, negatives included, give a
        // new channel built with the same arguments.
        return switch (kind) {
            case 0 -> new MutableLiveData();
            case 1 -> new MutableLiveData();
            case 2 -> new MutableLiveData();
            case 3 -> ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
            case 4 -> ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
            default -> ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        };
    }
}
