package disposables

/** Disposes an RxJava subscription (RxJava 2 or 3, whichever the presenter keeps). */
object DisposableUtils {
    @JvmStatic fun dispose(disposable: io.reactivex.rxjava3.disposables.Disposable) = disposable.dispose()
    @JvmStatic fun dispose(disposable: io.reactivex.disposables.Disposable) = disposable.dispose()
}
