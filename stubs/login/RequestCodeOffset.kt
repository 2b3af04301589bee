// Stand-in for the Facebook SDK's CallbackManagerImpl.RequestCodeOffset: the request code an SDK
// activity is started with, from the SDK's 0xface base (offset 1, the login activity, is 0xface).
package login

object RequestCodeOffset {
    /**
     * The base is fixed here; the SDK adds the offset to FacebookSdk's configurable callback
     * request code offset.
     */
    fun toRequestCode(offset: Int) = 0xface + offset - 1
}
