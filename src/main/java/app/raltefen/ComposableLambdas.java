package app.raltefen;

public abstract class ComposableLambdas {
    /**
     * Four shared instances, each pairing a content lambda with false and its own fixed integer.
     */
    public static final l0.a_2 pageLambdaA = new l0.a_2(ComposableItemContent.paddedItem, false, 420430697);
    public static final l0.a_2 pageLambdaB = new l0.a_2(ComposableItemContent.plainItem, false, 2022907260);
    public static final l0.a_2 pageLambdaC = new l0.a_2(StaticContentLambda.textLambda, false, -767244705);
    public static final l0.a_2 pageLambdaD = new l0.a_2(StaticContentLambda.iconLambda, false, 225640932);
}
