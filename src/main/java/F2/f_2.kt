package F2

/** The code's short name for RxJava 3's Schedulers: b is io(). */
object f_2 {
    @JvmField val b: io.reactivex.rxjava3.core.Scheduler = schedulers.AppSchedulers.io
}
