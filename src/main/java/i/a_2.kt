package i

/** The code's short name for RxJavaPlugins (RxJava 3): M(e) is onError(e). */
object a_2 {
    @JvmStatic fun M(error: Throwable) = plugins.ErrorReporter.report(error)
}
