package app.work

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View.MeasureSpec
import androidx.core.content.FileProvider
import app.tasks.GuardedTask
import app.types.Callback2
import app.ui.handlers.ActionDispatcher
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.rafakob.drawme.DrawMeLinearLayout
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** A Runnable for several deferred actions: kind picks the body of run(), and target, source and
 *  extra carry the captured values. */
class DeferredAction(
    private val target: Any?,
    private val source: Any?,
    private val kind: Int,
    private val extra: Any?,
) : Runnable {

    /** Told by run0 how scheduling ended: null on success, else the error. */
    private var callback: TransportScheduleCallback? = null

    /**
     * Builds a kind 0 action that runs run0 with the scheduler, context, callback and event.
     */
    constructor(
        scheduler: EventScheduler,
        transportContext: TransportContext,
        callback: TransportScheduleCallback,
        event: EventInternal,
    ) : this(scheduler, transportContext, 0, event) {
        this.callback = callback
    }

    /**
     * Any kind outside 0..2 does nothing: the Room query-logging and WorkManager steps those kinds
     * ran call library internals that are not reachable from here.
     */
    override fun run() {
        when (this.kind) {
            0 -> run0()
            1 -> run1()
            2 -> run2()
        }
    }

    /** Hands the event to the registered transport; with no transport registered it only logs a warning. */
    private fun run0() {
        val transportContext = source as TransportContext
        val backendName = transportContext.backendName
        val paymentManager = extra as EventInternal
        val scheduler = target as EventScheduler
        val logger = EventScheduler.logger
        try {
            val transportFactory = scheduler.backendRegistry.get(backendName)
            if (transportFactory == null) {
                val errorMessage = "Transport backend '$backendName' is not registered"
                logger.warning(errorMessage)
                callback?.onSchedule(IllegalArgumentException(errorMessage))
            } else {
                val transport = transportFactory.decorate(paymentManager)
                val eventStore = scheduler.guard
                val task = GuardedTask(scheduler, transportContext, 1, transport)
                eventStore.runCriticalSection(task)
                callback?.onSchedule(null)
            }
        } catch (e: Exception) {
            // Exceptions from the lookup, decoration or execution are logged and handed to the
            // callback; the event is dropped.
            logger.warning("Error scheduling event ${e.message}")
            callback?.onSchedule(e)
        }
    }

    /** Draws the layout into a PNG in the cache and hands its content URI (or null on failure) to the callback. */
    private fun run1() {
        val context = source as Context
        val layout = target as DrawMeLinearLayout
        // The view is re-measured at its current
        // measured size, so it must already have been laid out once. Otherwise both sizes are 0
        // and the check below throws.
        layout.measure(MeasureSpec.makeMeasureSpec(layout.measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(layout.measuredHeight, MeasureSpec.EXACTLY))
        layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
        // Checked before createBitmap, which rejects zero dimensions with its own
        // IllegalArgumentException.
        if (layout.measuredWidth == 0 || layout.measuredHeight == 0) { // "View has zero width or height"
            throw IllegalStateException("View has zero width or height")
        }
        val bitmap = Bitmap.createBitmap(layout.measuredWidth, layout.measuredHeight, Bitmap.Config.ARGB_8888)
        val comp = Canvas(bitmap)
        // The white fill keeps transparent parts of the layout from coming out transparent in the
        // PNG.
        comp.drawColor(Color.WHITE)
        layout.draw(comp)

        val imagePath = File(context.cacheDir, "images")

        var uri: Uri? = null
        try {
            imagePath.mkdirs() // Does not throw when the folder exists
            // The file name is fixed, so each call overwrites the previous image, including behind
            // URIs handed out earlier.
            val file = File(imagePath, "shared_image.png")
            
            FileOutputStream(file).use { fOut ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            }
            
            // The authority must match a FileProvider declared as packageName + ".fileprovider".
            // Otherwise getUriForFile throws IllegalArgumentException, which is not an IOException
            // and propagates.
            val authority = context.packageName + ".fileprovider"
            uri = FileProvider.getUriForFile(context, authority, file)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // The dispatcher receives null when writing the file failed.
        val dispatcher = extra as ActionDispatcher
        dispatcher.invoke(uri)
    }

    private fun run2() {
        val callback = extra as Callback2
        GoogleDeviceIdentifiersFetcher.a(target as GoogleDeviceIdentifiersFetcher, source as Application, callback)
    }
}
