/*
 * Holds nine composable lambdas built once when the class is first loaded, so each composable body
 * is a single shared object instead of one allocated per composition. Eight of them wrap
 * PreviewLambdas constants and lambda4 wraps FootnoteContent.INSTANCE. Each is created with false
 * and its own integer key, and no two keys are equal.
 */
package app.notifications.settings;

import app.compose.lambda.ComposableLambda;

public abstract class ComposeLambdaCache {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda8;
    public static final ComposableLambda lambda9;

    static {
        // The PreviewLambdas constants are wrapped in id order, 0 to 7. FootnoteContent takes the
        // lambda4 slot, so lambda5 to lambda9 carry ids 3 to 7.
        PreviewLambdas title = PreviewLambdas.TITLE;
        lambda1 = new ComposableLambda(title, false, 1141997048);
        PreviewLambdas bodyNoSemantics = PreviewLambdas.BODY_NO_SEMANTICS;
        lambda2 = new ComposableLambda(bodyNoSemantics, false, 896995818);
        PreviewLambdas surfaceTitle = PreviewLambdas.SURFACE_TITLE;
        lambda3 = new ComposableLambda(surfaceTitle, false, 626604152);
        FootnoteContent footnoteContent = FootnoteContent.INSTANCE;
        lambda4 = new ComposableLambda(footnoteContent, false, -117712475);
        PreviewLambdas heading = PreviewLambdas.HEADING;
        lambda5 = new ComposableLambda(heading, false, 691748834);
        PreviewLambdas body = PreviewLambdas.BODY;
        lambda6 = new ComposableLambda(body, false, 762083877);
        PreviewLambdas errorIcon = PreviewLambdas.ERROR_ICON;
        lambda7 = new ComposableLambda(errorIcon, false, -2054337625);
        PreviewLambdas subheading = PreviewLambdas.SUBHEADING;
        lambda8 = new ComposableLambda(subheading, false, -326234791);
        PreviewLambdas icon = PreviewLambdas.ICON;
        lambda9 = new ComposableLambda(icon, false, 2089565150);
    }
}
