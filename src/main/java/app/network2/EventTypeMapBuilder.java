/*
 * Builds a map from model classes to their handler singletons: FormModel maps to FormModelHandler
 * and TargetingOptionsModel maps to TargetingOptionsModelHandler. Each invoke builds a new
 * two-entry map. defaultInstance is one shared builder created with arity 0.
 */
package app.network2;

import com.usabilla.sdk.ixrarex.eventengine.TargetingOptionsModel;
import com.usabilla.sdk.ixrarex.sdk.form.model.FormModel;

import handlers.FormModelHandler;
import handlers.TargetingOptionsModelHandler;

import kotlin.jvm.internal.Lambda;
import jvm.Reflection;
import jvm.ReflectionFactory;

import kotlin.Pair;
import kotlin.collections.O_2;
import kotlin.jvm.functions.Function0;

import reflect.ViewModelKey;

public final class EventTypeMapBuilder extends Lambda implements Function0 {
    public static final EventTypeMapBuilder defaultInstance = new EventTypeMapBuilder(0);

    private final Object buildMap() {
        Pair[] pairs = new Pair[2];
        ReflectionFactory factory = Reflection.factory;
        // The keys are the values kotlinClass returns for each Java class, not the Class objects
        // themselves.
        ViewModelKey formModelClass = factory.kotlinClass(FormModel.class);
        FormModelHandler formModelHandler = FormModelHandler.INSTANCE;
        pairs[0] = new Pair<>(formModelClass, formModelHandler);
        ViewModelKey targetingOptionsClass = factory.kotlinClass(TargetingOptionsModel.class);
        TargetingOptionsModelHandler targetingOptionsHandler = TargetingOptionsModelHandler.INSTANCE;
        pairs[1] = new Pair<>(targetingOptionsClass, targetingOptionsHandler);
        return kotlin.collections.MapsKt.mapOf(pairs);
    }

    @Override
    public final Object invoke() {
        return buildMap();
    }

    public EventTypeMapBuilder(int i) {
        super(i);
    }
}
