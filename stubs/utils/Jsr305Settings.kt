// Stands in for kotlin-reflect internals reached only by the reflection selectors (1-28) of
// app/ui/handlers/SwitchingLambda.kt: Jsr305Settings and its ReportLevel.
package utils

class Jsr305Settings(val globalLevel: ReportLevel, val migrationLevel: ReportLevel?)

class ReportLevel(val description: String)
