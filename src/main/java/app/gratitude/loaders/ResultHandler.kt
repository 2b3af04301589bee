/*
 * Gathers single-method callbacks from WorkManager, the data transport runtime, Firebase, billing
 * and RxJava into one class, with kind choosing what some methods do. A number can mean different
 * things in different methods: in apply, kind 5 decodes a Cursor, while in onSuccess it re-enables
 * a CommunityNotePresenter's note bar. Methods that read kind cast their input or owner with as,
 * so a kind paired with input of another type throws ClassCastException.
 */
package app.gratitude.loaders

import android.content.Context
import android.database.Cursor
import android.util.Base64
import androidx.arch.core.util.Function
import androidx.work.impl.model.WorkSpec
import logging.Logger
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.database.collection.ImmutableSortedMap
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.revenuecat.purchases.PurchasesOrchestrator
import io.reactivex.rxjava3.functions.Consumer
import eventstore.EventStoreFunction

/**
 * Callback whose [kind] selects which of its behaviours runs.
 */
class ResultHandler(
    val kind: Int
) : OnFailureListener, Consumer<Any?>, OnSuccessListener<Void?>, EventStoreFunction<Any?, Any?>, Function<Any?, Any?>,
    LibraryVersionComponent.VersionExtractor<Context>, ImmutableSortedMap.Builder.KeyTranslator<Any?, Any?>,
    PurchasesUpdatedListener {

    constructor(kind: Int, callback: (Any?) -> Any?) : this(kind)

    /**
     * Null unless the owner constructor set it; only onSuccess reads it.
     */
    private var owner: Any? = null

    /** Kind 5: a sent note; owner is the CommunityNotePresenter whose note bar sent it. */
    constructor(owner: Any?, kind: Int) : this(kind) {
        this.owner = owner
    }

    override fun accept(p0: Any?) {
    }

    override fun apply(input: Any?): Any? {
        // Kinds other than 5 and 6 return the input as a Long, with null becoming 0L; input of any
        // other type throws ClassCastException.
        return when (kind) {
            5 -> {
                // Reads from the cursor's current position onward. Each row becomes one
                // TransportContext, and no rows give an empty list.
                val result = input as Cursor
                val contexts = ArrayList<Any>()
                while (result.moveToNext()) {
                    val backendName: String =
                        result.getString(1) ?: throw NullPointerException("Null backendName")
                    val priority: Priority = PriorityMapping.valueOf(result.getInt(2))
                    // Column 3 is optional Base64 text. Flag 0 is Base64.DEFAULT, and a null value
                    // stays null.
                    val extrasEncoded: String? = result.getString(3)
                    val extras: ByteArray? =
                        if (extrasEncoded == null) null else Base64.decode(extrasEncoded, 0)
                    contexts.add(
                        TransportContext.builder()
                            .setBackendName(backendName)
                            .setExtras(extras)
                            .setPriority(priority)
                            .build()
                    )
                }
                contexts
            }
            // Kind 6 hands the WorkInfoPojo rows to WorkManager's mapper.
            6 -> WorkSpec.WORK_INFO_MAPPER.apply(input as List<WorkSpec.WorkInfoPojo>)
            else -> input as Long? ?: 0L
        }
    }

    /**
     * Kinds 8, 9 and 10 each pick their own extractor. Any other kind uses targetSdkVersion.
     */
    override fun extract(context: Context): String {
        return when (kind) {
            8 -> FirebaseCommonRegistrar.deviceFormFactor(context)
            9 -> FirebaseCommonRegistrar.minSdkVersion(context)
            10 -> FirebaseCommonRegistrar.installer(context)
            else -> FirebaseCommonRegistrar.targetSdkVersion(context)
        }
    }

    override fun onFailure(e: Exception) {
        // Logs only the exception's message; the failure goes no further.
        Logger.error("Failed: %s", e.message)
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        list: MutableList<Purchase>?
    ) {
        val companion: PurchasesOrchestrator.Companion? = null
        companion!!.a(billingResult, list)
    }

    override fun onSuccess(result: Void?) {
        // Kind 5: the note bar takes input again, and the keyboard goes (and the bar with it).
        if (kind == 5) (owner as CommunityNotePresenter).apply { setInputEnabled(true); hideKeyboard() }
    }

    override fun translate(input: Any?): Any? {
        // Keys pass through unchanged via the builder's identity translator.
        return ImmutableSortedMap.Builder.identity(input)
    }
}
