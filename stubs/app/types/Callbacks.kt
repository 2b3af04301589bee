// Stand-ins for the function types library branches name: WorkManager's enqueue callback (Callback0,
// app/ui/SingleButtonDialogTask.kt kind 1), RevenueCat's identifiers completion (Callback2,
// app/work/DeferredAction.kt kind 2), and the Play Billing connection RevenueCat wraps (StoreConnection,
// app/gratitude/loaders/ActionRunnable.kt kind 17).
package app.types

typealias Callback0 = () -> Unit

typealias Callback2 = (Any?) -> Unit

class StoreConnection
