/*
 * ReadOnlyProviderMap exposes a provider HashMap through the read-only Map interface, which
 * ComponentGraph merges.
 */
package app.di2

import java.util.HashMap

class ReadOnlyProviderMap(val providers: HashMap<Class<*>, Provider2>): Map<Class<*>, Provider2> by providers
