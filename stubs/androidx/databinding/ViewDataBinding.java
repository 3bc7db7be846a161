// Stand-in for androidx.databinding (not served), written from this project's calls: the binding base class.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    private static final WeakHashMap<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();
    private final View mRoot;
    private final Slot[] mSlots;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebind = () -> {
        mPosted = false;
        executePendingBindings();
    };
    private final LifecycleEventObserver mOnStart = (owner, event) -> {
        if (event == Lifecycle.Event.ON_START) executePendingBindings();
    };
    private LifecycleOwner mOwner;
    private boolean mPosted;

    public static class IncludedLayouts {
    }

    /** Watches one LiveData for local field id. */
    private class Slot implements Observer<Object> {
        final int id;
        final LiveData<?> data;

        Slot(int id, LiveData<?> data) {
            this.id = id;
            this.data = data;
        }

        @Override
        public void onChanged(Object o) {
            // Rebinds go through requestRebind's main-looper Handler post, whereas ViewDataBinding
            // waits for the next Choreographer frame on API 16 and up.
            if (onFieldChange(id, data, 0)) requestRebind();
        }
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mSlots = new Slot[localFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    /**
     * Unlike ViewDataBinding, there is no guard against re-entry here, and no rebind callbacks or
     * child bindings are run.
     */
    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    protected void requestRebind() {
        if (mOwner != null && !mOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) return;
        if (!mPosted) {
            mPosted = true;
            mHandler.post(mRebind);
        }
    }

    /**
     * Nothing happens here, while ViewDataBinding, being a BaseObservable, tells its registered
     * property-changed callbacks.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mOwner == owner) return;
        if (mOwner != null) mOwner.getLifecycle().removeObserver(mOnStart);
        mOwner = owner;
        for (Slot s : mSlots) {
            if (s != null) observe(s);
        }
        if (owner == null) return;
        owner.getLifecycle().addObserver(mOnStart);
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) executePendingBindings();
    }

    private void observe(Slot s) {
        s.data.removeObserver(s);
        if (mOwner != null) s.data.observe(mOwner, s);
    }

    /**
     * This returns void here, whereas ViewDataBinding returns a boolean telling whether the
     * registration changed.
     */
    protected void updateLiveDataRegistration(int localFieldId, LiveData<?> data) {
        Slot s = mSlots[localFieldId];
        if (s != null && s.data == data) return;
        if (s != null) s.data.removeObserver(s);
        mSlots[localFieldId] = s = data == null ? null : new Slot(localFieldId, data);
        if (s != null) observe(s);
    }

    /**
     * The binding is held in a weak map keyed by view, rather than as a keyed tag on the view as
     * in data binding.
     */
    protected void setRootTag(View view) {
        BINDINGS.put(view, this);
    }

    static ViewDataBinding getBinding(View view) {
        return BINDINGS.get(view);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /** Slot n: a view tagged "layout/..._n" or "binding_n", or one whose id maps to n. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // The includes argument is ignored here, whereas ViewDataBinding uses it to bind included
        // layouts.
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int slot = -1;
        if (tag instanceof String && (((String) tag).startsWith("layout/") || ((String) tag).startsWith("binding_"))) {
            String t = (String) tag;
            slot = Integer.parseInt(t.substring(t.lastIndexOf('_') + 1));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && bindings[slot] == null) bindings[slot] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) mapBindings(group.getChildAt(i), bindings, viewsWithIds);
        }
    }
}
