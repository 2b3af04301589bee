/*
 * Carries an activity's result code and its non-null result Intent as one value.
 */
package events

import android.content.Intent

data class ActivityResultEvent(val resultCode: Int, val data: Intent)
