// Stand-in for androidx.security.crypto's EncryptedFile (see MasterKey.kt): with no key store on
// this host it writes and reads the bytes as they are, keeping the library's file rules (a new
// file for each write; reading a missing file throws FileNotFoundException).
package androidx.security.crypto

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class EncryptedFile private constructor(private val file: File) {
    enum class FileEncryptionScheme { AES256_GCM_HKDF_4KB }

    fun openFileOutput(): FileOutputStream {
        if (file.exists()) throw IOException("output file already exists, please use a new file: " + file.name)
        return FileOutputStream(file)
    }

    fun openFileInput(): FileInputStream {
        if (!file.exists()) throw FileNotFoundException("file doesn't exist: " + file.name)
        return FileInputStream(file)
    }

    class Builder(context: Context, private val file: File, masterKey: MasterKey, scheme: FileEncryptionScheme) {
        fun build(): EncryptedFile = EncryptedFile(file)
    }
}
