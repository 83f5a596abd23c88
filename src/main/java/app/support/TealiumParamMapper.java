/*
 * Copies parameters into a payload map as strings and supplies a null check for provider return
 * values.
 */
package app.support;

import java.util.Map;

import kotlin.Unit;

import timber.log.Timber;

public abstract class TealiumParamMapper {

    /**
     * Existing payload keys are overwritten. Example: {a: 3, b: true, c: 2L} puts a="3" and
     * b="true". Because c is a Long, it is logged as unsupported and skipped, and so is any null
     * value.
     */
    public static final void putTealiumParams(Map payload, Map params) {
        for (Object entry : params.entrySet()) {
            Map.Entry param = (Map.Entry) entry;
            Object value = param.getValue();
            if (value instanceof String) {
                payload.put(param.getKey(), value);
            } else if (value instanceof Boolean) {
                payload.put(param.getKey(), String.valueOf(((Boolean) value).booleanValue()));
            } else if (value instanceof Integer) {
                payload.put(param.getKey(), String.valueOf(((Number) value).intValue()));
            } else {
                Timber.Forest.w(androidx.lifecycle.m0_2.h(value, "Unsupported type for Tealium param: "));
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    public static void checkNotNull(Object provides) {
        if (provides == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
