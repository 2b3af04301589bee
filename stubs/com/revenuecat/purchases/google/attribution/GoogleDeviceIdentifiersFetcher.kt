// Plain stand-in for RevenueCat's device-identifier fetcher (see com/revenuecat/purchases/RevenueCat.kt);
// the completion gets an empty map, no identifier is read.
package com.revenuecat.purchases.google.attribution

import android.app.Application
import app.types.Callback2

class GoogleDeviceIdentifiersFetcher {
    companion object {
        @JvmStatic
        fun a(fetcher: GoogleDeviceIdentifiersFetcher, application: Application, completion: Callback2) {
            completion(emptyMap<String, String?>())
        }
    }
}
