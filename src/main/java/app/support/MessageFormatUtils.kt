/*
 * Two helpers live here. One merges the member scopes of several types into a single scope, using
 * a plain scope when there are fewer than two. The other fills %s placeholders in a template and
 * never fails on a bad argument: nulls become "null", a throwing toString() is logged and shown as
 * a marker, and surplus arguments are appended in brackets.
 */
package app.support

import app.scopes.ChainedScope
import app.scopes.EmptyScope
import app.scopes.MergedTypeScope
import app.scopes.TypeScope
import app.text.Concat
import app.typesystem.TypeModel
import app.ui2.ScopeLists
import java.util.logging.Level
import java.util.logging.Logger

fun mergeTypeScopes(message: String, types: Collection<TypeModel>): TypeScope {
    val scopeList = ScopeLists.toCompactList(types.map { it.memberScope() })
    // For example, no types gives EmptyScope, one type gives its own scope, and three types give a
    // ChainedScope labelled with message, which is then wrapped in MergedTypeScope.
    val chained: TypeScope = when (scopeList.itemCount) {
        0 -> EmptyScope
        1 -> scopeList[0]
        else -> ChainedScope(message, scopeList.toTypedArray())
    }
    if (scopeList.itemCount <= 1) {
        return chained
    }
    return MergedTypeScope(chained)
}

fun lenientFormat(template: String, vararg args: Any?): String {
    // Arguments are replaced in place by their string forms
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        // Each slot of the array is overwritten with text before formatting starts. A failing
        // toString() is logged as a warning, and the slot then gets a marker built from the class
        // name, identity hash and thrown exception type.
        values[index] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = androidx.lifecycle.m0_2.A(
                    arg.javaClass.name,
                    "@",
                    Integer.toHexString(System.identityHashCode(arg))
                )
                Logger.getLogger("com.google.common.base.Strings").logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for " + objectToString,
                    e
                )
                Concat.of("<", objectToString, " threw ", e.javaClass.name, ">")
            }
        }
    }

    var builderIndex = 0
    var templateStartIndex = 0
    var placeholderStartIndex: Int
    // The capacity guesses 16 characters per argument on top of the template.
    val builder = StringBuilder(template.length + 16 * args.size)

    // Placeholders are filled left to right until either the arguments or the %s markers run out.
    // For example, with template "a %s b %s" and the single argument 1, the result is "a 1 b %s".
    while (builderIndex < args.size
        && ("%s".length.let { placeholderStartIndex = template.indexOf("%s", templateStartIndex); placeholderStartIndex } != -1)) {
        builder.append(template, templateStartIndex, placeholderStartIndex).append(args[builderIndex++])
        templateStartIndex = placeholderStartIndex + "%s".length
    }

    builder.append(template, templateStartIndex, template.length)

    // Leftover arguments are listed after the text. For example, template "x=%s" with arguments 1,
    // 2, 3 gives "x=1 [2, 3]".
    if (builderIndex < args.size) {
        builder.append(" [").append(args[builderIndex++])

        while (builderIndex < args.size)
            builder.append(", ").append(args[builderIndex++])

        builder.append(']')
    }

    return builder.toString()
}
