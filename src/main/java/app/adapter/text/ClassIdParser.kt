package app.adapter.text

import app.benefits.header.Helpers

/**
 * Class id construction helpers.
 */
object ClassIdParser {

    /** Create a class id from a top-level fully-qualified name */
    @JvmStatic
    fun `classIdOf`(topLevelFqName: Zd.c_2): Zd.b_2 {
        var parent: Zd.c_2 = topLevelFqName.e()
        // The class id is the parent package plus the short name of the given name.
        return Zd.b_2(parent, Helpers.requireNonNullResult(parent, "parent(...)", topLevelFqName, "shortName(...)"))
    }

    /** Parse a class id string of the form package/path/Name, dropping backticks */
    @JvmStatic
    fun `parseClassId`(string: String, isLocal: Boolean): Zd.b_2 {
        // Only text before the first backtick is searched for the slash, so slashes inside
        // backticked names stay part of the class name.
        var backtickIndex: Int = string.indexOf('`')
        if (backtickIndex == -1) {
            backtickIndex = string.length
        }
        var slashIndex: Int = string.lastIndexOf("/", backtickIndex)
        var pkgName: String
        var pkgNamePrefix: String = ""
        // Without a slash the package is empty and the whole string is the name; "a/b/C.D" gives
        // package "a.b" and name "C.D".
        if (slashIndex == -1) {
            pkgName = string
        } else {
            var packagePart: String = string.substring(0, slashIndex)
            pkgNamePrefix = packagePart.replace('/', '.')
            pkgName = string.substring(slashIndex + 1)
        }
        // Backticks are removed from the name only, never from the package.
        return Zd.b_2(Zd.c_2(pkgNamePrefix), Zd.c_2(pkgName.replace("`", "")), isLocal)
    }
}
