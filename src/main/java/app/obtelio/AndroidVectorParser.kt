/*
 * Reads float attributes for an XmlResourceParser, returning the array's value only when the
 * parser reports the named attribute and the default otherwise. Each read ORs the array's changing
 * configurations into config, and equality and hash cover both parser and config, so two wrappers
 * of one parser differ once their config bits do.
 */
package app.obtelio

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.tasks.AttributeChecks
import vector.FloatList

class AndroidVectorParser(val parser: XmlResourceParser) {
        val floats = FloatList().apply { values = FloatArray(64) }
        var config = 0

        fun getFloatAttribute(array: TypedArray, name: String, index: Int, defaultValue: Float): Float {
            val value = if (AttributeChecks.hasAttribute(parser, name)) array.getFloat(index, defaultValue) else defaultValue
            addConfigChanges(array.changingConfigurations)
            return value
        }

        fun addConfigChanges(changes: Int) {
            // Bits only accumulate: config 0x1 followed by changes 0x4 gives 0x5, and nothing here
            // clears them.
            this.config = this.config or changes
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            val that = other as AndroidVectorParser

            if (this.parser != that.parser) return false
            return this.config == that.config
        }

        override fun hashCode(): Int {
            var result = parser.hashCode()
            result = 31 * result + config
            return result
        }

        override fun toString(): String {
            return "AndroidVectorParser(xmlParser=" + parser + ", config=" + config + ")"
        }
    }
