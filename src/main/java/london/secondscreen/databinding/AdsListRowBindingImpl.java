/*
 * Generated data binding for an ad row. Each setter stores its value, sets a dirty bit under the
 * object's lock and requests a rebind. executeBindings then takes and clears the bits and writes
 * only the views whose inputs are marked. It reads the item's values into locals once per pass,
 * using null strings and false flags when the item is null, and computes the visibilities, preview
 * URL and size ratio before touching any view.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;

/**
 * Binds an AdItem onto an ad row: the advertiser's photo, name and badge, the text, and the photo
 * or video thumbnail with a play mark. The click listener is held for the adapter; no view of the
 * row calls it. Dirty bits: 0x1 item, 0x2 click, 0x4 full rebind.
 */
public class AdsListRowBindingImpl extends AdsListRowBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The video view has an id but no binding expression, so it is found by its id and placed
        // in slot 8, after the tagged views in slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdsListRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots from the root: the row layout at 0, the seven bound child
        // views at 1 to 7, and the video view at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdsListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so changes inside an AdItem reach the
        // views only when setItem is called again. Each view cast must match the slot number that
        // mapBindings used.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (london.secondscreen.widgets.SquareRelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.VideoView) bindings[8]
            );
        this.imgPlay.setTag(null);
        this.imgPostPhoto.setTag(null);
        this.imgUserPhoto.setTag(null);
        this.imgVerified.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mediaContainer.setTag(null);
        this.txtMessage.setTag(null);
        this.txtUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but both item masks in executeBindings are 0x5, which
                // includes 0x4, so a full rebind also refreshes every view driven by the item.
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
        // 24 and 30 are the binding ids of item and click. Any other id returns false, so the
        // caller can tell the variable is not part of this layout.
        if (24 == variableId) {
            setItem((london.secondscreen.model.AdItem) variable);
        }
        else if (30 == variableId) {
            setClick((london.secondscreen.ui.posts.PostsAdapter.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable london.secondscreen.model.AdItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings holds while it takes and
            // clears the flags, so the change cannot fall between the read and the reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable london.secondscreen.ui.posts.PostsAdapter.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2, so setting the listener stores it without
            // changing any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together means a setter called during this pass marks a
        // bit for the next pass, instead of being wiped by a later reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        london.secondscreen.model.AdItem item = mItem;
        java.lang.String itemUserPhoto = null;
        java.lang.String itemUserName = null;
        boolean itemVerified = false;
        java.lang.String itemText = null;
        java.lang.String itemPhotoFile = null;
        java.lang.String itemVideoFile = null;
        java.lang.String itemThumbnail = null;
        boolean itemVideoEmpty = false;
        boolean itemPhotoEmpty = false;
        java.lang.String previewImage = null;
        float previewSizeRatio = 0f;
        int imgVerifiedVisibility = 0;
        int imgPlayVisibility = 0;
        int mediaContainerVisibility = 0;

        // Mask 0x5 covers a new item or a full rebind. With a null item, every string stays null
        // and the verified flag stays false, so the badge, the play mark and the media container
        // are all GONE and the preview is null.
        if ((dirtyFlags & 0x5L) != 0) {

                // Example: an item with an empty photoFile but a videoFile and a thumbnail shows
                // the play mark and the container and uses the thumbnail as the preview. An item
                // with a photoFile uses the photo as the preview whether or not it also has a
                // video.
                if (item != null) {
                    // read item.userPhoto
                    itemUserPhoto = item.getUserPhoto();
                    // read item.userName
                    itemUserName = item.getUserName();
                    // read item.verified
                    itemVerified = item.isVerified();
                    // read item.text
                    itemText = item.getText();
                    // read item.photoFile
                    itemPhotoFile = item.getPhotoFile();
                    // read item.videoFile
                    itemVideoFile = item.getVideoFile();
                    // read item.thumbnail
                    itemThumbnail = item.getThumbnail();
                }

                // read item.verified ? View.VISIBLE : View.GONE
                imgVerifiedVisibility = ((itemVerified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(item.videoFile)
                itemVideoEmpty = android.text.TextUtils.isEmpty(itemVideoFile);
                // read TextUtils.isEmpty(item.photoFile)
                itemPhotoEmpty = android.text.TextUtils.isEmpty(itemPhotoFile);
                // read TextUtils.isEmpty(item.videoFile) ? View.GONE : View.VISIBLE
                imgPlayVisibility = ((itemVideoEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read no video and no photo ? View.GONE : View.VISIBLE
                mediaContainerVisibility = ((itemVideoEmpty && itemPhotoEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read has photo ? item.photoFile : item.thumbnail
                previewImage = ((!itemPhotoEmpty) ? (itemPhotoFile) : (itemThumbnail));
                // read ImageUrlUtils.getSizeRatio(preview, 1.0f)
                previewSizeRatio = london.secondscreen.utils.ImageUrlUtils.getSizeRatio(previewImage, 1.0f);
        }
        // The fonts come from brandable string resources and do not depend on the item, so they
        // are set only when bit 0x4 is present.
        if ((dirtyFlags & 0x4L) != 0) {

            london.secondscreen.binding.FontBinding.setFont(this.txtMessage, this.txtMessage.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.txtUserName, this.txtUserName.getResources().getString(R.string.brandable_font_light));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.imgPlay.setVisibility(imgPlayVisibility);
            london.secondscreen.binding.ImageBinding.loadImage(this.imgPostPhoto, previewImage, (android.graphics.drawable.Drawable) null);
            london.secondscreen.binding.ImageBinding.loadUserImage(this.imgUserPhoto, itemUserPhoto);
            this.imgVerified.setVisibility(imgVerifiedVisibility);
            this.mediaContainer.setVisibility(mediaContainerVisibility);
            // The ratio comes from the same preview URL that the image view loads, which keeps the
            // container's shape tied to that image.
            this.mediaContainer.setSizeRatio(previewSizeRatio);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtMessage, itemText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, itemUserName);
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
