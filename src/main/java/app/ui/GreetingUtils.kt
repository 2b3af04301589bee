/*
 * Formats short UI strings: twoDigits pads values below 10 with a zero (7 gives "07"), and
 * buildGreeting greets by first name according to the local hour.
 */
package app.ui

import java.util.Calendar

fun twoDigits(n: Int) = if (n < 10) "0$n" else "$n"

fun buildGreeting(name: String?): String {
    var greeting = name ?: return ""
    val c = Calendar.getInstance()
    var timeOfDay: String
    val hour = c.get(Calendar.HOUR_OF_DAY)

    // Hours 0–11 give morning, 12–15 afternoon and 16–23 evening; a null name has already returned
    // "".
    timeOfDay = if (hour < 12) {
        "morning"
    } else if (hour < 16) {
        "afternoon"
    } else {
        "evening"
    }
    
    if (greeting.contains(" ")) {
        greeting = greeting.substring(0, greeting.indexOf(" "))
    }
    return "Good $timeOfDay, $greeting"
}
