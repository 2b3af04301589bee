// Stands in for datatransport's EventInternal, as app/work/DeferredAction.kt's kind 0 carries it.
package app.circle

class PushFailureListener
