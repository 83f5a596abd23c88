/*
 * Supplies Dagger with the result-component configuration function for a kotlinx
 * SerializersModuleBuilder. The function is read from the ResultComponentSerializationModule
 * singleton and run through m4_2.b before it is handed back. The factory carries no fields, so get
 * forwards to the static serializersModuleBuilder on every call.
 */
package au.com.valdevan.domain.model;

import C8.m4_2;

import dagger.internal.Provider;

import kotlinx.serialization.modules.SerializersModuleBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultComponentSerializationModule_SerializersModuleBuilderFactory implements Provider {
    @Override // dagger.internal.Provider
    public Function1<SerializersModuleBuilder, Unit> get() {
        return serializersModuleBuilder();
    }

    public static ResultComponentSerializationModule_SerializersModuleBuilderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Function1<SerializersModuleBuilder, Unit> serializersModuleBuilder() {
        Function1<SerializersModuleBuilder, Unit> function = ResultComponentSerializationModule.INSTANCE.serializersModuleBuilder();
        m4_2.b(function);
        return function;
    }

    public static final class InstanceHolder {
        /**
         * Built lazily, when InstanceHolder is first loaded by a create call, so create hands out
         * one shared factory.
         */
        static final ResultComponentSerializationModule_SerializersModuleBuilderFactory INSTANCE = new ResultComponentSerializationModule_SerializersModuleBuilderFactory();

        private InstanceHolder() {
        }
    }
}
