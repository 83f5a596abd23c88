/*
 * Protected-and-package visibility compares equal to itself, higher than private and
 * private-to-this, and lower than any other visibility except internal; it displays with a
 * protected prefix and normalizes to protected.
 */
package descriptors.visibility

import visibilities.DeclarationVisibility
import visibilities.InternalVisibility
import visibilities.PrivateToThisVisibility
import visibilities.PrivateVisibility
import visibilities.ProtectedVisibility

public object ProtectedAndPackageVisibility : DeclarationVisibility("protected_and_package", true) {
    override fun compareWith(visibility: DeclarationVisibility): Int? {
        when {
            this.equals(visibility) -> return 0
            // A null result means this visibility and internal have no ordering.
            visibility === InternalVisibility -> return null
            visibility === PrivateVisibility || visibility === PrivateToThisVisibility -> return 1
            else -> return -1
        }
    }

    override val displayName: String get() = "protected/*protected and package*/"

    override fun normalize(): DeclarationVisibility {
        return ProtectedVisibility
    }
}
