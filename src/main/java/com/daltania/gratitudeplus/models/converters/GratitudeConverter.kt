/*
 * Turns stored JSON back into the entry list and makes Gratitude copies with their own list.
 */
package com.daltania.gratitudeplus.models.converters

import com.daltania.gratitudeplus.models.Gratitude
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room's converter for the Gratitude entries column, which holds the list as a JSON array.
 */
object GratitudeConverter {

    @JvmStatic
    fun toEntries(json: String): List<String> {
        // The anonymous TypeToken keeps ArrayList<String> at runtime, so Gson builds a list of
        // strings.
        return Gson().fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
    }

    @JvmStatic
    fun copy(gratitude: Gratitude): Gratitude {
        // A fresh ArrayList, so the copy shares no list object with the original.
        return gratitude.copy(entries = ArrayList(gratitude.entries))
    }
}
