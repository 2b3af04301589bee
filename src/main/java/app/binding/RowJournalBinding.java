/*
 * Holds the views of a journal row for the Kotlin subclass, which pulls them out of its bindings
 * array and passes them in. The parameter names differ from the fields they fill: contentText
 * becomes dateText, and the three actions become the entry rows.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltania.gratitudeplus.models.Gratitude;

/**
 * Base for a gratitude row: the date text, an action button, and three included entry rows (counter
 * bindings).
 */
public abstract class RowJournalBinding extends ViewDataBinding {

  public final TextView dateText;
  public final ImageButton actionButton;
  public final CounterBinding firstEntry;
  public final CounterBinding secondEntry;
  public final CounterBinding thirdEntry;

  /**
   * Assigning this directly sets no dirty bit, so nothing rebinds; setGratitude stores it and
   * schedules the rebind.
   */
  public Gratitude gratitude;

  public RowJournalBinding(DataBindingComponent bindingComponent, View root,
      TextView contentText, ImageButton actionButton, CounterBinding leftAction,
      CounterBinding centerAction, CounterBinding rightAction) {
    // Reserves three local observable field slots.
    super((Object) bindingComponent, root, 3);
    this.dateText = contentText;
    this.actionButton = actionButton;
    this.firstEntry = leftAction;
    this.secondEntry = centerAction;
    this.thirdEntry = rightAction;
  }
  public abstract void setGratitude(Gratitude gratitude);
}
