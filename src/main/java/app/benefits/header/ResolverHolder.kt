package app.benefits.header

import android.content.ContentResolver
import android.content.pm.PackageManager

/**
 * Groups the content resolver and package manager as one dependency.
 */
class ResolverHolder(val contentResolver: ContentResolver, val packageManager: PackageManager)
