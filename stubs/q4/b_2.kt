// Stands in for an obfuscated kotlinx-coroutines / kotlinx-coroutines-rx3 internal named by the
// library part of app/gratitude/loaders/CompositeTask.kt (subscribeTo, the Flow-to-Observable bridge);
// here the collect block and the RxCancellable around the coroutine.
package q4

class b_2(val flow: kotlinx.coroutines.flow.Flow<*>, val emitter: z2.a_2, val completion: Any?)

class a_2(val job: i4.j0_2) : io.reactivex.rxjava3.functions.Cancellable {
    override fun cancel() {}
}
