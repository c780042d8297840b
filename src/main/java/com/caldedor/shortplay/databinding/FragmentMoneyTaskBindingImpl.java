/*
 * Builds the concrete binding for fragment_money_task by collecting fourteen views with ids and
 * the FrameLayout root in one pass over the inflated hierarchy. The static id table assigns slots
 * 1 to 14, and the private constructor casts those slots in the parent's parameter order. Slot 0
 * is kept privately as the root. After setup, invalidateAll marks the binding dirty. With no
 * variables or observed fields, executeBindings only clears that mark, and the views keep whatever
 * state the layout or other code gives them.
 */
package com.caldedor.shortplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldedor.shortplay.R;

public class FragmentMoneyTaskBindingImpl extends FragmentMoneyTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order here must match the cast order in the private constructor. For example,
        // R.id.rv_task maps to 9, and bindings[9] is the slot cast to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_experience, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.iv_set, 3);
        sViewsWithIds.put(R.id.ll_detail_reward, 4);
        sViewsWithIds.put(R.id.ll_money_extract, 5);
        sViewsWithIds.put(R.id.ll_progress, 6);
        sViewsWithIds.put(R.id.mSmartRefreshLayout, 7);
        sViewsWithIds.put(R.id.qr_pro_pro, 8);
        sViewsWithIds.put(R.id.rv_task, 9);
        sViewsWithIds.put(R.id.tv_experience, 10);
        sViewsWithIds.put(R.id.tv_level, 11);
        sViewsWithIds.put(R.id.tv_money_extract, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.tv_progress, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMoneyTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the fourteen table entries plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMoneyTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast throws ClassCastException if the layout's view at that slot is not the stated
        // type. For example, it would throw if the element with id mSmartRefreshLayout were
        // declared as another class.
        super(bindingComponent, root, 0
            , (android.view.ViewGroup) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only the flag write is locked; requestRebind runs after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero flags mean a rebind is pending. Right after construction the value is
                // 0x1, so this returns true until executeBindings runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
