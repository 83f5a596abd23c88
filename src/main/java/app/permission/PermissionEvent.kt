package app.permission

/** A one-off event of the permission screen, as PermissionState names it. */
interface PermissionEvent
