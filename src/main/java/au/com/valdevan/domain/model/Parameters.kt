package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

/**
 * Serializable structure representing a generic map of properties with values.
 * Keys and values are represented as Strings and Any? respectively
 */

typealias Parameters = Map<String, @Serializable(with = ParameterValueSerializer::class) Any?>
