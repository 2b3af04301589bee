/*
 * A metadata version whose compatibility depends on strictness. Version 1.0 is never compatible. A
 * strict version defers to isCompatible against 1.1.15, and a lenient one accepts major 1 with
 * minor at most 4; for example, 1.3 passes and 2.0 fails.
 */
package metadata.types

import app.dispatch.BinaryVersion

class MetadataVersion(versionArray: IntArray, val isStrict: Boolean) : BinaryVersion(*versionArray) {

    val isCompatibleWithCurrentCompilerVersion: Boolean
        get() {
            if (major == 1 && minor == 0) return false
            return if (isStrict) isCompatible(LATEST_MODEL) else major == 1 && minor <= 4
        }

    constructor(vararg numbers: Int) : this(numbers, false)

    companion object {
        val LATEST_MODEL = MetadataVersion(1, 1, 15)

        init {
            MetadataVersion()
        }
    }

}
