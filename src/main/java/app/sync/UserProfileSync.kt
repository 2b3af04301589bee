/*
 * One class implements several unrelated callback and provider interfaces, keeping its
 * collaborators in three untyped fields (target, source, state) whose meaning depends on which
 * constructor built the instance. Each method casts those fields to the types it expects, so it
 * works only on an instance made by the matching constructor and throws ClassCastException
 * otherwise. The visitor methods gather values into the list in target, and attachParameter stores
 * them in the dao's map. The login callbacks finish an auth flow, and updateProfile swaps, caches
 * and broadcasts the current profile. get assembles a DeliveryRuntime from three providers, and
 * onDataChange copies a database snapshot into preferences and picks the next screen.
 */
package app.sync

import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import annotations.AnnotationArrayArgumentVisitor
import app.auth.AuthHandler
import app.auth.LoginClientResult
import app.graph.ProfileRequestCallback
import app.gratitude.loaders.CollectCirclesCoroutine
import app.gratitude.loaders.LoginPresenter
import com.google.gson.Gson
import app.reflect.Lookup
import app.runtime.DeliveryRuntime
import app.storage.CircleDao
import app.types.ArgumentRecord
import app.types.ArrayRecord
import app.types.ConditionHolder
import app.types.ConditionRecord
import app.types.TypeRecord
import utils.CollectionUtils
import logging.Logger
import com.google.android.datatransport.runtime.scheduling.Scheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.time.UptimeClock
import com.google.android.datatransport.runtime.time.WallTimeClock
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.daltania.gratitudeplus.models.User
import constants.EnumValue
import descriptors.ClassDescriptor
import descriptors.ValueParameterDescriptor
import fbutil.ProfileCache
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import login.LoginRequest
import names.ClassId
import names.Name
import org.json.JSONException
import org.json.JSONObject
import sdk.SdkException
import sdk.SdkSettings
import validation.Validators

class UserProfileSync : Provider<Any>, ValueEventListener, ProfileRequestCallback, AnnotationArrayArgumentVisitor {

    /**
     * The only mutable field: updateProfile replaces it, while every other method only reads it.
     */
    @JvmField
    var state: Any? = null

    /**
     * Fixed at construction; the runtime type of this field and source depends on which
     * constructor ran.
     */
    @JvmField
    val target: Any?

    @JvmField
    val source: Any?

    constructor(target: Any?, source: Any?, state: Any?) {
        this.target = target
        this.source = source
        this.state = state
    }

    /**
     * Stores the loader in state and starts target and source as an empty set and an empty map.
     */
    constructor(classLoader: ClassLoader) {
        state = classLoader
        target = HashSet<Any?>()
        source = HashMap<Any?, Any?>()
    }

    /**
     * state stays null here, so the first updateProfile sees no previous profile and broadcasts
     * for any non-null profile.
     */
    constructor(localBroadcastManager: LocalBroadcastManager, profileCache: ProfileCache) {
        Validators.notNull(localBroadcastManager, "localBroadcastManager")
        target = localBroadcastManager
        source = profileCache
    }

    /**
     * Builds the collecting form used by addPair, addValue, addRecord and attachParameter: values
     * gather in target's list under the name held in state.
     */
    constructor(dao: CircleDao, name: Name) {
        source = dao
        state = name
        target = ArrayList<Any?>()
    }

    /**
     * Builds the form used by onSuccess and onFailure, which read the handler, bundle and request
     * back from these fields.
     */
    constructor(handler: AuthHandler, bundle: Bundle, request: LoginRequest) {
        state = handler
        target = bundle
        source = request
    }

    companion object {
        @Volatile
        @JvmField
        var cachedInstance: UserProfileSync? = null

        @JvmStatic
        val instance: UserProfileSync
            get() {
                // Double-checked locking: the volatile field makes a published instance visible to
                // other threads, and the second check inside the lock stops two threads from each
                // creating one.
                if (cachedInstance == null) {
                    synchronized(UserProfileSync::class.java) {
                        if (cachedInstance == null) {
                            // Runs before the application context is read on the next line.
                            Validators.sdkInitialized()
                            val localBroadcastManager = LocalBroadcastManager.getInstance(SdkSettings.applicationContext)
                            cachedInstance = UserProfileSync(localBroadcastManager, ProfileCache(2))
                        }
                    }
                }

                return cachedInstance!!
            }
    }

    /**
     * Needs target to be the list from the dao constructor.
     */
    override fun addPair(entryClass: ClassId, entryName: Name) {
        (target as ArrayList<Any?>).add(EnumValue(entryClass, entryName))
    }

    override fun addValue(value: Any?) {
        val values = target as ArrayList<Any?>
        val name = state as Name
        // Every value added this way is tagged with the same name held in state.
        values.add(CircleDao.createAnnotationValue(name, value))
    }

    override fun attachParameter() {
        val dao = source as CircleDao
        val owner = dao.queryAdapter as ClassDescriptor
        val name = state as Name
        // If the owner has no parameter with this name, nothing is written and the collected
        // values are dropped.
        val parameter = Lookup.findParameter(name, owner)
        if (parameter != null) {
            val fields = dao.values as HashMap<Any?, Any?>
            val values = CollectionUtils.compact(target as ArrayList<Any?>)
            val type = (parameter as ValueParameterDescriptor).type
            // HashMap assignment, so a second call for the same name replaces the earlier entry.
            fields[name] = ArrayRecord(TypeRecord(type, 0), values)
        }
    }

    override fun addRecord(argument: ArgumentRecord) {
        (target as ArrayList<Any?>).add(ConditionRecord(ConditionHolder(argument)))
    }

    /**
     * The error is turned into a completed error result for the client's pending request.
     */
    override fun onFailure(error: SdkException) {
        val client = (state as AuthHandler).client
        client.complete(LoginClientResult.createError(client.pendingRequest, "Caught exception", error.message, null))
    }

    override fun onSuccess(response: JSONObject) {
        val handler = state as AuthHandler
        val bundle = target as Bundle
        try {
            // A response without "id" throws JSONException, which is reported the same way as
            // onFailure and skips handleResult.
            bundle.putString("com.facebook.platform.extra.USER_ID", response.getString("id"))
            handler.handleResult(source as LoginRequest, bundle)
        } catch (e: JSONException) {
            val client = handler.client
            client.complete(LoginClientResult.createError(client.pendingRequest, "Caught exception", e.message, null))
        }
    }

    /**
     * Replaces the current profile, optionally caches it in shared preferences,
     * and broadcasts the change when the profile differs from the previous one.
     */
    fun updateProfile(profile: UserProfile?, cacheProfile: Boolean) {
        // Read before overwriting so the previous profile can go into the broadcast.
        val oldProfile = state as UserProfile?
        state = profile
        if (cacheProfile) {
            val profileCache = source as ProfileCache
            if (profile != null) {
                // If any put throws, json becomes null and the cache is left as it was, neither
                // written nor cleared.
                val json: JSONObject? = try {
                    val built = JSONObject()
                    built.put("id", profile.id)
                    built.put("first_name", profile.firstName)
                    built.put("middle_name", profile.middleName)
                    built.put("last_name", profile.lastName)
                    built.put("name", profile.name)
                    val linkUri = profile.linkUri
                    // Only link_uri is guarded. With org.json, putting a null value removes the
                    // key, so a null name part is simply absent from the cached JSON.
                    if (linkUri != null) {
                        built.put("link_uri", linkUri.toString())
                    }
                    built
                } catch (e: JSONException) {
                    null
                }
                if (json != null) {
                    profileCache.preferences.edit().putString("com.facebook.ProfileManager.CachedProfile", json.toString()).apply()
                }
            } else {
                // A null profile with caching on clears the stored entry.
                profileCache.preferences.edit().remove("com.facebook.ProfileManager.CachedProfile").apply()
            }
        }
        // Compared with equals, so becoming null also broadcasts. For example, old A and new null
        // sends one broadcast, while null to null sends none.
        if (oldProfile != profile) {
            val intent = Intent("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED")
            intent.putExtra("com.facebook.sdk.EXTRA_OLD_PROFILE", oldProfile)
            intent.putExtra("com.facebook.sdk.EXTRA_NEW_PROFILE", profile)
            (target as LocalBroadcastManager).sendBroadcast(intent)
        }
    }

    /**
     * Each call builds a fresh DeliveryRuntime with new clocks and whatever the three providers
     * return at that moment.
     */
    override fun get(): Any {
        val firstSource = WallTimeClock()
        val secondSource = UptimeClock()
        val scheduler = (target as Provider<*>).get() as Scheduler
        val uploader = (source as Provider<*>).get() as Uploader
        val initializer = (state as Provider<*>).get() as WorkInitializer
        return DeliveryRuntime(firstSource, secondSource, scheduler, uploader, initializer)
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        Logger.d("snapshot.value: " + Gson().toJson(dataSnapshot.value))
        // A snapshot whose value is not a map fails this cast.
        val profile = dataSnapshot.value as HashMap<String, Any?>?
        val context = target as LoginPresenter
        // The user given at construction is saved on every snapshot, before any of the optional
        // fields are read.
        context.preferences.saveUser(source as User)

        // A missing node gives a null value: nothing was synced yet, so the app goes home.
        if (profile == null) {
            context.navigateToHome()
            return
        }

        if (profile.containsKey("longestStreak")) {
            // The number is read as a Long, and toInt keeps only the low 32 bits, so 5 stays 5 but
            // values beyond Int range wrap.
            val longestStreak = profile.get("longestStreak") as Long
            val store = context.preferences
            val editor = store.prefs.edit()
            editor.putInt("LONGEST_STREAK", longestStreak.toInt())
            editor.apply()
        }
        if (profile.containsKey("subscriptionPurchasedDate")) {
            val store = context.preferences
            // Stored in Double's string form; for example, 1.5e12 is saved as "1.5E12".
            val date = profile.get("subscriptionPurchasedDate") as Double
            val editor = store.prefs.edit()
            editor.putString("SUBSCRIPTION_PURCHASED_DATE", date.toString())
            editor.apply()
        }
        if (profile.containsKey("subscriptionLength")) {
            val store = context.preferences
            val length = profile.get("subscriptionLength") as String
            store.putString("SUBSCRIPTION_LENGTH", length)
        }
        if (profile.containsKey("isAutoSharingEnabled")) {
            val store = context.preferences
            val locationSharing = profile.get("isAutoSharingEnabled") as Boolean
            store.putBoolean("LOCATION_SHARING_ENABLED", locationSharing)
        }
        // With circles, the launched coroutine continues the flow; without them, the app goes home
        // at once.
        if (profile.containsKey("circles")) {
            val map = profile.get("circles") as HashMap<String, String>
            val premium = profile.get("hasPremium") as Boolean?
            val circleIds = map.values.toList()
            // A missing hasPremium counts as false.
            val hasPremium = premium ?: false
            val uid = state as String?

            CoroutineScope(Dispatchers.Main).launch {
                // state must hold the uid string; a null one throws inside the launched block, not
                // in onDataChange.
                CollectCirclesCoroutine(context, circleIds, uid!!, hasPremium).invoke(this)
            }
        } else {
            context.navigateToHome()
        }

        profile.containsKey("notes")
    }

    override fun onCancelled(databaseError: DatabaseError) {
        // Cancellation is only logged, so no navigation happens and the current screen stays.
        Logger.w("Error: " + databaseError.message)
    }
}
