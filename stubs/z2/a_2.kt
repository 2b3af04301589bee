// Stands in for an obfuscated RxJava 3 name used by the library part of
// app/gratitude/loaders/CompositeTask.kt (subscribeTo); here ObservableCreate's emitter, an AtomicReference to its Disposable.
package z2

import java.util.concurrent.atomic.AtomicReference

abstract class a_2 : AtomicReference<io.reactivex.rxjava3.disposables.Disposable?>()
