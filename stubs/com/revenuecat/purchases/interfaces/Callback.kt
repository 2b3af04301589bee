// Plain stand-in for RevenueCat's Callback (see com/revenuecat/purchases/RevenueCat.kt).
package com.revenuecat.purchases.interfaces

interface Callback<T> {
    fun onReceived(result: T)
}
