// Stands in for datatransport's TransportBackend.decorate, called by app/work/DeferredAction.kt run0.
package app.backends

import app.circle.PushFailureListener

interface DecoratingTransportBackend {
    fun decorate(event: PushFailureListener): Any?
}
