package app.ui

import android.app.Application
import app.auth0.IncludedLayouts
import app.support.SecureFiles
import cipher.StreamDecryptor
import crypto.FileBuilder
import crypto.FileInput
import crypto.FileScheme
import crypto.KeyScheme
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException

class EncryptedCredentialsReader(
    private val context: Application,
    private val fileDir: File
) {

    @Throws(IOException::class, GeneralSecurityException::class)
    fun readCredentials(): ByteArray {
        val keyBuilder = IncludedLayouts(context)
        keyBuilder.setKeyScheme(KeyScheme.AES256_GCM)
        val masterKey = keyBuilder.build()

        val encryptedFile = FileBuilder(
            context,
            File(fileDir, "autho_credentials.txt"),
            masterKey,
            FileScheme.AES256_GCM_HKDF_4KB
        ).build()

        val file = encryptedFile.first as File
        if (!file.exists()) {
            throw FileNotFoundException("file doesn't exist: ${file.name}")
        }

        val fileinput = SecureFiles.withIntegrity(file, FileInputStream(file))

        // The file name's UTF-8 bytes go to decrypt, so they must match those used when the file
        // was encrypted.
        val decryptableStream = (encryptedFile.second as StreamDecryptor).decrypt(
            fileinput,
            file.name.toByteArray(StandardCharsets.UTF_8)
        )

        val encryptedFdInput = FileInput(fileinput.fd, decryptableStream)
        val returnBytes = ByteArrayOutputStream()
        // The whole decrypted content is buffered in memory before it is returned.
        encryptedFdInput.input.copyTo(returnBytes)

        return returnBytes.toByteArray()
    }
}
