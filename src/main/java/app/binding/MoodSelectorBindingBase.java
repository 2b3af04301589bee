package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rafakob.drawme.DrawMeLinearLayout;

import app.gratitude.presenters.ShareContentPresenter;

/**
 * Base for the mood selector, with three included counter bindings and four observed field slots.
 */
public abstract class
MoodSelectorBindingBase extends ViewDataBinding {

    public static final int NO_ID = 0;

    /** Variables */
    public ShareContentPresenter moodViewModel;
    
    // holder fields
    public final LinearLayout moodLayout;
    public final TextView moodTextOne;
    public final TextView moodTextTwo;
    public final LinearLayout moodLayoutTwo;
    public final TextView moodTextThree;
    public final DrawMeLinearLayout moodSelector;
    public final ImageButton backButton;
    public final CounterBinding moodOne;
    public final CounterBinding moodTwo;
    public final CounterBinding moodThree;

    public abstract void setMoodViewModel(ShareContentPresenter moodViewModel);

    public MoodSelectorBindingBase(DataBindingComponent bindingComponent, View _root, ImageButton BackButton, DrawMeLinearLayout MoodSelector, CounterBinding MoodOne, CounterBinding MoodTwo, CounterBinding MoodThree, LinearLayout MoodLayout, TextView MoodTextOne, TextView MoodTextTwo, LinearLayout MoodLayoutTwo, TextView MoodTextThree) {
        // Four observed field slots are reserved for the subclass.
        super((Object) bindingComponent,_root,4);
        // Parameter order differs from field declaration order; callers must pass views in
        // parameter order.
        this.backButton = BackButton;
        this.moodSelector = MoodSelector;
        this.moodOne = MoodOne;
        this.moodTwo = MoodTwo;
        this.moodThree = MoodThree;
        this.moodLayout = MoodLayout;
        this.moodTextOne = MoodTextOne;
        this.moodTextTwo = MoodTextTwo;
        this.moodLayoutTwo = MoodLayoutTwo;
        this.moodTextThree = MoodTextThree;
    }
}
