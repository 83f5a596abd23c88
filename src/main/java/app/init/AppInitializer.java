/*
 * Runs startup components, each an Initializer subclass named in a metadata Bundle.
 * discoverAndInitialize collects the class names whose value matches a marker string. doInitialize
 * then builds each one, creating its declared dependencies depth-first before calling create and
 * caching the result. The shared instance from getInstance keeps the application context and this
 * cache, so a class is created once and later requests get the stored object.
 */
package app.init;

import app.R;
import app.ui2.UriAndTraceUtils;

import auth.telemetry.AuthFlowSteps;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {

  /**
   * Monitor for the second null check in getInstance.
   */
  public static final Object lock = new Object();

  public final Context context;

  /**
   * Filled by discoverAndInitialize with the discovered classes, which it then iterates.
   * doInitialize's cycle tracking uses its own parameter of the same name, not this field.
   */
  public final HashSet<Class<?>> initializing;

  /**
   * Maps each component class to what its create returned; a class found here is not instantiated
   * again.
   */
  public final HashMap<Class<?>, Object> initialized;

  public static volatile AppInitializer instance;

  public AppInitializer(Context context) {
    this.context = context.getApplicationContext();
    this.initializing = new HashSet<>();
    this.initialized = new HashMap<>();
  }

  /**
   * Returns a singleton instance of the {@link AppInitializer}.
   *
   * @param context used to obtain the application context.
   */

  public static AppInitializer getInstance(Context context) {
    // Double-checked locking: the volatile field lets later callers skip the lock, and the inner
    // check stops two racing first calls from building two instances. Only the first caller's
    // context is kept.
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new AppInitializer(context);
        }
      }
    }
    return instance;
  }

  public final void discoverAndInitialize(Bundle bundle) {
    String marker = context.getString(R.string.android_startup_provider_info);
    if (bundle != null) {
      try {
        HashSet<Class<?>> components = new HashSet<>();
        for (String key : bundle.keySet()) {
          // A key counts only if its string value equals the marker; other entries are skipped.
          if (marker.equals(bundle.getString(key, null))) {
            Class<?> clazz = Class.forName(key);
            if (Initializer.class.isAssignableFrom(clazz)) {
              initializing.add(clazz);
            }
          }
        }

        for (Class<?> initializer : initializing) {
          // components starts empty and is passed down as the set of classes currently under
          // construction.
          doInitialize(initializer, components);
        }
      } catch (ClassNotFoundException e) {
        throw new AuthFlowSteps(e);
      }
    }
  }

  public final Object doInitialize(Class<?> component,
                                   HashSet<Class<?>> initializing) {
    boolean traceEnabled = UriAndTraceUtils.isTraceEnabled();
    try {
      if (traceEnabled) {
        Trace.beginSection(component.getSimpleName());
      }
      // Example: A lists B and B lists A. doInitialize(A) adds A, recurses into B, which adds B
      // and recurses into A. A is already in the set, so this throws, and the caller's catch wraps
      // it in AuthFlowSteps.
      if (initializing.contains(component)) {
        String message = String.format("Cannot initialize %s. Cycle detected.",
            component.getName()
        );
        throw new IllegalStateException(message);
      }
      Object result;
      if (!initialized.containsKey(component)) {
        initializing.add(component);
        try {
          Initializer<?> initializer = (Initializer<?>) component.getDeclaredConstructor()
              .newInstance();
          List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
          if (!dependencies.isEmpty()) {
            for (Class<? extends Initializer<?>> clazz : dependencies) {
              if (!initialized.containsKey(clazz)) {
                doInitialize(clazz, initializing);
              }
            }
          }
          // Runs only after every dependency is in initialized. The component then leaves the
          // in-progress set, so a later sibling may depend on it without a false cycle.
          result = initializer.create(context);
          initializing.remove(component);
          initialized.put(component, result);
        } catch (Throwable cause) {
          throw new AuthFlowSteps(cause);
        }
      } else {
        result = initialized.get(component);
      }
      return result;
    } finally {
      Trace.endSection();
    }
  }
}
