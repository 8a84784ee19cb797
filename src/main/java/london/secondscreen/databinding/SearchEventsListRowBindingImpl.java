/*
 * Binds one event search row, a clickable LinearLayout with an ImageView and two TextViews, to the
 * photo, title and subtitle of a Search item. setItem and setClick record their change as a bit in
 * mDirtyFlags and request a rebind. executeBindings then applies fonts and the click listener on a
 * full refresh, and refreshes the image and text whenever the item changes. Row clicks reach
 * _internalCallbackOnClick through mCallback18, which forwards the bound item to the bound
 * listener. The views must be cast into their fields before invalidateAll in the constructor,
 * because the first pass uses all of them.
 */
package london.secondscreen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.binding.FontBinding;
import london.secondscreen.binding.ImageBinding;
import london.secondscreen.ui.search.SearchAdapter;

public class SearchEventsListRowBindingImpl extends SearchEventsListRowBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public SearchEventsListRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected here, matching the casts of indexes 0 to 3 in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchEventsListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With no observable fields registered, onFieldChange has nothing to react to and returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new london.secondscreen.generated.callback.OnClickListener(this, 1);
        // Overwrites the initial all-ones flags with the full-refresh bit, so the first pass sets
        // the listener and fonts and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 on its own passes both tests in executeBindings, so a full refresh needs
                // no other bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 0x2 alone still reports pending work, even though no view depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 24 and 30 match the ids passed to notifyPropertyChanged by setItem and setClick. An
        // unknown id returns false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (24 == variableId) {
            setItem((london.secondscreen.model.Search) variable);
        }
        else if (30 == variableId) {
            setClick((SearchAdapter.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable london.secondscreen.model.Search Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets the item bit. The next pass rereads all three item properties, because 0x1
            // falls inside mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable SearchAdapter.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings includes 0x2. The new listener is used because the click
            // handler reads mClick when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared atomically, so any change made while this pass runs
            // sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemPhoto = null;
        london.secondscreen.model.Search item = mItem;
        SearchAdapter.OnClickListener click = mClick;
        java.lang.String itemSubTitle = null;

        // Runs for a new item or a full refresh. A null item leaves title, photo and subtitle
        // null, and those nulls are passed on to the views unchanged.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.photo
                    itemPhoto = item.getPhoto();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                }
        }
        // Fonts and the row listener are applied only on a full refresh and are not repeated when
        // the item changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback18);
            FontBinding.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.brandable_font_light));
            FontBinding.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.brandable_font_light));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Unlike the artist and user rows, the photo goes through ImageBinding.loadImage with
            // a null Drawable as its third argument.
            ImageBinding.loadImage(this.mboundView1, itemPhoto, (android.graphics.drawable.Drawable) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemSubTitle);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback18;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        SearchAdapter.OnClickListener click = mClick;
        // item
        london.secondscreen.model.Search item = mItem;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // A missing listener makes the click a no-op. Otherwise the listener gets the item bound
        // at click time, possibly null.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
