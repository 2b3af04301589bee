// Stands in for an obfuscated kotlinx-coroutines / kotlinx-coroutines-rx3 internal named by the
// library part of app/gratitude/loaders/CompositeTask.kt (subscribeTo, the Flow-to-Observable bridge);
// here Flow.
package l4

interface h_2
