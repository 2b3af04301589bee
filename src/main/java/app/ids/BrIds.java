/*
 * Maps binding variable ids to their names. Ids not listed, such as 1 or 4, have no entry, and
 * SparseArray.get returns null for them.
 */
package app.ids;

import android.util.SparseArray;

/** Binding variable ids (the numbers the binding classes use) to variable names. */
public final class BrIds {
  /**
   * The capacity of 12 equals the twelve entries put below.
   */
  public static final SparseArray<String> keys = new SparseArray<>(12);

  static {
    keys.put(0, "_all");
    keys.put(2, "author");
    keys.put(3, "circle");
    keys.put(6, "fragment");
    keys.put(7, "gratitudeText");
    keys.put(9, "isPremium");
    keys.put(12, "item");
    keys.put(14, "presenter");
    keys.put(15, "prompt");
    keys.put(17, "quote");
    keys.put(19, "user");
    keys.put(20, "viewModel");
  }
}
