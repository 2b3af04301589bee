// Stand-in for the Facebook SDK's CallbackManagerImpl: result callbacks by request code, per
// instance and shared (static).
package callback

class CallbackRegistry {
    var callbacks: HashMap<Int, Any> = HashMap()

    companion object {
        @JvmField
        val staticCallbacks = HashMap<Int, Any>()
    }
}
