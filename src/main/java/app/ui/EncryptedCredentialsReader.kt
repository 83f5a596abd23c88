/*
 * Decrypts one fixed file under filesDir and returns its whole plaintext as bytes. The file is
 * read with an AES256-GCM master key and the streaming AES256-GCM-HKDF scheme from Jetpack
 * Security.
 */
package app.ui

import android.app.Application
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException

class EncryptedCredentialsReader(
    val context: Application,
    val filesDir: File
) {

    @Throws(IOException::class, GeneralSecurityException::class)
    fun readCredentials(): ByteArray {
        // The master key is looked up on every call; build() creates it on first use and reuses it
        // after that.
        val keyBuilder = MasterKey.Builder(context)
        keyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        val masterKey = keyBuilder.build()

        // Decryption only succeeds for a file written with this same master key and scheme.
        val encryptedFile = EncryptedFile.Builder(
            context,
            File(filesDir, "autho_credentials.txt"),
            masterKey,
            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        ).build()

        // A missing file throws FileNotFoundException. The whole decrypted content is buffered in
        // memory before it is returned.
        return encryptedFile.openFileInput().use { it.readBytes() }
    }
}
