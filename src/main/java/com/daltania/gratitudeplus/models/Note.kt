package com.daltania.gratitudeplus.models

import androidx.annotation.Keep

/** A note sent about a feed gratitude: when (seconds), the gratitude and the message thread. */
@Keep
data class Note(var timestamp: Double = 0.0, var gratitude: Gratitude? = null, var thread: Thread? = null)
