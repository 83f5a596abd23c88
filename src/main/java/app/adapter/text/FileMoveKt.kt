/*
 * Moves the file to toFile, overwriting any existing target, and returns true on success; an
 * IOException yields false instead of propagating.
 */
package app.adapter.text

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption

fun File.moveFile(toFile: File): Boolean {
    return try {
        Files.move(toPath(), toFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
        return true
    } catch (e: IOException) {
        false
    }
}
