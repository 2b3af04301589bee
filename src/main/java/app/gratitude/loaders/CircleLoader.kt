/*
 * Reads each circle id in turn from the circles database node, awaiting every read before starting
 * the next, and emits the decoded circles once as a single list. A failed read throws out of
 * loadInto, and then nothing is emitted.
 */
package app.gratitude.loaders

import app.data.DatabaseRefs
import app.util.CircleNameFormatter
import com.daltania.gratitudeplus.models.Circle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await

class CircleLoader(
    private val ids: List<String>
) {
    suspend fun loadInto(collector: FlowCollector<List<Circle>>) {
        val circles = mutableListOf<Circle>()

        ids
            .forEach { id ->
                val snapshot = DatabaseRefs.circles
                    .child(id)
                    .get()
                    .await()

                val circle = snapshot?.getValue(Circle::class.java)

                // Ids with no stored or decodable circle are skipped, so the list can be shorter
                // than ids. An empty ids list emits an empty list.
                if (circle != null) {
                    circles.add(
                        circle.copy(
                            id = id,
                            circleName = CircleNameFormatter.format(circle.circleName),
                            sharingEnabled = true
                        )
                    )
                }
            }

        collector.emit(circles)
    }
}
