/*
 * Wires the learning-center screen's back button and four topic rows to click listeners.
 * mapBindings fills sixteen slots, and the constructor keeps the back button and the row layouts
 * as fields and clears their tags. setFragment and invalidateAll raise bits in dirtyFlags, and
 * executeBindings consumes them. A full invalidate reattaches the back listener, and either bit
 * gives each row a reused LearningCenterClickListener that points at the current fragment. The
 * back listener calls onClick here, which pops the fragment back stack.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import listeners.ClickHandler;
import listeners.ClickListener;

import com.daltania.gratitudeplus.R;
import com.daltania.gratitudeplus.fragments.profile.LearningCenterFragment;

/**
 * Binding for the learning-center screen. Four rows get listeners tied to the fragment. The back
 * button pops the fragment back stack through onClick, as the ClickHandler.
 */
public final class FragmentLearningCenterBindingImpl extends FragmentLearningCenterBinding
  implements ClickHandler {

  /**
   * Id-mapped views use slots 6 to 15. Slots 0 to 5 are the root, the back button and the four row
   * layouts cast in the constructor.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 6);
    viewIds.put(R.id.toolbar_title, 7);
    viewIds.put(R.id.benefits_icon, 8);
    viewIds.put(R.id.benefits_text, 9);
    viewIds.put(R.id.how_to_use_icon, 10);
    viewIds.put(R.id.how_to_use_text, 11);
    viewIds.put(R.id.affirmations_icon, 12);
    viewIds.put(R.id.affirmations_text, 13);
    viewIds.put(R.id.circles_icon, 14);
    viewIds.put(R.id.circles_text, 15);
  }

  /**
   * Slot 1. Its listener is attached only on a full invalidate.
   */
  public final ImageButton backButton;
  /**
   * Row listeners are created on the first bind that has a fragment, then reused. Later binds only
   * swap their fragment.
   */
  public LearningCenterClickListener circlesListener;

  public LearningCenterClickListener howToUseListener;

  public LearningCenterClickListener benefitsListener;

  public LearningCenterClickListener affirmationsListener;
  /**
   * Starts with every bit set. The constructor's invalidateAll replaces this with 2.
   */
  public long dirtyFlags = -1;
  // views
  public final RelativeLayout affirmationsLayout;
  public final RelativeLayout benefitsLayout;
  // listeners
  public final ClickListener backClickListener;
  public final RelativeLayout circlesLayout;
  public final RelativeLayout howToUseLayout;

  public FragmentLearningCenterBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Zero local observable fields, so onFieldChange never sees a change.
    super(bindingComponent, root, 0);
    // There are sixteen slots and no include table. The ids in viewIds fill slots 6 to 15, and the
    // layout's tagged views fill slots 0 to 5.
    final Object[] bindings =
          mapBindings(bindingComponent, root, 16, null, viewIds);
    ImageButton affirmationsIcon = (ImageButton) bindings[12];
    TextView affirmationsText = (TextView) bindings[13];
    ImageButton benefitsIcon = (ImageButton) bindings[8];
    TextView benefitsText = (TextView) bindings[9];
    ImageButton circlesIcon = (ImageButton) bindings[14];
    TextView circlesText = (TextView) bindings[15];
    ImageButton howToUseIcon = (ImageButton) bindings[10];
    TextView howToUseText = (TextView) bindings[11];
    Toolbar toolbar = (Toolbar) bindings[6];
    TextView toolbarTitle = (TextView) bindings[7];

    ((LinearLayout) bindings[0]).setTag(null);

    this.affirmationsLayout = (RelativeLayout) bindings[2];
    this.affirmationsLayout.setTag(null);

    // Slot 1 is the back button. Slots 2 to 5 are affirmations, benefits, how-to-use and circles,
    // in that order.
    this.backButton = (ImageButton) bindings[1];
    this.backButton.setTag(null);

    this.benefitsLayout = (RelativeLayout) bindings[3];
    this.benefitsLayout.setTag(null);

    this.circlesLayout = (RelativeLayout) bindings[5];
    this.circlesLayout.setTag(null);

    this.howToUseLayout = (RelativeLayout) bindings[4];
    this.howToUseLayout.setTag(null);

    setRootTag(root);
    // listeners
    backClickListener = new ClickListener(1, 0, this);
    // Runs after backClickListener is assigned, so the first pass attaches a non-null listener.
    invalidateAll();
  }

  @Override
  public final void setFragment(LearningCenterFragment fragment) {
      // Bit 0x1 marks a new fragment. Property id 6 is the same id setVariable accepts for the
      // fragment.
      this.fragment = fragment;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(6);
      super.requestRebind();
    }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 2 is the full-invalidate bit. Only this bit re-applies the back listener.
      this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // There are no includes here, so only the local flags decide.
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 6 is accepted, and it routes through setFragment. Other ids report false.
    if (6 == variableId) {
      // Routing through setFragment makes a variable set by id behave like a direct call: it sets
      // bit 0x1, notifies property 6 and requests a rebind.
      setFragment((LearningCenterFragment) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    // Flags are copied and cleared under the lock, so a change arriving during the bind sets them
    // again for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once into a local, so every listener in this pass gets the same fragment.
    LearningCenterFragment fragment =
          this.fragment;
    LearningCenterClickListener circlesListener = null;
    LearningCenterClickListener howToUseListener = null;
    LearningCenterClickListener benefitsListener = null;
    LearningCenterClickListener affirmationsListener = null;

    // 0x3 matches either bit: a fragment change (0x1) or a full invalidate (0x2).
    if ((dirtyFlags & 0x3L) != 0) {

      // With no fragment, all four listeners stay null, and the rows below get a null click
      // listener.
      if (fragment != null) {
        // Each row's constructor argument is fixed when the listener is created: 3 for circles, 1
        // for how-to-use, 2 for benefits and 0 for affirmations. Later passes only replace the
        // fragment.
        circlesListener = this.circlesListener;
        if (circlesListener == null) {
          circlesListener = new LearningCenterClickListener(3);
          this.circlesListener = circlesListener;
        }
        circlesListener.fragment = fragment;
        howToUseListener = this.howToUseListener;
        if (howToUseListener == null) {
          howToUseListener = new LearningCenterClickListener(1);
          this.howToUseListener = howToUseListener;
        }
        howToUseListener.fragment = fragment;
        benefitsListener = this.benefitsListener;
        if (benefitsListener == null) {
          benefitsListener = new LearningCenterClickListener(2);
          this.benefitsListener = benefitsListener;
        }
        benefitsListener.fragment = fragment;
        affirmationsListener = this.affirmationsListener;
        if (affirmationsListener == null) {
          affirmationsListener = new LearningCenterClickListener(0);
          this.affirmationsListener = affirmationsListener;
        }
        affirmationsListener.fragment = fragment;
      }
    }
    // The back listener does not depend on the fragment, so only a full invalidate re-applies it.
    if ((dirtyFlags & 0x2L) != 0) {
      this.backButton.setOnClickListener(backClickListener);
    }
    // This also runs on a fragment change, so the rows pick up the listeners prepared above. For
    // example, dirtyFlags 0x1 from setFragment(null) skips the back button but gives all four rows
    // a null listener.
    if ((dirtyFlags & 0x3L) != 0) {
      this.affirmationsLayout.setOnClickListener(affirmationsListener);
      this.benefitsLayout.setOnClickListener(benefitsListener);
      this.howToUseLayout.setOnClickListener(howToUseListener);
      this.circlesLayout.setOnClickListener(circlesListener);
    }
  }

  @Override
  public final void onClick(int position, View view) {
    // fragment.getActivity().getSupportFragmentManager().popBackStackImmediate()
    Fragment fragment =
        this.fragment;
    // The click is dropped when there is no fragment yet or the fragment has no activity.
    if (fragment != null) {
      // getActivity returns null while the fragment is detached, and the click then does nothing.
      FragmentActivity activity = fragment.getActivity();
      if (activity != null) {
        // This is the activity's support fragment manager, so the pop acts on the activity-level
        // back stack, not a child stack.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager != null) {
          // Pops synchronously. The result, false on an empty back stack, is ignored.
          fragmentManager.popBackStackImmediate();
        }
      }
    }
  }
}
