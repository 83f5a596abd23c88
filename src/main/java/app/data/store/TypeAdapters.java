/*
 * Holds lazily created, cached TypeAdapter instances for a few value types and records each one in
 * a class-keyed map when it is first requested. Every getter follows one pattern. It reuses the
 * static field if that is already set, and otherwise builds a TypeAdapter from two helper objects.
 * It then stores the adapter in the field and puts it in adaptersByType.
 */
package app.data.store;

import app.anim.FloatInterpolator;
import app.values.ValueWriter;

import app.navigation.AppNavigator;
import app.profile.AppServices;
import app.typeface.FontPlatformAdapter;
import app.util2.CompatAdapter;

import app.account.AccountSection;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public abstract class TypeAdapters {

    /**
     * Null until the matching getter runs; each getter fills only its own field.
     */
    public static TypeAdapter stringAdapter;
    public static TypeAdapter intAdapter;
    public static TypeAdapter longAdapter;
    public static TypeAdapter doubleAdapter;
    public static TypeAdapter booleanAdapter;
    public static TypeAdapter stringArrayAdapter;
    public static TypeAdapter extraAdapter;
    public static TypeAdapter spareAdapter;
    public static TypeAdapter reserveAdapter;
    public static TypeAdapter backupAdapter;
    public static TypeAdapter jsonObjectAdapter;
    public static TypeAdapter auxAdapter;

    // Type to adapter map
    public static final LinkedHashMap<Class<?>, TypeAdapter> adaptersByType = new LinkedHashMap<>();

    /**
     * Calling a getter is what registers its adapter, so adaptersByType has no String entry until
     * this runs.
     */
    public static TypeAdapter getStringAdapter() {
        TypeAdapter adapter = stringAdapter != null ? stringAdapter : new TypeAdapter(new io.sentry.hints.i_2(15), new AppNavigator(15));
        stringAdapter = adapter;
        // The map keeps insertion order, so iteration follows the order in which getters were
        // first called. Repeat calls put the same value again and leave that order unchanged.
        adaptersByType.put(String.class, adapter);
        return adapter;
    }

    public static TypeAdapter getIntAdapter() {
        TypeAdapter adapter = intAdapter != null ? intAdapter : new TypeAdapter(new io.sentry.hints.i_2(15), new FontPlatformAdapter(15));
        intAdapter = adapter;
        // Keyed by the primitive int.class, so a lookup with Integer.class finds nothing; the
        // long, double and boolean getters work the same way.
        adaptersByType.put(int.class, adapter);
        return adapter;
    }

    public static TypeAdapter getLongAdapter() {
        TypeAdapter adapter = longAdapter != null ? longAdapter : new TypeAdapter(new io.sentry.hints.i_2(15), new CompatAdapter(14));
        longAdapter = adapter;
        adaptersByType.put(long.class, adapter);
        return adapter;
    }

    public static TypeAdapter getDoubleAdapter() {
        TypeAdapter adapter = doubleAdapter != null ? doubleAdapter : new TypeAdapter(new io.sentry.hints.i_2(15), new AccountSection(15));
        doubleAdapter = adapter;
        adaptersByType.put(double.class, adapter);
        return adapter;
    }

    public static TypeAdapter getBooleanAdapter() {
        TypeAdapter adapter = booleanAdapter != null ? booleanAdapter : new TypeAdapter(new FloatInterpolator(15), new ValueWriter(15));
        booleanAdapter = adapter;
        adaptersByType.put(boolean.class, adapter);
        return adapter;
    }

    public static TypeAdapter getStringArrayAdapter() {
        TypeAdapter adapter = stringArrayAdapter != null ? stringArrayAdapter : new TypeAdapter(new io.sentry.hints.i_2(14), new AppServices(15));
        stringArrayAdapter = adapter;
        // Keyed by the array class String[].class.
        adaptersByType.put(String[].class, adapter);
        return adapter;
    }

    public static TypeAdapter getJsonObjectAdapter() {
        TypeAdapter adapter = jsonObjectAdapter != null ? jsonObjectAdapter : new TypeAdapter(new io.sentry.hints.i_2(15), new FloatInterpolator(16));
        jsonObjectAdapter = adapter;
        adaptersByType.put(JSONObject.class, adapter);
        return adapter;
    }
}
