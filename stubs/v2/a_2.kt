// Stands in for an obfuscated RxJava 3 name used by the library part of
// app/gratitude/loaders/CompositeTask.kt (subscribeTo); here RxJava 3's own Disposable.
package v2

typealias a_2 = io.reactivex.rxjava3.disposables.Disposable
