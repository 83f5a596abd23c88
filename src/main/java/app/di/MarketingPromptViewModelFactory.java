package app.di;

/**
 * The push prompt view model's assisted factory: the prompt data comes from the screen's
 * arguments, everything else from the graph.
 */
public interface MarketingPromptViewModelFactory {
    app.sydalor.MarketingPromptViewModel create(app.preference.MarketingPromptData marketingPromptData);
}
