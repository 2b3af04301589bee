package plugins

import io.reactivex.rxjava3.plugins.RxJavaPlugins

/** RxJava 3's global error handler: report(e) is RxJavaPlugins.onError(e). */
object ErrorReporter {
    @JvmStatic fun report(error: Throwable) = RxJavaPlugins.onError(error)
}
