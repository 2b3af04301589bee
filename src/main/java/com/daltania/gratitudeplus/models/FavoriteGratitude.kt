package com.daltania.gratitudeplus.models

import androidx.annotation.Keep

/** The id (Realtime Database key) of a feed gratitude the user marked with a heart. */
@Keep
data class FavoriteGratitude(var gratitudeId: String = "")
