package mainthread

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** RxAndroid 3's main-thread scheduler under the names the code calls. */
object MainScheduler {
    @JvmStatic fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
    @JvmStatic fun get(): Scheduler = mainThread()
    @JvmStatic fun instance(): Scheduler = mainThread()
}
