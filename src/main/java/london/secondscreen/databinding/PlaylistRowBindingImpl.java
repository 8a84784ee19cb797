/*
 * Binds a playlist row to a MediaItem and a click listener by tracking changed inputs in a bit
 * mask and applying only the view updates those inputs affect. Setters store the value, set a
 * dirty bit, notify the property and request a rebind. executeBindings later takes and clears the
 * mask under the instance lock and pushes the item's description fields to the image and the three
 * text views. The root layout gets one shared click callback that reads the current item and
 * listener at tap time, so a listener change needs no view update. The constructor's invalidateAll
 * is what applies the fonts and the click listener on the first pass.
 */
package london.secondscreen.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.generated.callback.OnClickListener;

public class PlaylistRowBindingImpl extends PlaylistRowBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only play_eq is registered here by id, and it lands at slot 5 of the six-slot array that
        // mapBindings fills; the other views fill slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.play_eq, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One listener object is reused across rebinds; it is installed on the root layout only during
     * the 0x4 pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    public PlaylistRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six views indexed as the private constructor expects: 0 root layout,
        // 1 photo, 2 title, 3 album, 4 artist, 5 play_eq.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlaylistRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the bound views are cleared once mapping is done; play_eq is skipped because it
        // was found by its id rather than by a tag.
        this.imgPhoto.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAlbum.setTag(null);
        this.txtArtist.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones start value with just the 0x4
                // bit. executeBindings treats that bit as a full refresh, because 0x4 also falls
                // inside the 0x5 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x2 click bit, which triggers no view
        // update.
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
        // Ids other than 24 and 30 return false so the caller knows this layout has no such
        // variable; a value of the wrong type throws ClassCastException at the cast.
        if (24 == variableId) {
            setItem((android.support.v4.media.MediaBrowserCompat.MediaItem) variable);
        }
        else if (30 == variableId) {
            setClick((london.secondscreen.ui.audio.PlaylistAdapter.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable android.support.v4.media.MediaBrowserCompat.MediaItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind defers the view work, so setting item and click back to back marks bits
        // 0x1 and 0x2 and leads to a single executeBindings pass.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setClick(@Nullable london.secondscreen.ui.audio.PlaylistAdapter.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x2 on its own, because the new listener is
            // read at click time.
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
            // Copying and zeroing the mask inside the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        android.support.v4.media.MediaBrowserCompat.MediaItem Item = mItem;
        // click
        london.secondscreen.ui.audio.PlaylistAdapter.OnClickListener Click = mClick;
        // item.description.iconUri
        android.net.Uri itemDescriptionIconUri = null;
        // item.description
        android.support.v4.media.MediaDescriptionCompat itemDescription = null;
        // item.description.subtitle
        java.lang.CharSequence itemDescriptionSubtitle = null;
        // item.description.description
        java.lang.CharSequence itemDescriptionDescription = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.description.title
        java.lang.CharSequence itemDescriptionTitle = null;

        // Example: after setItem alone the mask is 0x1. Since 0x1 & 0x5 is nonzero, the texts and
        // the image refresh; since 0x1 & 0x4 is zero, the fonts and the listener are not
        // reapplied.
        if ((dirtyFlags & 0x5L) != 0) {
            itemJavaLangObjectNull = (Item) != (null);
            // A null item or a null description leaves all four values null, so the texts are
            // cleared and loadImage receives a null Uri.
            if (itemJavaLangObjectNull) {
                itemDescription = Item.getDescription();
            }
            if (itemDescription != null) {
                itemDescriptionTitle = itemDescription.getTitle();
                itemDescriptionSubtitle = itemDescription.getSubtitle();
                itemDescriptionIconUri = itemDescription.getIconUri();
                itemDescriptionDescription = itemDescription.getDescription();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            london.secondscreen.binding.ImageBinding.loadImage(this.imgPhoto, itemDescriptionIconUri, (Drawable) null);
            // The subtitle feeds the album view and the description feeds the artist view, so the
            // code that builds the MediaItem must fill its description in that shape.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtAlbum, itemDescriptionSubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtArtist, itemDescriptionDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemDescriptionTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback0);

            // Font names come from string resources and are applied only on the 0x4 pass, so
            // changing the item never resolves them again.
            london.secondscreen.binding.FontBinding.setFont(this.txtAlbum, this.txtAlbum.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.txtArtist, this.txtArtist.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.txtTitle, this.txtTitle.getResources().getString(R.string.brandable_font_bold));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        android.support.v4.media.MediaBrowserCompat.MediaItem Item = mItem;
        // click
        london.secondscreen.ui.audio.PlaylistAdapter.OnClickListener Click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // Both values are read when the tap happens, so the listener sees the latest item, which
        // is null if none was set; with no listener the tap is ignored.
        clickJavaLangObjectNull = (Click) != (null);
        if (clickJavaLangObjectNull) {



            Click.onAudioClick(Item);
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
