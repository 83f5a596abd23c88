package descriptors.visibility

import visibilities.DeclarationVisibility
import visibilities.PrivateToThisVisibility
import visibilities.PrivateVisibility
import visibilities.ProtectedVisibility

public object PackageVisibility : DeclarationVisibility("package", false) {
    override fun compareWith(visibility: DeclarationVisibility): Int? {
        return when {
            this === visibility -> 0
            // Wider than only the two private visibilities; everything else, including internal,
            // ranks as wider than package.
            visibility === PrivateVisibility || visibility === PrivateToThisVisibility -> 1
            else -> -1
        }
    }
    override val displayName: String get() = "public/*package*/"
    override fun normalize(): DeclarationVisibility = ProtectedVisibility
}
