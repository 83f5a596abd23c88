package app.ui2

import okio.FileSystem
import okio.Path
import java.io.FileNotFoundException
import java.io.IOException

internal abstract class RecursiveDeleter {
    abstract fun label(): String

    companion object {
        /**
         * Deletes everything below [root], leaving [root] itself in place.
         * All children are attempted; the first failure is rethrown at the end.
         */
        @JvmStatic
        fun deleteRecursively(fileSystem: FileSystem, root: Path) {
            val children = try {
                fileSystem.list(root)
            } catch (e: FileNotFoundException) {
                // Nothing to delete when the directory does not exist.
                return
            }

            var firstError: IOException? = null
            for (child in children) {
                try {
                    // A directory's children are deleted before the directory itself. An error
                    // reading metadata counts as a failure for that child.
                    if (fileSystem.metadata(child).isDirectory) {
                        deleteRecursively(fileSystem, child)
                    }
                    fileSystem.delete(child)
                } catch (e: IOException) {
                    // Later errors are dropped and the loop continues, so one failure does not
                    // stop the remaining deletes.
                    if (firstError == null) firstError = e
                }
            }
            if (firstError != null) throw firstError
        }
    }
}
