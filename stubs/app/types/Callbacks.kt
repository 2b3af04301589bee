// Stand-ins for the types RevenueCat's library branches name: the identifiers completion (Callback2,
// app/work/DeferredAction.kt kind 2), and the Play Billing connection RevenueCat wraps (StoreConnection,
// app/gratitude/loaders/ActionRunnable.kt kind 17).
package app.types

typealias Callback2 = (Any?) -> Unit

class StoreConnection
