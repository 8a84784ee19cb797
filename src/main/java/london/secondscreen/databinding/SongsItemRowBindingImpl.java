/*
 * Binds one song row: a photo loaded by ImageBinding from the song's photo string, the title and
 * subtitle texts, and a like icon chosen by whether the song is liked. It also handles clicks on
 * the whole row and on the like icon. Setters store a value, set a dirty bit and request a rebind;
 * executeBindings takes and clears the bits under the lock and updates only the views those bits
 * cover. Clicks go through two listener objects made once in the constructor, and
 * _internalCallbackOnClick reads the current song and click handler at click time, not at bind
 * time.
 */
package london.secondscreen.databinding;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.binding.AnimationBinding;
import london.secondscreen.binding.FontBinding;
import london.secondscreen.binding.ImageBinding;
import london.secondscreen.generated.callback.OnClickListener;
import london.secondscreen.model.Song;
import london.secondscreen.ui.events.VotesAdapter;

public class SongsItemRowBindingImpl extends SongsItemRowBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * img_like_vote is placed at index 6 of the mapped array; indices 0 to 5 hold the other views
     * taken in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_like_vote, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rowLayout;
    @NonNull
    private final android.widget.ImageView photoView;
    @NonNull
    private final android.widget.TextView subTitleView;
    @NonNull
    private final android.widget.ImageView likeView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener rowClickListener;
    @Nullable
    private final android.view.View.OnClickListener likeClickListener;

    public SongsItemRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in the mapped array, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SongsItemRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 6, 2 and 4 go to the public imgLikeVote, name and percent views of the base
        // class; indices 0, 1, 3 and 5 are kept privately below.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rowLayout = (android.widget.LinearLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.photoView = (android.widget.ImageView) bindings[1];
        this.photoView.setTag(null);
        this.subTitleView = (android.widget.TextView) bindings[3];
        this.subTitleView.setTag(null);
        this.likeView = (android.widget.ImageView) bindings[5];
        this.likeView.setTag(null);
        this.name.setTag(null);
        this.percent.setTag(null);
        setRootTag(root);
        // listeners
        rowClickListener = new OnClickListener(this, 1);
        likeClickListener = new OnClickListener(this, 2);
        // Starts with a full refresh so the listeners, fonts and click animation are installed on
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 song, 0x2 click handler and 0x4 full refresh; assigning replaces
                // any bits already set, including the all-ones start value.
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
        // variable ids from the generated BR class
        boolean variableSet = true;
        if (22 == variableId) {
            setSong((Song) variable);
        }
        else if (30 == variableId) {
            setClick((VotesAdapter.OnClickListener) variable);
        }
        else {
            // Unknown ids return false and store nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSong(@Nullable Song Song) {
        this.mSong = Song;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable VotesAdapter.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Nothing in executeBindings tests 0x2 alone, so a new handler redraws nothing; the
            // change takes effect because the click callback reads mClick when a click happens.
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
            // Snapshot and clear under the lock so bits set by a setter during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        london.secondscreen.model.Song song = mSong;
        java.lang.String songGetTitleName = null;
        android.graphics.drawable.Drawable songIsLikedOnResLikeView = null;
        boolean songIsLiked = false;
        java.lang.String songGetPhotoImagePhotoView = null;
        java.lang.String songGetSubTitleSubTitleView = null;
        london.secondscreen.ui.events.VotesAdapter.OnClickListener click = mClick;

        // Mask 0x5 covers song changes and full refreshes. With a null song every value stays at
        // its default, so the texts and photo get null and the unliked icon is used.
        if ((dirtyFlags & 0x5L) != 0) {



                if (song != null) {
                    // read song.getTitle()
                    songGetTitleName = song.getTitle();
                    // read song.isLiked()
                    songIsLiked = song.isLiked();
                    // read song.getPhotoImage()
                    songGetPhotoImagePhotoView = song.getPhotoImage();
                    // read song.getSubTitle()
                    songGetSubTitleSubTitleView = song.getSubTitle();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(songIsLiked) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // For example, a liked song picks ic_like_24dp_a, and an unliked or null song picks
            // ic_like_24dp_w, each read from likeView's resources.
            if((dirtyFlags & 0x5L) != 0) {

                    // read song.isLiked() ? ic_like_24dp_a : ic_like_24dp_w
                    songIsLikedOnResLikeView = songIsLiked ? getDrawableFromResource(likeView, R.drawable.ic_like_24dp_a) : getDrawableFromResource(likeView, R.drawable.ic_like_24dp_w);
            }
        }
        // Only a full refresh installs the two click listeners, the light font on the three
        // TextViews and the bubble click animation on likeView; setSong alone (0x1) skips this
        // block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rowLayout.setOnClickListener(rowClickListener);
            FontBinding.setFont(this.subTitleView, this.subTitleView.getResources().getString(R.string.brandable_font_light));
            this.likeView.setOnClickListener(likeClickListener);
            AnimationBinding.setClickAnimation(this.likeView, this.likeView.getResources().getString(R.string.button_anim_bubble));
            FontBinding.setFont(this.name, this.name.getResources().getString(R.string.brandable_font_light));
            FontBinding.setFont(this.percent, this.percent.getResources().getString(R.string.brandable_font_light));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageBinding.loadImage(this.photoView, songGetPhotoImagePhotoView, (android.graphics.drawable.Drawable)null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, songGetSubTitleSubTitleView);
            ImageViewBindingAdapter.setImageDrawable(this.likeView, songIsLikedOnResLikeView);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, songGetTitleName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // song
        london.secondscreen.model.Song song = mSong;
        // Click
        london.secondscreen.ui.events.VotesAdapter.OnClickListener click = mClick;
        // Click != null
        boolean clickJavaLangObjectNull = false;



        // sourceId 1 comes from rowClickListener on the row layout and 2 from likeClickListener on
        // the like icon. Each case does nothing when no handler is set, and otherwise passes on
        // the song read at click time, which may be null. Any other id matches no case and does
        // nothing.
        switch(sourceId) {
            case 1: {
                // Click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onLikeClick(song);
                }
                break;
            }
            case 2: {
                // Click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onLikeClick(song);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
