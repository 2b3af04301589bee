/*
 * Declares a BinaryVersion subtype whose CURRENT_VERSION is built from 1, 0, 7.
 */
package app.version

import app.dispatch.BinaryVersion

class AppVersion(vararg numbers: Int) : BinaryVersion(*numbers) {
  companion object {
    @JvmField
    val CURRENT_VERSION = AppVersion(1, 0, 7)

    init {
      AppVersion()
    }
  }
}
