/*
 * Implements the map point binding: it shows the point's title and description in two text views
 * and routes taps on the image and the directions button to the current PointClickListener.
 * Setters store a variable, set its dirty bit and request a rebind, and executeBindings applies
 * only the parts whose bits are set. Click listeners and the bold and light fonts are applied only
 * on the full pass, bit 0x4, which the constructor triggers through invalidateAll. The dirty bits
 * are shared between setters and the binding pass and are touched under the instance lock.
 */
package london.secondscreen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import london.secondscreen.R;
import london.secondscreen.binding.FontBinding;
import london.secondscreen.generated.callback.OnClickListener;
import london.secondscreen.model.MapPoint;
import london.secondscreen.ui.sitemap.MapPointView;
import london.secondscreen.ui.sitemap.PointClickListener;

public class MapPointLayoutBindingImpl extends MapPointLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.handle, 5);
        sViewsWithIds.put(R.id.content, 6);
    }
    // views
    @NonNull
    private final MapPointView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback35;

    public MapPointLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: 0 is the root MapPointView, 1 and 2 are the title and description
        // text views, 3 is the image and 4 is the directions button. Slots 5 and 6 are the handle
        // and content layouts, found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MapPointLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in the order content, directions, handle, image, which
        // differs from slot order. The indexes passed here must follow the slot mapping above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        this.directions.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (london.secondscreen.ui.sitemap.MapPointView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickListener(this, 2);
        mCallback35 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeping only the full-pass bit is enough, because every branch in
                // executeBindings also tests it.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
            if (24 == variableId) {
                setItem((MapPoint) variable);
            }
            else if (30 == variableId) {
                setClick((PointClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable MapPoint Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable PointClickListener Click) {
        // Bit 0x2 is set, but no binding branch tests it, since the click wrappers read mClick
        // when tapped.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshot-and-clear under the lock keeps bits set during the pass for the next one. octaMask
     * 0x5 combines the item bit and the full-pass bit, so the text is refreshed for either.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String itemTitle = null;
        java.lang.String itemDesc = null;
        london.secondscreen.model.MapPoint item = mItem;
        london.secondscreen.ui.sitemap.PointClickListener click = mClick;
        long octaMask = 0x5L;

        if ((dirtyFlags & octaMask) != 0) {
                // A null item leaves both title and description null, and those nulls are then
                // passed to both text views.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.desc
                    itemDesc = item.getDesc();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.directions.setOnClickListener(mCallback36);
            this.image.setOnClickListener(mCallback35);

            FontBinding.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.brandable_font_bold));
            FontBinding.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.brandable_font_light));
        }
        if ((dirtyFlags & octaMask) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDesc);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        london.secondscreen.model.MapPoint item = mItem;
        london.secondscreen.ui.sitemap.PointClickListener click = mClick;


        // Reads mItem and mClick at tap time. With no listener the tap is ignored, but a null item
        // is still forwarded to a listener that is present.
        switch(sourceId) {
            case 1: {
                boolean clickNotNull = (click != null);


                if (clickNotNull) {



                    click.onPointClick(item);
                }
                break;
            }
            case 2: {
                boolean clickNotNull = (click != null);


                if (clickNotNull) {



                    click.onDirectionsClick(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
