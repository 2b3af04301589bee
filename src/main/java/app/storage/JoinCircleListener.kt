/*
 * Handles the result of a Firebase database read when a user tries to join a circle by code.
 * onDataChange looks through the children for the first Circle whose circleCode equals the stored
 * code and gives it the child's key as id. It then runs a database call on an I/O thread and
 * passes the result to a JoinCircleHandler on the main thread. If nothing matches, or the read is
 * cancelled, the not-found error is shown. Other constructors reuse the three Any? fields for
 * unrelated values: a classifier with its arguments, an event logger setup, and styled calendar
 * attributes.
 */
package app.storage

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import affirmations.CallbackAdapter
import app.circle.CircleJoinController
import app.circle.JoinCircleHandler
import logging.Logger
import app.reactive.DatabaseCallable
import presentation.FunctionAdapter
import app.reactive.ResultFunction
import app.binding.FragmentCircleJoinBinding
import com.google.android.material.datepicker.c
import com.google.android.material.datepicker.MaterialCalendar
import com.google.android.material.resources.MaterialAttributes
import com.google.android.material.resources.MaterialResources
import com.google.android.material.R as MaterialR
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.Circle
import com.google.gson.Gson
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import observers.SuccessObserver
import descriptors.ClassifierDescriptor
import events.AppEventsWrapper
import events.EventLogger

class JoinCircleListener : ValueEventListener {
    /**
     * onDataChange and onCancelled cast presenter to CircleJoinController and view to
     * FragmentCircleJoinBinding, so only the three-argument constructor's values suit them.
     */
    @JvmField var circleCode: Any? = null
    @JvmField var presenter: Any? = null
    @JvmField var view: Any? = null

    constructor(presenter: Any?, view : Any?, circleCode : Any?) {
        this.presenter = presenter
        this.view = view
        this.circleCode = circleCode
    }

    /**
     * All three fields stay null.
     */
    constructor()

    constructor(classifierDescriptor: ClassifierDescriptor, arguments: List<*>, outerType: JoinCircleListener?) {
        this.presenter = classifierDescriptor
        this.view = arguments
        this.circleCode = outerType
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // Checks to see for any circle codes that match the one input by user
        var placeholderCircle: Circle? = null
        var foundMatchingCircle = false
        var circleKey : DataSnapshot?= null
        for (d in snapshot.children) {
            val circle = d.getValue(Circle::class.java)
            if (circle != null) {
                // A null code never matches, even when the stored code is also null.
                if (circle.circleCode != null && circle.circleCode == circleCode) {
                    // copy sets id to the child's key, so the local Circle carries the node's key.
                    placeholderCircle = circle.copy(id = d.key!!)
                    foundMatchingCircle = true
                    circleKey = d
                }
            }
            // The search stops at the first match, and any later circles with the same code are
            // ignored.
            if (foundMatchingCircle) {
                break
            }
        }

        val view = this.view as FragmentCircleJoinBinding
        val presenter = this.presenter as CircleJoinController
        if (foundMatchingCircle) {
            // circleKey is set together with foundMatchingCircle, so this holds whenever a match
            // was found.
            if (circleKey != null) {
                Logger.d("circle to join: ${Gson().toJson(placeholderCircle)}")
                val db = AppDatabaseProvider[presenter.view.context]
                val circles: Single<*> = Single.fromCallable(DatabaseCallable(db, 1))
                val scheduler = Schedulers.io()
                // The callable runs on the I/O scheduler, and results are observed on the main
                // thread, where the handler can touch the view binding.
                circles.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
                    .flatMap(FunctionAdapter(1, ResultFunction(0)))
                    .subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SuccessObserver(CallbackAdapter(13, JoinCircleHandler(placeholderCircle, presenter, view, circleKey))))
            }
        } else {
            // No child had the code, which includes an empty snapshot with no children.
            presenter.showError(view, R.string.join_circle_not_found_title, R.string.join_circle_not_found_msg)
        }
    }

    /**
     * A failed or refused read shows the same not-found message as a missing code.
     */
    override fun onCancelled(databaseError: DatabaseError) {
        (this.presenter as CircleJoinController).showError(view as FragmentCircleJoinBinding, R.string.join_circle_not_found_title, R.string.join_circle_not_found_msg)
    }

    companion object {
        @JvmStatic
        fun createLogBundle(value: String?): Bundle {
            // The current time in milliseconds and the given id are stored, and the id may be
            // null. Every other key is filled with an empty string.
            val bundle = Bundle()
            bundle.putLong("1_timestamp_ms", System.currentTimeMillis())
            bundle.putString("0_auth_logger_id", value)
            bundle.putString("3_method", "")
            bundle.putString("2_result", "")
            bundle.putString("5_error_message", "")
            bundle.putString("4_error_code", "")
            bundle.putString("6_extras", "")
            return bundle
        }
    }

    constructor(context: Context, applicationId: String) {
        // In this form view holds the application id, and presenter holds an AppEventsWrapper
        // whose logger is an EventLogger for that id.
        this.view = applicationId
        val logger = AppEventsWrapper()
        logger.logger = EventLogger(context, applicationId)
        this.presenter = logger
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                // circleCode gets the versionName of a fixed package name. If that package is not
                // installed, the exception is swallowed and circleCode stays null.
                val packageInfo = packageManager.getPackageInfo("com.facebook.katana", 0)
                this.circleCode = packageInfo?.versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
    }

    constructor(context: Context) {
        // The attributes come from the style resolved for materialCalendarStyle, and
        // resolveOrThrow throws if the theme does not define it.
        val attrs = context.obtainStyledAttributes(
            MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle, MaterialCalendar::class.java.canonicalName), MaterialR.styleable.MaterialCalendar)
        c.a(context, attrs.getResourceId(3, 0))
        // Only the results for indexes 1, 8 and 9 are kept, in circleCode, presenter and view.
        this.circleCode = c.a(context, attrs.getResourceId(1, 0))
        c.a(context, attrs.getResourceId(2, 0))
        c.a(context, attrs.getResourceId(4, 0))
        // If the color at index 6 is missing, a ColorStateList of color 0 is used instead.
        val startColor = MaterialResources.getColorStateList(context, attrs, 6) ?: ColorStateList.valueOf(0)
        this.presenter = c.a(context, attrs.getResourceId(8, 0))
        c.a(context, attrs.getResourceId(7, 0))
        this.view = c.a(context, attrs.getResourceId(9, 0))
        val paint = Paint()
        paint.color = startColor.defaultColor
        // recycle comes after every attribute read, because the TypedArray must not be read after
        // it.
        attrs.recycle()
    }
}
