/*
 * Receives each click a ClickListener forwards, with that listener's sourceId.
 */
package listeners;

import android.view.View;

/** A binding that handles the clicks of its ClickListeners, told apart by their source ids. */
public interface ClickHandler {
  void onClick(int sourceId, View view);
}
