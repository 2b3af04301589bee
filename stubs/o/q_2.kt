// Stands in for the Facebook SDK's login logger and its app-events logger, as
// app/storage/JoinCircleListener.kt's (Context, applicationId) constructor builds them. Nothing is logged.
package o

import android.content.Context

class q_2 {
    var a: o_2? = null
}

class o_2(val context: Context, val applicationId: String)
