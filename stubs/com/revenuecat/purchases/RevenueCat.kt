// Plain stand-ins for the RevenueCat SDK internals the library branches name
// (app/gratitude/loaders/ActionRunnable.kt kinds 17-18, ResultHandler.onPurchasesUpdated,
// app/work/DeferredAction.kt kind 2). No purchase service: nothing here grants or checks premium.
package com.revenuecat.purchases

import app.types.StoreConnection
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.interfaces.Callback

class PurchasesOrchestrator {
    companion object {
        fun a(billingResult: BillingResult, purchases: List<Purchase>?) {}
    }
}

class `PurchasesOrchestrator$Companion$canMakePayments$2$1` {
    companion object {
        @JvmStatic
        fun a(connection: StoreConnection, callback: Callback<*>) {}
    }
}
