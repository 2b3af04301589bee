// Stands in for the Facebook SDK's Validate.sdkInitialized, called by app/discovery/NsdHelper.java
// (the SDK's device-request NSD helper). The stand-in SDK needs no initializing.
package app.runtime

object RuntimeState {
    @JvmStatic
    fun ensureReady() {}
}
