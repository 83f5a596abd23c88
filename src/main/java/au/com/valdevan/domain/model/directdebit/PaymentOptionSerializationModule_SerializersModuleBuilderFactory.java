/*
 * Supplies a function that configures a serialization ModuleBuilder, taken from the
 * PaymentOptionSerializationModule singleton, as a dependency-injection Factory. The instance
 * method get and the static serializersModuleBuilder give the same result. The static path fetches
 * the function from the module and passes it through ProvidesChecks.checkNotNull before returning
 * it.
 */
package au.com.valdevan.domain.model.directdebit;

import checks.ProvidesChecks;

import dagger.internal.Factory;

import serialization.ModuleBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * @see PaymentOptionSerializationModule#serializersModuleBuilder()
 */
public final class PaymentOptionSerializationModule_SerializersModuleBuilderFactory implements Factory {
  @Override
  public Function1<ModuleBuilder, Unit> get() {
    // Delegates on every call and caches nothing, so the factory itself holds no state.
    return serializersModuleBuilder();
  }

  public static PaymentOptionSerializationModule_SerializersModuleBuilderFactory create() {
    // Never builds a new factory; every call returns the single instance created when
    // InstanceHolder is first initialized.
    return InstanceHolder.instance();
  }

  public static Function1<ModuleBuilder, Unit> serializersModuleBuilder() {
    Function1<ModuleBuilder, Unit> function = PaymentOptionSerializationModule.INSTANCE.serializersModuleBuilder();
    ProvidesChecks.checkNotNull(function);
    return function;
  }

  // Lazily holds the shared factory instance.
  public static final class InstanceHolder {
    private static final PaymentOptionSerializationModule_SerializersModuleBuilderFactory INSTANCE = new PaymentOptionSerializationModule_SerializersModuleBuilderFactory();

    private InstanceHolder() {}

    public static PaymentOptionSerializationModule_SerializersModuleBuilderFactory instance() {
      return INSTANCE;
    }
  }
}
