/*
 * A single Provider class stands in for twelve bindings: its index picks which factory holder get
 * creates, and each holder keeps this factory so it can reach the app component. AppComponentImpl
 * makes one instance for each index from 0 to 11.
 */
package app.di;

public final class ProviderFactory implements dagger.internal.Provider {
    public final AppComponent appComponent;
    public final AppComponentImpl componentImpl;
    public final int index;
    public final ActivityComponent scope;

    public ProviderFactory(AppComponent appComponent, ActivityComponent authFlowSteps, AppComponentImpl appComponentImpl, int index) {
        this.appComponent = appComponent;
        this.scope = authFlowSteps;
        this.componentImpl = appComponentImpl;
        this.index = index;
    }

    @Override
    public final Object get() {
        // Each call builds a new holder; reuse comes from the SingleCheck wrapper in
        // AppComponentImpl. For example, index 8 gives FactoryHolderE, and any index outside 0 to
        // 11 throws an AssertionError carrying the index.
        int i = this.index;
        switch (i) {
            case 0:
                return new FactoryHolderW(this);
            case 1:
                return new FactoryHolderX(this);
            case 2:
                return new FactoryHolderY(this);
            case 3:
                return new FactoryHolderZ(this);
            case 4:
                return new FactoryHolderA(this);
            case 5:
                return new FactoryHolderB(this);
            case 6:
                return new FactoryHolderC(this);
            case 7:
                return new FactoryHolderD(this);
            case 8:
                return new FactoryHolderE(this);
            case 9:
                return new FactoryHolderT(this);
            case 10:
                return new FactoryHolderU(this);
            case 11:
                return new FactoryHolderV(this);
            default:
                throw new AssertionError(i);
        }
    }
}
