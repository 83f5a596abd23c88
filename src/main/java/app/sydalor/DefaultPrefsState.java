package app.sydalor;

public abstract class DefaultPrefsState {
    /**
     * One shared instance, created at class load and reused by every reader.
     */
    public static final l0.a_2 DEFAULT_STATE = new l0.a_2(PromptContentRenderer.INSTANCE, false, 1895160044);
}
