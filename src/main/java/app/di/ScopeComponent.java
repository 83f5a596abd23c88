package app.di;

public final class ScopeComponent implements Dc.a_2, Dc.e_2, Gc.a_2 {
    public final AppComponent component;
    public final Hc.d_2 provider;
    public final ScopeComponent self;

    /**
     * self is set to this before anything else; the provider wraps a new InstanceProvider through
     * Hc.a_2.a.
     */
    public ScopeComponent(AppComponent appComponent) {
        this.self = this;
        this.component = appComponent;
        this.provider = Hc.a_2.a(new InstanceProvider());
    }
}
