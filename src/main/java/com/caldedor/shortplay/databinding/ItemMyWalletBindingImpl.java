/*
 * Builds the item_my_wallet binding from an inflated tree. Ten child ids map to slots 1 to 10 and
 * the root LinearLayout takes slot 0. mapBindings fills an 11-slot array, and the private
 * constructor casts each slot to the type the parent's field expects. The layout binds no
 * variables, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear a
 * dirty-flag word under the binding's lock.
 */
package com.caldedor.shortplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldedor.shortplay.R;

public class ItemMyWalletBindingImpl extends ItemMyWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_need, 1);
        sViewsWithIds.put(R.id.tv_extract_type1, 2);
        sViewsWithIds.put(R.id.tv_extract_type2, 3);
        sViewsWithIds.put(R.id.tv_extract_type3, 4);
        sViewsWithIds.put(R.id.tv_level, 5);
        sViewsWithIds.put(R.id.tv_need, 6);
        sViewsWithIds.put(R.id.tv_need_num, 7);
        // Example: view_1, view_2 and view_3 take slots 8, 9 and 10, which the constructor casts
        // to View and passes as view1, view2 and view3.
        sViewsWithIds.put(R.id.view_1, 8);
        sViewsWithIds.put(R.id.view_2, 9);
        sViewsWithIds.put(R.id.view_3, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMyWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMyWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.caldedor.basemodel.widget.ProgressBarContentView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            );
        // The root must be a LinearLayout for this cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag, and setRootTag then puts this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts with bit 0 set and a rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so the argument is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field was registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work of a rebind is clearing the flag; no view is touched.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
