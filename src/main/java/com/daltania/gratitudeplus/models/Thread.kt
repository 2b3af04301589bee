/*
 * Holds a message's text, time and sender; defaults give a no-argument constructor.
 */
package com.daltania.gratitudeplus.models

import androidx.annotation.Keep

@Keep
data class Thread(val content: String = "", val createdAt: Double = 0.0, val senderID: String = "")
