// Stand-in for an obfuscated SDK helper: c(n) gives the request code of the Facebook login
// activity (the SDK's 0xface offset).
package com.google.android.gms.common.api

object a_2 {
    fun c(offset: Int) = 0xface + offset - 1
}
