/*
 * Declares the share content screen's views and the ShareContentPresenter variable. The views are
 * a back button, the mood selector layout, three included CounterBinding rows, two linear layouts
 * and three texts. The subclass supplies setPresenter and the binding passes. It maps the four
 * observed field slots reserved here to dirty bits 0x1 through 0x8. bind returns the binding that
 * DataBindingUtil associates with an inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rafakob.drawme.DrawMeLinearLayout;

import app.gratitude.presenters.ShareContentPresenter;

/**
 * Base for the mood selector, with three included counter bindings and four observed field slots.
 */
public abstract class
FragmentShareContentBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    /** Variables */
    public ShareContentPresenter mMoodViewModel;
    
    // holder fields
    public final LinearLayout gratitudeLayout;
    public final TextView locationText;
    public final TextView contentText;
    public final LinearLayout textLayout;
    public final TextView promptText;
    public final DrawMeLinearLayout moodSelector;
    public final ImageButton backButton;
    public final CounterBinding moodOne;
    public final CounterBinding moodTwo;
    public final CounterBinding moodThree;

    /**
     * Implementations store the value in mMoodViewModel, which the subclass reads at click time
     * rather than at bind time.
     */
    public abstract void setPresenter(ShareContentPresenter moodViewModel);

    public FragmentShareContentBinding(DataBindingComponent bindingComponent, View _root, ImageButton BackButton, DrawMeLinearLayout MoodSelector, CounterBinding MoodOne, CounterBinding MoodTwo, CounterBinding MoodThree, LinearLayout MoodLayout, TextView MoodTextOne, TextView MoodTextTwo, LinearLayout MoodLayoutTwo, TextView MoodTextThree) {
        // Four observed field slots are reserved for the subclass.
        super((Object) bindingComponent,_root,4);
        // Parameter order differs from field declaration order; callers must pass views in
        // parameter order.
        this.backButton = BackButton;
        this.moodSelector = MoodSelector;
        this.moodOne = MoodOne;
        this.moodTwo = MoodTwo;
        this.moodThree = MoodThree;
        // Parameter names do not match the fields. MoodLayout goes to gratitudeLayout,
        // MoodTextOne, MoodTextTwo and MoodTextThree go to locationText, contentText and
        // promptText, and MoodLayoutTwo goes to textLayout.
        this.gratitudeLayout = MoodLayout;
        this.locationText = MoodTextOne;
        this.contentText = MoodTextTwo;
        this.textLayout = MoodLayoutTwo;
        this.promptText = MoodTextThree;
    }

    public static FragmentShareContentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
