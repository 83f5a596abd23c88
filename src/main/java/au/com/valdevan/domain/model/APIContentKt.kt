/*
 * Parses a JSON string into a list of Action values using a shared lenient Json instance. The
 * top-level value may be a single object or an array. Each element that fails to decode is logged
 * and dropped, so the rest of the list still parses.
 */
@file:JvmName("APIContentKt")

package au.com.valdevan.domain.model

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import timber.log.Timber

private val json =
    Json {
        configureJson()
    }

private fun JsonBuilder.configureJson() {
    ignoreUnknownKeys = true
    explicitNulls = false
    coerceInputValues = true
    isLenient = true
}

/** The content Json's configuration, as the compiled `Json { }` block hands it on. */
fun contentSerializer(builder: JsonBuilder) = builder.configureJson()

fun String.toActionList(): List<Action> {
    // Malformed JSON throws from this call to the caller, because only the per-action decode
    // failures are caught below.
    val rawJsonObject: JsonElement = json.decodeFromString(JsonElement.serializer(), this)
    val actions = mutableListOf<Action>()
    // A top-level primitive or null matches neither branch, so the result is an empty list.
    when (rawJsonObject) {
        is JsonObject -> {
            toActionOrNull(rawJsonObject)?.let { action ->
                actions.add(action)
            }
        }

        is JsonArray -> {
            actions.addAll(rawJsonObject.mapNotNull { elem -> toActionOrNull(elem) })
        }

        else -> {}
    }
    return actions.toList()
}

private fun toActionOrNull(element: JsonElement) =
    try {
        json.decodeFromJsonElement(Action.serializer(), element)
    } catch (ex: Exception) {
        Timber.e(ex, "Failed to parse action")
        null
    }
