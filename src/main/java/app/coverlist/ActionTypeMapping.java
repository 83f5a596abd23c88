/*
 * Builds, once at class load, a table indexed by Action.ActionType ordinal where APPLINK maps to
 * 1, WEBLINK to 2 and every other ordinal stays 0.
 */
package app.coverlist;

import au.com.valdevan.domain.model.Action;

/**
 * Maps each action type's ordinal to its switch case index.
 */
public abstract class ActionTypeMapping {
    public static final int[] $SwitchMap$au$com$nib$domain$model$Action$ActionType;

    static {
        final int[] mapping = new int[Action.ActionType.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is ignored and its slot stays
        // 0.
        try {
            mapping[Action.ActionType.APPLINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Action.ActionType.WEBLINK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$au$com$nib$domain$model$Action$ActionType = mapping;
    }
}
