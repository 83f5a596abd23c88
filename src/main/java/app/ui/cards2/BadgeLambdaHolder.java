package app.ui.cards2;

public abstract class BadgeLambdaHolder {
    public static final l0.a_2 lambda;

    static {
        lambda = new l0.a_2(BoxContentLambdaKind.badgeContent, false, 1173356141);
    }
}
