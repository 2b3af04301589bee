package d2

/** The code's short name for RxAndroid 3's AndroidSchedulers: a() is mainThread(). */
object b_2 {
    @JvmStatic fun a(): io.reactivex.rxjava3.core.Scheduler = mainthread.MainScheduler.mainThread()
}
