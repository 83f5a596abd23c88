/*
 * The fund's server replacement (see FundServer): the member's devices for push notifications
 * (PushNotificationApi: registerDevice and deregisterDevice, each posting a PushNotificationDeviceRequest,
 * answered {"data": {"deviceRegistered": true}} and {"data": {"deviceDeregistered": true}}), kept by
 * device token in the data file's "push" -> "devices"; a device deregistered is no longer there. The
 * capabilities' notifications endpoints register_device and deregister_device name these paths.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object PushPart : Part {

    const val REGISTER = "/push/v1/devices"
    const val DEREGISTER = "/push/v1/devices/deregister"

    override val routes = listOf(
        Route("POST", REGISTER) { call ->
            val device = call.json().jsonObject
            val token = device.token() ?: return@Route Answer.error(400, "no deviceToken posted")
            call.server.update { data -> data.withDevices(data.devices().filter { it.token() != token } + device) }
            Answer.data(buildJsonObject { put("deviceRegistered", true) })
        },
        Route("POST", DEREGISTER) { call ->
            val token = call.json().jsonObject.token() ?: return@Route Answer.error(400, "no deviceToken posted")
            call.server.update { data -> data.withDevices(data.devices().filter { it.token() != token }) }
            Answer.data(buildJsonObject { put("deviceDeregistered", true) })
        },
    )

    /** The devices registered for the member's push notifications. */
    fun JsonObject.devices(): List<JsonObject> = (section("push")?.get("devices") as? JsonArray)?.map { it.jsonObject } ?: emptyList()

    private fun JsonObject.token(): String? = this["deviceToken"]?.jsonPrimitive?.contentOrNull

    private fun JsonObject.withDevices(devices: List<JsonObject>) =
        JsonObject(this + ("push" to buildJsonObject { put("devices", JsonArray(devices)) }))
}
