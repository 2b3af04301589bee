package schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** RxJava 3's io scheduler under the names the code reads. */
object AppSchedulers {
    @JvmField val io: Scheduler = Schedulers.io()
    @JvmField val background: Scheduler = io
}
