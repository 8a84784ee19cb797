/*
 * Concrete binding that keeps the artist profile screen in step with one Artist. Setting the
 * artist or invalidating marks dirty bits under the object's lock and requests a rebind.
 * executeBindings later swaps those bits out and reads the artist's name and link URLs. It shows
 * each link button, its companion view and the book button only when the matching URL is
 * non-empty. Fonts are applied only on a full invalidate, such as the one at the end of the
 * constructor.
 */
package london.secondscreen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import london.secondscreen.R;
import london.secondscreen.binding.FontBinding;
import london.secondscreen.model.Artist;
import london.secondscreen.widgets.SquareRelativeLayout;

public class ActivityArtistProfileBindingImpl extends ActivityArtistProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that have ids but no binding
        // expressions, here slots 13 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.content_frame, 15);
        sViewsWithIds.put(R.id.image_container, 16);
        sViewsWithIds.put(R.id.image, 17);
        sViewsWithIds.put(R.id.buttons_container, 18);
    }
    /**
     * Views with binding expressions but no field in the base class; the four plain Views take
     * their visibility from the link URLs.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final View mboundView10;
    @NonNull
    private final View mboundView12;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final View mboundView8;

    public ActivityArtistProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 19-slot array. Slots 0 to 12 are views found by
        // binding tag, and slots 13 to 18 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityArtistProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because no observable objects are tracked.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[13]
            , (TextView) bindings[4]
            , (Button) bindings[2]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[15]
            , (ImageButton) bindings[5]
            , (ImageView) bindings[17]
            , (SquareRelativeLayout) bindings[16]
            , (ImageButton) bindings[9]
            , (TextView) bindings[3]
            , (Toolbar) bindings[14]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[11]
            );
        // The binding tags that mapBindings used to locate these views are cleared once each view
        // is held.
        this.bio.setTag(null);
        this.book.setTag(null);
        this.facebook.setTag(null);
        this.instagram.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.name.setTag(null);
        this.twitter.setTag(null);
        this.youtube.setTag(null);
        // Tags the root with this binding so that a later lookup on the same view finds it.
        setRootTag(root);
        // Schedules the first bindings pass, which applies the fonts and the initial visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidate: it triggers font setup and, through the 0x3 mask,
                // the artist-driven updates too. Assigning rather than OR-ing drops any pending
                // 0x1, which 0x2 already covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the "artist" variable
        if (5 == variableId) {
            // A value that isn't an Artist throws ClassCastException here; null is accepted and
            // hides every link.
            setArtist((Artist) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArtist(@Nullable Artist artist) {
        this.mArtist = artist;
        synchronized(this) {
            // Bit 0x1 marks the artist as changed. It is OR-ed in so that a pending full
            // invalidate is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding of the property change before the rebind
        // is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setArtist that arrives during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String artistName = null;
        boolean artistBookURLIsEmpty = false;
        String artistBookURL = null;
        int artistBookURLIsEmptyVisibleGone = 0;
        boolean artistTwitterURLIsEmpty = false;
        int artistInstagramURLIsEmptyViewGONEViewVISIBLE = 0;
        boolean artistInstagramURLIsEmpty = false;
        String artistTwitterURL = null;
        String artistFacebookURL = null;
        int artistYoutubeURLIsEmptyViewGONEViewVISIBLE = 0;
        boolean artistYoutubeURLIsEmpty = false;
        String artistInstagramURL = null;
        int artistFacebookURLIsEmptyViewGONEViewVISIBLE = 0;
        boolean artistFacebookURLIsEmpty = false;
        int artistTwitterURLIsEmptyViewGONEViewVISIBLE = 0;
        String artistYoutubeURL = null;
        Artist artist = mArtist;

        // Mask 0x3 covers both an artist change (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null artist leaves every value null, so every URL counts as empty: all link
                // views and the book button become GONE and the name is set to null.
                if (artist != null) {
                    // read artist.name
                    artistName = artist.getName();
                    // read artist.bookURL
                    artistBookURL = artist.getBookURL();
                    // read artist.twitterURL
                    artistTwitterURL = artist.getTwitterURL();
                    // read artist.facebookURL
                    artistFacebookURL = artist.getFacebookURL();
                    // read artist.youtubeURL
                    artistYoutubeURL = artist.getYoutubeURL();
                    // read artist.instagramURL
                    artistInstagramURL = artist.getInstagramURL();
                }


                // read TextUtils.isEmpty(artist.bookURL)
                artistBookURLIsEmpty = TextUtils.isEmpty(artistBookURL);
                // read TextUtils.isEmpty(artist.twitterURL)
                artistTwitterURLIsEmpty = TextUtils.isEmpty(artistTwitterURL);
                // read TextUtils.isEmpty(artist.facebookURL)
                artistFacebookURLIsEmpty = TextUtils.isEmpty(artistFacebookURL);
                // read TextUtils.isEmpty(artist.youtubeURL)
                artistYoutubeURLIsEmpty = TextUtils.isEmpty(artistYoutubeURL);
                // read TextUtils.isEmpty(artist.instagramURL)
                artistInstagramURLIsEmpty = TextUtils.isEmpty(artistInstagramURL);
            // Each pair of bits records in the local copy which branch a URL took, with the higher
            // bit meaning empty: book 0x4 or 0x8, facebook 0x10 or 0x20, instagram 0x40 or 0x80,
            // youtube 0x100 or 0x200, twitter 0x400 or 0x800.
            if((dirtyFlags & 0x3L) != 0) {
                if(artistBookURLIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(artistTwitterURLIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(artistFacebookURLIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(artistYoutubeURLIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(artistInstagramURLIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(artist.bookURL)
                artistBookURLIsEmptyVisibleGone = artistBookURLIsEmpty ? View.GONE : View.VISIBLE;
                // read TextUtils.isEmpty(artist.twitterURL)
                artistTwitterURLIsEmptyViewGONEViewVISIBLE = artistTwitterURLIsEmpty ? View.GONE : View.VISIBLE;
                // read TextUtils.isEmpty(artist.facebookURL)
                artistFacebookURLIsEmptyViewGONEViewVISIBLE = artistFacebookURLIsEmpty ? View.GONE : View.VISIBLE;
                // read TextUtils.isEmpty(artist.youtubeURL)
                artistYoutubeURLIsEmptyViewGONEViewVISIBLE = artistYoutubeURLIsEmpty ? View.GONE : View.VISIBLE;
                // read TextUtils.isEmpty(artist.instagramURL)
                artistInstagramURLIsEmptyViewGONEViewVISIBLE = artistInstagramURLIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Fonts depend only on string resources, so they are applied on a full invalidate and not
        // on each artist change.
        if ((dirtyFlags & 0x2L) != 0) {
            FontBinding.setFont(this.bio, this.bio.getResources().getString(R.string.brandable_font_light));
            FontBinding.setFont(this.book, this.book.getResources().getString(R.string.brandable_font_bold));
            FontBinding.setFont(this.name, this.name.getResources().getString(R.string.brandable_font_bold));
        }
        // Example: an artist whose only non-empty URL is twitter "t" gets twitter and the view in
        // slot 8 VISIBLE. The book, facebook, instagram and youtube buttons and the views in slots
        // 6, 10 and 12 become GONE. bio gets only its font here, never text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.book.setVisibility(artistBookURLIsEmptyVisibleGone);
            this.facebook.setVisibility(artistFacebookURLIsEmptyViewGONEViewVISIBLE);
            this.instagram.setVisibility(artistInstagramURLIsEmptyViewGONEViewVISIBLE);
            this.mboundView10.setVisibility(artistInstagramURLIsEmptyViewGONEViewVISIBLE);
            this.mboundView12.setVisibility(artistYoutubeURLIsEmptyViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(artistFacebookURLIsEmptyViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(artistTwitterURLIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.name, artistName);
            this.twitter.setVisibility(artistTwitterURLIsEmptyViewGONEViewVISIBLE);
            this.youtube.setVisibility(artistYoutubeURLIsEmptyViewGONEViewVISIBLE);
        }
    }
    /**
     * Starts with every bit set. Field initialisers run before the constructor body, so
     * invalidateAll at its end replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
