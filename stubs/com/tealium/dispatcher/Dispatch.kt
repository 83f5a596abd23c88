package com.tealium.dispatcher

/**
 * Stand-in for the Tealium SDK's tracked events (no registry serves it): an event or a screen
 * view, by name, with its data.
 */
interface Dispatch

class TealiumEvent(val eventName: String, val data: Map<String, Any>? = null) : Dispatch

class TealiumView(val viewName: String, val data: Map<String, Any>? = null) : Dispatch
