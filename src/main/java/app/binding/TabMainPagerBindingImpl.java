/*
 * A binding whose whole life is one dirty bit. invalidateAll sets it and requests a rebind,
 * executeBindings clears it without touching a view, and hasPendingBindings reports whether it is
 * set. The constructor takes the local field count from its caller and looks up no views itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.emoji.R;

/**
 * Binding with no variables or observed fields; its only state is the dirty flag.
 */
public final class
TabMainPagerBindingImpl extends DialogBaseBinding {
    
    /**
     * Filled once in the static block at the end of the class, mapping two ids to slots 1 and 2.
     */
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;
    
    public TabMainPagerBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    
    /**
     * No field is observed, so a change never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id returns true and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single dirty bit; executeBindings clears it without updating any view.
                mDirtyFlags = 1;
        }
        requestRebind();
    }


    
    static {
        // Both ids come from library resource classes rather than the app's own R.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.icon, 1);
        VIEW_IDS.put(androidx.transition.R.id.content, 2);
    }
}
