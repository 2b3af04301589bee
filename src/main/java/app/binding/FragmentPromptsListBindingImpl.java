/*
 * Connects the prompts list action button to the PromptsViewModel handler. setHandler and
 * invalidateAll set dirty bits and request a rebind. executeBindings later copies and clears those
 * bits under the instance lock. When bit 0x1 or 0x2 was set, it attaches one reused ClickHandler
 * that targets the current handler, or clears the listener when there is none. onFieldChange turns
 * property notifications from the registered handler back into bit 0x1, so a change on the handler
 * leads to another pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.daltania.gratitudeplus.R;

import app.gratitude.loaders.PromptsViewModel;
import app.auth.ClickHandler;

/**
 * Binds the prompts screen; bit 0x1 marks a handler change and bit 0x2 a full invalidation.
 */
public final class
FragmentPromptsListBindingImpl extends FragmentPromptsListBinding {
    
    public static final SparseIntArray VIEW_IDS;
    /**
     * Created on the first pass that sees a non-null handler and kept for the binding's lifetime.
     * Later passes only change its target.
     */
    public ClickHandler mClickListener;
    /**
     * Starts at 0, and the constructor calls neither invalidateAll nor setHandler, so
     * hasPendingBindings is false until one of them runs.
     */
    public long mDirtyFlags;
    
    public FragmentPromptsListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, ImageButton addButton, RecyclerView promptsList) {
        super(bindingComponent, root, addButton, promptsList);
    }
    
    @Override
    public void setHandler(@Nullable PromptsViewModel Handler) {
        // Observed slot 0 tracks the handler, so its property changes reach onFieldChange.
        updateRegistration(0, Handler);
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // 14 is the same variable id that setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the handler, is registered. Any other slot reports no change, so no
        // rebind is scheduled.
        switch (localFieldId) {
            case 0: {
                return onChangeHandler((PromptsViewModel) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeHandler(PromptsViewModel Handler, int fieldId) {
        // In the data binding library, field id 0 stands for a change of all properties. Other
        // property ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change arriving during binding sets a
        // fresh flag and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the null check and the retarget below use the same instance,
        // even if setHandler runs meanwhile.
        PromptsViewModel handler = this.handler;
        ClickHandler clickListener = null;
    
        // 0x3 covers both the handler bit and the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // Retargeting the shared listener makes a handler swap take effect on this pass
            // without creating a new listener object.
            if (handler != null) {
                // the listener instance is created once and reused
                if (mClickListener == null) {
                    mClickListener = new ClickHandler(12);
                }
                clickListener = mClickListener;
                clickListener.target = handler;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler the button's click listener is cleared.
            this.actionButton.setOnClickListener(clickListener);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 14 is accepted; any other id returns false.
            if (14 == variableId) {
                setHandler((PromptsViewModel) variable);
            }
            else {
                variableSet = false;
            }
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
                // 2 is the invalidate bit; it replaces pending bits rather than adding to them.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    
    static {
        // Maps layout ids to positions in the bindings array; positions 0 and 1 are not listed
        // here.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.toolbar_title, 3);
        VIEW_IDS.put(R.id.prompt_message, 4);
        VIEW_IDS.put(R.id.prompts_list, 5);
    }

    /** Public so that DataBinderMapperImpl can call it. */
    @Override
    public void setRootTag(View root) {
        super.setRootTag(root);
    }
}
