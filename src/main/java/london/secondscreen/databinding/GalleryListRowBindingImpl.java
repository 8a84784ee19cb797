/*
 * Binds one gallery row to a Gallery item and a click listener. Each setter stores its value, sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits
 * and updates only the thumbnail, play icon and title views whose inputs changed. The constructor
 * maps four views, clears their tags, builds two click callbacks and calls invalidateAll, so the
 * first pass also attaches listeners and the title font. Clicks reach _internalCallbackOnClick,
 * which forwards them to whichever listener and item are stored when the click happens.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.binding.FontBinding;
import london.secondscreen.binding.ImageBinding;
import london.secondscreen.ui.gallery.GalleryAdapter;

/**
 * Implements the callback Listener so the two OnClickListener objects made in the constructor can
 * call back into _internalCallbackOnClick with their source ids.
 */
public class GalleryListRowBindingImpl extends GalleryListRowBinding  implements london.secondscreen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public GalleryListRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots. The private constructor casts index 0 to the container, 1 to
        // the thumbnail, 2 to the play icon and 3 to the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GalleryListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (london.secondscreen.widgets.SquareRelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The tags are cleared once the views are mapped, before setRootTag ties the root view to
        // this binding.
        this.imgPlay.setTag(null);
        this.mediaContainer.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new london.secondscreen.generated.callback.OnClickListener(this, 2);
        mCallback66 = new london.secondscreen.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x4. That bit is inside both the 0x5 mask and the 0x4 mask, so the first
        // pass fills every view and wires every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending item or click bits are dropped; bit 0x4 alone still
        // makes executeBindings redo the item views.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 24 and 30 are accepted, the same ids the two setters report through
        // notifyPropertyChanged. Any other id returns false.
        if (24 == variableId) {
            setItem((london.secondscreen.model.Gallery) variable);
        }
        else if (30 == variableId) {
            setClick((GalleryAdapter.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable london.secondscreen.model.Gallery Item) {
        // The field is stored before the bit is set, so a pass triggered by the bit reads the new
        // item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable GalleryAdapter.OnClickListener Click) {
        // Bit 0x2 is not part of any mask in executeBindings. The listener is read only at click
        // time in _internalCallbackOnClick, so no view needs updating when it changes.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during the pass sets
        // fresh bits and schedules another pass instead of being lost. For example, setItem alone
        // leaves 0x1: 0x1 & 0x5 is nonzero, so the item views refresh, while 0x4 is clear, so
        // listeners and font are not reapplied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        london.secondscreen.model.Gallery item = mItem;
        GalleryAdapter.OnClickListener click = mClick;
        java.lang.String itemThumbnail = null;
        java.lang.String thumbnailImage = null;
        int imgPlayVisibility = 0;
        boolean androidTextTextUtilsIsEmptyItemVideoFile = false;
        boolean androidTextTextUtilsIsEmptyItemPhotoFile = false;
        boolean itemPhotoFileNotEmpty = false;
        java.lang.String itemVideoFile = null;
        java.lang.String itemName = null;
        long itemNumberOfPhotos = 0;
        java.lang.String stringValueOfItemNumberOfPhotos = null;
        java.lang.String itemPhotoFile = null;
        java.lang.String titleStringGalleryPhotos = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every string stays null and the count stays 0.
                // TextUtils.isEmpty treats null as empty, so the play icon becomes GONE and the
                // title is built from a null name and "0".
                if (item != null) {
                    // read item.photoFile
                    itemPhotoFile = item.getPhotoFile();
                    // read item.numberOfPhotos
                    itemNumberOfPhotos = item.getNumberOfPhotos();
                    // read item.videoFile
                    itemVideoFile = item.getVideoFile();
                    // read item.name
                    itemName = item.getName();
                }
                // read TextUtils.isEmpty(item.photoFile)
                androidTextTextUtilsIsEmptyItemPhotoFile = android.text.TextUtils.isEmpty(itemPhotoFile);
                // read String.valueOf(item.numberOfPhotos)
                stringValueOfItemNumberOfPhotos = java.lang.String.valueOf(itemNumberOfPhotos);
                // read TextUtils.isEmpty(item.videoFile)
                androidTextTextUtilsIsEmptyItemVideoFile = android.text.TextUtils.isEmpty(itemVideoFile);
            // Records in the local flags whether the video file was empty (0x40) or not (0x20).
            if((dirtyFlags & 0x5L) != 0) {
                if(androidTextTextUtilsIsEmptyItemVideoFile) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !android.text.TextUtils.isEmpty(item.photoFile)
                itemPhotoFileNotEmpty = !androidTextTextUtilsIsEmptyItemPhotoFile;
                // read @string/gallery_photos
                titleStringGalleryPhotos = title.getResources().getString(R.string.gallery_photos, itemName, stringValueOfItemNumberOfPhotos);
                // read TextUtils.isEmpty(item.videoFile) ? View.GONE : View.VISIBLE
                imgPlayVisibility = ((androidTextTextUtilsIsEmptyItemVideoFile) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // Bit 0x8 is set only when photoFile is empty. It gates the read below, so
            // getThumbnail is called only when its value will be used.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemPhotoFileNotEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {



                if (item != null) {
                    // read item.thumbnail
                    itemThumbnail = item.getThumbnail();
                }
        }

        // photoFile wins when it is non-empty, e.g. "a.jpg" is used as is. An empty photoFile
        // falls back to the thumbnail, which stays null when item is null.
        if ((dirtyFlags & 0x5L) != 0) {

                // read !TextUtils.isEmpty(item.photoFile) ? item.photoFile : item.thumbnail
                thumbnailImage = ((itemPhotoFileNotEmpty) ? (itemPhotoFile) : (itemThumbnail));
        }

        if ((dirtyFlags & 0x5L) != 0) {

                this.imgPlay.setVisibility(imgPlayVisibility);
                ImageBinding.loadImage(this.thumbnail, thumbnailImage, getDrawableFromResource(this.thumbnail, R.drawable.placeholder));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleStringGalleryPhotos);
        }
        // Only a pass that carries bit 0x4, such as the one after invalidateAll, sets the
        // listeners and the light font, because neither depends on item or click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imgPlay.setOnClickListener(mCallback67);
            this.mediaContainer.setOnClickListener(mCallback66);


            FontBinding.setFont(this.title, this.title.getResources().getString(R.string.brandable_font_light));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        GalleryAdapter.OnClickListener click = mClick;
        // item
        london.secondscreen.model.Gallery item = mItem;



        // mClick and mItem are read at click time, so the latest values are used even before a
        // rebind. A null listener makes the click do nothing, while a null item is still passed
        // on.
        switch(sourceId) {
            case 2: {
                // inlined boolean binding variable "click != null"
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // callback: onVideoClick((Gallery)item)
                    click.onVideoClick(item);
                }
                break;
            }
            case 1: {
                // inlined boolean binding variable "click != null"
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // callback: onItemClick((View)callbackArg_0, (Gallery)item)
                    click.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so field changes never mark anything dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): click
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(item.photoFile)
        flag 4 (0x10L): !TextUtils.isEmpty(item.photoFile)
        flag 5 (0x20L): !TextUtils.isEmpty(item.videoFile)
        flag 6 (0x40L): TextUtils.isEmpty(item.videoFile)
    flag mapping end*/
}
