// Stands in for datatransport's SynchronizationGuard as component/AppComponent's get() takes it.
package sync

interface SyncGuard
