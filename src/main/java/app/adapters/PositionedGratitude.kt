/*
 * Pairs a Gratitude with the adapter row position it was clicked at.
 */
package app.adapters

import com.daltania.gratitudeplus.models.Gratitude

class PositionedGratitude (val gratitude: Gratitude, val position: Int)
