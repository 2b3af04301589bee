/*
 * Serves several unrelated roles through four untyped slots, whose meaning depends on how the
 * instance was built. The storage/module constructor fills memoized lookups and providers for the
 * accessor methods. shared() makes a process-wide instance whose slots hold a lock, a main-thread
 * Handler, the current message record and the queued one; pause, resume, scheduleMessage,
 * postMessage and flushPending use these. The store/signature constructor makes an annotation
 * collector for flushCache and createCache. Most methods cast the slots to the types they expect,
 * so a method from another role throws ClassCastException.
 */
package component

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.os.Message
import annotations.AnnotationLoader
import annotations.MemberKey
import checks.NullChecks
import app.base.BaseActivity
import app.dispatch.Dispatcher
import app.storage.CircleDao
import app.ui.DialogHelper
import app.ui.PreferenceStore
import app.ui.ReminderUtils
import app.ui.SyncManager
import app.ui.UserSession
import app.version.AppVersion
import app.work.EventScheduler
import com.daltania.gratitudeplus.models.Affirmation
import classdata.ClassDataSource
import classdata.ClassInfo
import collect.AnnotationStorage
import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import descriptors.ClassLookup
import descriptors.ClassModel
import descriptors.LookupFunction
import descriptors.ModuleModel
import descriptors.SourceElement
import deserialized.ClassProto
import hooks.ClassSource
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import javax.inject.Provider
import messages.MessageCallback
import messages.MessageHolder
import messages.MessageRecord
import messages.MessageTarget
import names.ClassId
import storage.LockedStorage
import storage.MemoFunction
import storage.Storage
import supply.LazyValue

class AppComponent : Provider<Any>, ClassDataSource {

    @JvmField
    var slotC: Any? = null
    @JvmField
    var slotD: Any? = null
    @JvmField
    var slotE: Any? = null
    @JvmField
    var slotF: Any? = null


    constructor()

    constructor(
        storageManager: Storage,
        module: ModuleModel
    ) {
        // slotC and slotD hold memoized LookupFunction variants 1 and 0; loadClass later invokes
        // slotD.
        this.slotC = (storageManager as LockedStorage).memoize(LookupFunction(
            this,
            1
        ))
        this.slotD = storageManager.memoize(LookupFunction(
            this,
            0
        ))
        this.slotE = storageManager
        this.slotF = module
    }

    fun activity(): BaseActivity {
        // Each call asks the slotC provider again; nothing is cached here.
        return (this.slotC as Provider<*>).get() as BaseActivity
    }

    fun dialogHelper(): DialogHelper {
        return (this.slotF as Provider<*>).get() as DialogHelper
    }

    fun reminderScheduler(): ReminderUtils {
        // Reads through slotE as a nested AppComponent. Its slotD provider gives ReminderUtils,
        // its slotF the PreferenceStore and its slotE the UserSession below. A null result fails
        // checkNotNull with the message shown.
        val scheduler = ((this.slotE as AppComponent).slotD as Provider<*>).get() as ReminderUtils?
        NullChecks.checkNotNull(scheduler, "Cannot return null from a non-@Nullable component method")
        return scheduler!!
    }

    fun preferenceStore(): PreferenceStore {
        val store = ((this.slotE as AppComponent).slotF as Provider<*>).get() as PreferenceStore?
        NullChecks.checkNotNull(store, "Cannot return null from a non-@Nullable component method")
        return store!!
    }

    fun userSession(): UserSession {
        val session = ((this.slotE as AppComponent).slotE as Provider<*>).get() as UserSession?
        NullChecks.checkNotNull(session, "Cannot return null from a non-@Nullable component method")
        return session!!
    }

    /**
     * The aliases below delegate to the accessors above; the three Application-typed ones all
     * return the activity's Application.
     */
    fun reminderUtils(): ReminderUtils = reminderScheduler()

    fun preferences(): PreferenceStore = preferenceStore()

    fun dialogUtils(): DialogHelper = dialogHelper()

    fun dataSource(): UserSession = userSession()

    fun sessionStore(): UserSession = userSession()

    /**
     * Creates a new Affirmation on each call.
     */
    fun affirmationRepository(): Affirmation = Affirmation()

    fun application(): Application = activity().application

    fun applicationContext(): Context = activity().applicationContext

    fun injectStrings(): Resources = activity().resources

    fun requiredDependency(): Application = application()

    fun fragmentDependency(): Application = application()

    fun eventTracker(): Application = application()

    /**
     * Builds a new EventScheduler on every call from the four slots; slotE must be a LazyValue
     * here, and the others providers.
     */
    override fun get(): Any {
        val executor = (this.slotC as Provider<*>).get() as Executor
        val backends = (this.slotD as Provider<*>).get() as BackendRegistry
        val scheduler = (this.slotE as LazyValue<*>).get() as WorkScheduler
        val guard = (this.slotF as Provider<*>).get() as SynchronizationGuard
        return EventScheduler(
            executor,
            backends,
            scheduler,
            guard
        )
    }

    fun pause(
        target: MessageTarget?
    ) {
        // slotC is the lock object made by shared(); pause and resume change the current record
        // only while holding it.
        synchronized(this.slotC!!) {
            if (this.isCurrent(target)) {
                val record = this.slotE as MessageRecord
                // Pausing drops any pending timeout for the record so it cannot fire; a second
                // pause does nothing.
                if (!record.paused) {
                    record.paused = true
                    (this.slotD as Handler).removeCallbacksAndMessages(record)
                }
            }
        }
    }

    fun resume(
        target: MessageTarget?
    ) {
        synchronized(this.slotC!!) {
            if (this.isCurrent(target)) {
                val record = this.slotE as MessageRecord
                if (record.paused) {
                    // Resuming starts a fresh delay of the full duration, not the time left when
                    // paused.
                    record.paused = false
                    this.scheduleMessage(record)
                }
            }
        }
    }

    fun isCurrent(target: MessageTarget?): Boolean {
        val current = this.slotE as MessageRecord?
        return current !== null && target !== null && current.target.get() === target
    }

    companion object {

        @JvmStatic
        fun shared(): AppComponent {
            var x = instance
            if (x == null) {
                // Created on the first call and kept in instance: slotC becomes a plain lock
                // object and slotD a main-looper Handler whose callback is MessageCallback for
                // this instance.
                x = AppComponent()
                x.slotC = Any()
                x.slotD = Handler(Looper.getMainLooper(), MessageCallback(x))
                instance = x
            }
            return x
        }

        @JvmField
        var instance: AppComponent? = null
    }

    override fun findClassData(classId: ClassId): ClassInfo? {
        val slotC = this.slotC as LinkedHashMap<*, *>
        // Only classes present in the map produce data. ClassSource runs with the id before the
        // ClassInfo is built; other ids return null.
        val proto = slotC[classId] as ClassProto?
        if (proto !== null) {
            (this.slotF as ClassSource).invoke(classId)
            val source = SourceElement.NO_SOURCE
            // The info combines slotD as Dispatcher, the found proto, slotE as AppVersion and no
            // source element.
            return ClassInfo(
                this.slotD as Dispatcher,
                proto,
                this.slotE as AppVersion,
                source
            )
        }
        return null
    }

    fun loadClass(classId: ClassId, list: List<*>): ClassModel {
        // Invokes the memoized function in slotD with the id and list as key; a null result fails
        // the cast to ClassModel.
        return (this.slotD as MemoFunction<ClassLookup, ClassModel?>).invoke(ClassLookup(
            classId,
            list
        )) as ClassModel
    }

    fun postMessage(record: MessageRecord, event: Int): Boolean {
        // If the target still exists, the record's pending timeout is cancelled and
        // MessageHolder's handler gets what 1, the event as arg1 and the owner as obj. Otherwise
        // nothing is sent and the result is false.
        val target = record.target.get() as MessageTarget?
        if (target !== null) {
            (this.slotD as Handler).removeCallbacksAndMessages(record)
            val handler = MessageHolder.handler
            handler.sendMessage(handler.obtainMessage(1, event, 0, target.owner))
            return true
        }
        return false
    }

    fun flushPending() {
        // Promotes the queued record in slotF to current in slotE and sends what 0 with its owner.
        // If its target is gone, current is cleared instead. Nothing happens when no record is
        // queued.
        val next = this.slotF as MessageRecord?
        if (next !== null) {
            this.slotE = next
            this.slotF = null
            val target = next.target.get() as MessageTarget?
            if (target !== null) {
                val handler = MessageHolder.handler
                handler.sendMessage(handler.obtainMessage(0, target.owner))
            } else {
                this.slotE = null
            }
        }
    }

    fun scheduleMessage(record: MessageRecord) {
        // A duration of -2 means never schedule, -1 gives 1500 ms, and 0 or any other negative
        // gives 2750 ms. Positive values are used as milliseconds. For example, a duration of 0
        // becomes a 2750 ms delay.
        var each = record.duration
        if (each == -2) {
            return
        }
        if (each <= 0) {
            if (each == -1) {
                each = 1500
            } else {
                each = 2750
            }
        }
        val handler = this.slotD as Handler
        // Cancelling first keeps at most one pending message per record, so rescheduling restarts
        // the delay.
        handler.removeCallbacksAndMessages(record)
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), each.toLong())
    }

    fun syncer(): SyncManager {
        return (this.slotD as Provider<*>).get() as SyncManager
    }

    fun flushCache() {
        // The collected list is stored under the signature key only if it holds something, so an
        // empty collection leaves no entry.
        val slotD = this.slotD as ArrayList<*>
        if (!slotD.isEmpty()) {
            ((this.slotE as AnnotationStorage).entries as HashMap<Any?, Any?>)[this.slotC as MemberKey] = slotD
        }
    }

    fun createCache(type: Int, classId: ClassId, source: SourceElement): CircleDao {
        val signature = this.slotC as MemberKey
        // Each type gets its own key: signature S with type 2 becomes "S@2".
        val key = MemberKey(signature.signature + "@" + type)
        val slotF = this.slotF as AnnotationStorage
        // Gets or creates the list for that key in the store, so repeated calls with the same type
        // pass the same list to AnnotationLoader.
        var list = (slotF.entries as HashMap<Any?, Any?>)[key] as MutableList<Any?>?
        if (list == null) {
            list = ArrayList()
            (slotF.entries as HashMap<Any?, Any?>)[key] = list
        }
        return AnnotationLoader.loadAnnotation(slotF.loader as AnnotationLoader, classId, source, list)
    }

    constructor(
        store: AnnotationStorage,
        signature: MemberKey
    ) {
        // slotE and slotF both hold the store, slotC holds the member key, and slotD holds a new
        // list that flushCache writes back.
        this.slotF = store
        this.slotE = store
        this.slotC = signature
        this.slotD = ArrayList<Any?>()
    }
}
