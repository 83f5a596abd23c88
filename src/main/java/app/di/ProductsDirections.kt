/*
 * Navigation action to the products screen that carries a single Mode under the "mode" key. Mode
 * is stored as Parcelable or Serializable depending on which it implements. Equality, hash and
 * text form all go by mode alone.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valdevan.R
import au.com.valdevan.features.products.Mode
import java.io.Serializable

public class ProductsDirections(
    public val mode: Mode,
) : NavDirections {
    override val actionId: Int = R.id.action_global_productsFragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            // A fresh Bundle is built on every read, so a caller can modify the one it gets
            // without affecting later reads.
            val result = Bundle()
            // Parcelable takes precedence. If Mode implements neither interface, every read of
            // arguments throws UnsupportedOperationException, although construction succeeds.
            if (Parcelable::class.java.isAssignableFrom(Mode::class.java)) {
                result.putParcelable("mode", this.mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Mode::class.java)) {
                result.putSerializable("mode", this.mode as Serializable)
            } else {
                throw UnsupportedOperationException(Mode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductsDirections) return false
        if (this.mode != other.mode) return false
        return true
    }

    override fun hashCode(): Int = this.mode.hashCode()

    override fun toString(): String = "ActionGlobalProductsFragment(mode=${this.mode})"
}
