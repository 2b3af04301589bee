/*
 * Forwards a view's click to one shared ClickHandler, tagged with the sourceId fixed at
 * construction, so a single handler can serve many views.
 */
package listeners;

import android.view.View;

/** Click listener a binding puts on a view: hands the click to the binding with its source id. */
public final class ClickListener implements View.OnClickListener {
  private final int sourceId;
  private final ClickHandler handler;

  /** The middle argument is always 0 in the bindings and is not used. */
  public ClickListener(int sourceId, int unused, ClickHandler handler) {
    this.sourceId = sourceId;
    this.handler = handler;
  }

  @Override
  public void onClick(View view) {
    // A null handler makes this throw NullPointerException on the first click.
    handler.onClick(sourceId, view);
  }
}
