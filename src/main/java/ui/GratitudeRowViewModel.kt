package ui

/** Type of binding variable 20 of the circle gratitude row; no screen sets it and the row ignores it. */
class GratitudeRowViewModel
