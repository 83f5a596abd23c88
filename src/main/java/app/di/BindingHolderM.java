package app.di;

/**
 * Keeps the ComponentProvider2 it was built with, for its interface.
 */
public final class BindingHolderM implements app.directdebit.C_2 {
    public final ComponentProvider2 provider;

    public BindingHolderM(ComponentProvider2 componentProvider2) {
        this.provider = componentProvider2;
    }
}
