/*
 * Binds one user search row to a Search item. A clickable LinearLayout shows the photo, the title,
 * the user name with an "@" prefix, and a text-properties line that is hidden when that value is
 * null. Setters mark a bit in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits, derives the handle string and the visibility from the item, then updates the five
 * views, applying the listener and fonts only on a full refresh. Clicks go through mCallback13 to
 * _internalCallbackOnClick, which passes the current item to the current listener.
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

public class SearchUsersListRowBindingImpl extends SearchUsersListRowBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.TextView mboundView4;

    public SearchUsersListRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped this time, one more than the other search rows. Indexes 0 to 4 are
        // cast in the private constructor, so this count must match those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchUsersListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange always returns false.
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
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new london.secondscreen.generated.callback.OnClickListener(this, 1);
        // Replaces the initial all-ones flags with 0x4, so the first pass installs the listener
        // and fonts and fills all five views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x4 alone already satisfies both the 0x4 and
                // the 0x5 masks.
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
        // Ids 24 and 30 are the same ones passed to notifyPropertyChanged below. Other ids return
        // false, and a value of the wrong type fails at the cast with ClassCastException.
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
            // The item bit lies inside mask 0x5, so the next pass recomputes all four item values,
            // the handle and the visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable SearchAdapter.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Nothing in executeBindings tests 0x2. The new listener is used because the click
            // handler reads mClick on every click.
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
            // Taking and zeroing the bits under the lock lets a setter call made during the pass
            // schedule a further pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUserName = null;
        london.secondscreen.model.Search item = mItem;
        java.lang.String itemPhoto = null;
        java.lang.String itemTextProperties = null;
        java.lang.String userNameStrY40 = null;
        java.lang.String itemTitle = null;
        SearchAdapter.OnClickListener click = mClick;
        boolean itemTextPropertiesNull = false;
        int itemTextPropertiesIsNotEmptyRead6View8View0 = 0;

        // Runs for a new item or a full refresh. The handle is built here: a userName of "abc"
        // gives "@abc", while a null item or a null userName gives "@null", since Java string
        // concatenation turns null into "null".
        if ((dirtyFlags & 0x5L) != 0) {



                // With item null, userName, photo, title and textProperties all stay null.
                if (item != null) {
                    // read item.userName
                    itemUserName = item.getUserName();
                    // read item.photo
                    itemPhoto = item.getPhoto();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.textProperties
                    itemTextProperties = item.getTextProperties();
                }


                // read ("@") + (item.userName)
                userNameStrY40 = ("@") + (itemUserName);


                // read item.textProperties == null
                itemTextPropertiesNull = (itemTextProperties) == (null);
            // This repeats the outer test, so it holds whenever the block runs. It records in the
            // local copy which branch the visibility took, 0x10 for null and 0x8 for non-null,
            // matching the flag mapping below. A null textProperties yields View.GONE, and any
            // non-null value, even an empty string, yields View.VISIBLE.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemTextPropertiesNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read item.textProperties == null ? View.GONE : View.VISIBLE
            itemTextPropertiesIsNotEmptyRead6View8View0 = ((itemTextPropertiesNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // On a full refresh only, the row listener is installed and all three text views get the
        // light font.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback13);
            FontBinding.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.brandable_font_light));
            FontBinding.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.brandable_font_light));
            FontBinding.setFont(this.mboundView4, this.mboundView4.getResources().getString(R.string.brandable_font_light));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageBinding.loadUserImage(this.mboundView1, itemPhoto);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userNameStrY40);
            // Text and visibility are both reset on every item change. A view hidden for one item
            // therefore shows again when the next item has text properties, and a hidden view
            // holds null text rather than stale text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemTextProperties);
            this.mboundView4.setVisibility(itemTextPropertiesIsNotEmptyRead6View8View0);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback13;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        SearchAdapter.OnClickListener click = mClick;
        // item
        london.secondscreen.model.Search item = mItem;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // Without a listener the click does nothing. With one, it receives the item bound at click
        // time, which may be null.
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
        flag 3 (0x8L): item.textProperties != null
        flag 4 (0x10L): item.textProperties == null
    flag mapping end*/
}
