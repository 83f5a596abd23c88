/*
 * Adds fullName to UserContactData: name, one space, then lastName, rebuilt on each read.
 */
@file:JvmName("UserContactDataKt")

package au.com.valdevan.domain.model

val UserContactData.fullName
    get() = "$name $lastName"
