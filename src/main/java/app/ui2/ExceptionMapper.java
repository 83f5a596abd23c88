package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import app.endpoint.EndpointException;
import app.endpoint.HttpError;
import app.endpoint.UnknownError;
import app.ui.Failure;
import retrofit2.HttpException;

/**
 * The string resources of the compiled Compose lambdas, under the names they call; each hands on
 * to Compose's stringResource. Java, as only Java can pass the composer to the compiled function.
 */
public final class ExceptionMapper {

    public static String getStringResource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String getStringResources(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String stringResource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String getStringWithArgs(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** An endpoint error as is, an HttpException as HttpError, anything else as UnknownError. */
    public static EndpointException toErrorState(Exception e) {
        if (e instanceof EndpointException) {
            return (EndpointException) e;
        }
        if (e instanceof HttpException) {
            return new HttpError((HttpException) e);
        }
        return new UnknownError(e.getMessage());
    }

    public static Failure toFailure(Exception e) {
        return new Failure(toErrorState(e));
    }
}
