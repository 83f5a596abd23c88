// Stand-in for androidx.security.crypto (security-crypto), which no reachable registry serves:
// this host has no Android key store, so the key is only a marker. Called members only.
package androidx.security.crypto

import android.content.Context

class MasterKey private constructor(val keyScheme: KeyScheme?) {
    enum class KeyScheme { AES256_GCM }

    class Builder(context: Context) {
        private var keyScheme: KeyScheme? = null

        fun setKeyScheme(keyScheme: KeyScheme): Builder = apply { this.keyScheme = keyScheme }

        fun build(): MasterKey = MasterKey(keyScheme)
    }
}
