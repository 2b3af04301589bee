// Plain stand-ins for RevenueCat's diagnostics tracker and entry (see com/revenuecat/purchases/RevenueCat.kt);
// nothing is tracked.
package com.revenuecat.purchases.common.diagnostics

class DiagnosticsEntry

class DiagnosticsTracker {
    companion object {
        @JvmStatic
        fun a(tracker: DiagnosticsTracker, entry: DiagnosticsEntry) {}
    }
}
