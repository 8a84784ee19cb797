/*
 * Fills a collapsing-toolbar profile screen from two User objects, a free-text info string and a
 * click handler. Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind;
 * observed User and processing fields set bits through onFieldChange. executeBindings then takes a
 * snapshot of the bits and updates only the views whose inputs changed. Button clicks go through
 * numbered callback objects into _internalCallbackOnClick, which forwards them with the current
 * user to UserProfileClickListener.
 */
package london.secondscreen.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.model.User;
import london.secondscreen.ui.users.UserProfileClickListener;

/**
 * The binding is also the Listener for its own click callbacks, so every button tap comes back
 * into _internalCallbackOnClick with the id that callback was created with.
 */
public class ActivityUserProfileBindingImpl extends ActivityUserProfileBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the views that have resource ids but no bound expression to their slots (13–17) in the
     * 18-entry array built by mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 13);
        sViewsWithIds.put(R.id.toolbar_layout, 14);
        sViewsWithIds.put(R.id.header_container, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.content_frame, 17);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * The frame that wraps the profile photo; its click is routed as source id 1 to onPhotoClick.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Entry point for inflation: mapBindings walks the root view and collects the 18 views into an
     * array that the private constructor unpacks.
     */
    public ActivityUserProfileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityUserProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed-object slots, matching the registration slots 0
        // (myUser), 1 (user) and 2 (user.processing) used by updateRegistration.
        super(bindingComponent, root, 3
            , (android.support.design.widget.AppBarLayout) bindings[13]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[16]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared once the views have been found through the binding array.
        this.btnChat.setTag(null);
        this.btnEditCover.setTag(null);
        this.btnFollow.setTag(null);
        this.btnUserFollowers.setTag(null);
        this.btnUserFollowing.setTag(null);
        this.imgUserPhoto.setTag(null);
        this.imgVerified.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.profileBg.setTag(null);
        this.txtBio.setTag(null);
        this.txtUserCity.setTag(null);
        this.txtUsername.setTag(null);
        // Tags the root with this binding so that later lookups on the view find this instance.
        setRootTag(root);
        // listeners
        mCallback79 = new london.secondscreen.generated.callback.OnClickListener(this, 5);
        // The source ids given here must match the cases in _internalCallbackOnClick, otherwise a
        // tap reaches no handler method.
        mCallback76 = new london.secondscreen.generated.callback.OnClickListener(this, 2);
        mCallback75 = new london.secondscreen.generated.callback.OnClickListener(this, 1);
        mCallback77 = new london.secondscreen.generated.callback.OnClickListener(this, 3);
        mCallback80 = new london.secondscreen.generated.callback.OnClickListener(this, 6);
        mCallback78 = new london.secondscreen.generated.callback.OnClickListener(this, 4);
        // Forces the first executeBindings pass to run every block, including the one-time
        // listener and font setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so earlier bits are replaced; 0x100 is part of every mask
        // tested in executeBindings, so a full rebind follows anyway.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including bits set by observed-field changes that have not
     * yet been bound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps binding variable ids to setters: 1 userInfo, 6 myUser, 42 user, 30 click. An unknown id
     * returns false and changes nothing, and a value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setUserInfo((String) variable);
        }
        else if (6 == variableId) {
            setMyUser((User) variable);
        }
        else if (42 == variableId) {
            setUser((User) variable);
        }
        else if (30 == variableId) {
            setClick((UserProfileClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 only feeds the mask 0x108, so a new string just updates txtUserCity.
     */
    @Override
    public void setUserInfo(@Nullable String UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Registering in slot 0 makes later change notifications from this User arrive at
     * onFieldChange with localFieldId 0. Its id is compared with user.id to choose button
     * visibility.
     */
    @Override
    public void setMyUser(@Nullable User MyUser) {
        updateRegistration(0, MyUser);
        this.mMyUser = MyUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Slot 1 observes this User. Bit 0x2 is in every user-dependent mask, so replacing the user
     * recomputes counts, texts, images, visibility and enabled state.
     */
    @Override
    public void setUser(@Nullable User User) {
        updateRegistration(1, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears in no mask, so no view is rebound; the click handlers read mClick when a
     * tap happens, so the new listener still takes effect.
     */
    @Override
    public void setClick(@Nullable UserProfileClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Dispatches by registration slot: 0 myUser, 1 user, 2 user.processing. Returning true tells
     * the base class that a rebind is needed; other slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyUser((User) object, fieldId);
            case 1 :
                return onChangeUser((User) object, fieldId);
            case 2 :
                return onChangeUserProcessing((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) counts; other properties of myUser are ignored,
     * since only its id is bound.
     */
    private boolean onChangeMyUser(User MyUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change sets the broad user bit 0x2, while the three specific field ids below
     * set narrow bits, so only the views that depend on that property are refreshed.
     */
    private boolean onChangeUser(User User, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // Bit 0x20 is tested only in mask 0x122, so this field id refreshes just the cover
            // image.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 15) {
            // Bit 0x40 is in mask 0x1c2 only, so this field id recomputes the blocked state and
            // the follow button text.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // Bit 0x80 is in masks 0x182 and 0x1c2, so this field id refreshes the follow button
            // colour and text.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 0x106, which rereads processing and toggles the enabled state of chat,
     * edit-cover and follow.
     */
    private boolean onChangeUserProcessing(ObservableField<Boolean> UserProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block runs only if the snapshot has a bit from its mask. Values are first computed into
     * locals and then written to views in a second phase, so a view is touched only when its
     * inputs changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during binding sets a fresh
        // bit and causes a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userInfo = mUserInfo;
        long myUserId = 0;
        Object profileBgCoverImageDefaultCoverPhotoAndroidDrawableDefaultCoverPhoto = null;
        String userNumberOfFollowingNewLineBtnUserFollowingResourcesGetStringRString = null;
        boolean userIsVerified = false;
        java.lang.String userCoverImage = null;
        int btnFollowColorInt1 = 0;
        java.lang.Boolean boxUserProcessingSafeUnbox = null;
        User myUser = mMyUser;
        long userIdClassInt = 0;
        String userNumberOfFollowersNewLineBtnUserFollowersResourcesGetStringRString = null;
        java.lang.Boolean userProcessingGet = null;
        boolean userProcessingGetSafeUnbox = false;
        boolean userProcessingSafeUnbox1 = false;
        String userFullName = null;
        boolean userNull = false;
        boolean userId = false;
        boolean userNullUserId = false;
        boolean userBlocked = false;
        java.lang.String userBlockedBtnFollowResourcesGetStringRUnblockUserBlockedBtnFollowResourcesGetStringRFollow = null;
        boolean userIsFollowing = false;
        String userNumberOfFollowingNewLine = null;
        String userNumberOfFollowersNewLine = null;
        java.lang.String userIsFollowingBtnFollowResourcesGetStringRFollowingBtnFollowResourcesGetStringRFollow = null;
        int userVerifiedVISIBLEGONE = 0;
        String userBio = null;
        User user = mUser;
        long userNumberOfFollowingClassInt = 0;
        long userNumberOfFollowersClassInt = 0;
        String userNumberOfFollowingLongToString = null;
        String userNumberOfFollowersLongToString = null;
        String userPhotoImage = null;
        boolean userCoverImageNotNull1 = false;
        int userIdMyUserIdViewVISIBLEViewGONE = 0;
        int userNullUserIdViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.Boolean> userProcessing = null;

        // A null myUser leaves myUserId at 0, which still takes part in the id comparison below.
        if ((dirtyFlags & 0x103L) != 0) {



                if (myUser != null) {
                    // read myUser.id
                    myUserId = myUser.getId();
                }
        }
        // 0x1e7 is the union of every user-dependent mask, so this block is skipped when only
        // userInfo or click changed.
        if ((dirtyFlags & 0x1e7L) != 0) {


            // Read on a user swap, a full rebind or a change of the cover-image property (0x20).
            if ((dirtyFlags & 0x122L) != 0) {

                    if (user != null) {
                        // read user.coverImage
                        userCoverImage = user.getCoverImage();
                    }


                    // read user.coverImage != null
                    userCoverImageNotNull1 = (userCoverImage) != (null);
                if((dirtyFlags & 0x122L) != 0) {
                    if(userCoverImageNotNull1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // With a null user all of these stay at their defaults: counts 0, strings null,
            // verified false.
            if ((dirtyFlags & 0x102L) != 0) {

                    if (user != null) {
                        // read user.numberOfFollowing
                        userNumberOfFollowingClassInt = user.getNumberOfFollowing();
                        // read user.photoImage
                        userPhotoImage = user.getPhotoImage();
                        // read user.verified
                        userIsVerified = user.isVerified();
                        // read user.bio
                        userBio = user.getBio();
                        // read user.numberOfFollowers
                        userNumberOfFollowersClassInt = user.getNumberOfFollowers();
                        // read user.fullName
                        userFullName = user.getFullName();
                    }

                if((dirtyFlags & 0x102L) != 0) {
                    if(userIsVerified) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read String.valueOf(user.numberOfFollowing)
                    userNumberOfFollowingLongToString = java.lang.String.valueOf(userNumberOfFollowingClassInt);
                    // read user.verified ? View.VISIBLE : View.GONE
                    userVerifiedVISIBLEGONE = ((userIsVerified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read String.valueOf(user.numberOfFollowers)
                    userNumberOfFollowersLongToString = java.lang.String.valueOf(userNumberOfFollowersClassInt);
                    // read String.valueOf(user.numberOfFollowing) + "\n"
                    userNumberOfFollowingNewLine = (userNumberOfFollowingLongToString) + ("\n");
                    // read String.valueOf(user.numberOfFollowers) + "\n"
                    userNumberOfFollowersNewLine = (userNumberOfFollowersLongToString) + ("\n");
                    // read String.valueOf(user.numberOfFollowing) + "\n" + btnUserFollowing.getResources().getString(R.string.following)
                    userNumberOfFollowingNewLineBtnUserFollowingResourcesGetStringRString = (userNumberOfFollowingNewLine) + (btnUserFollowing.getResources().getString(R.string.following));
                    // read String.valueOf(user.numberOfFollowers) + "\n" + btnUserFollowers.getResources().getString(R.string.followers)
                    userNumberOfFollowersNewLineBtnUserFollowersResourcesGetStringRString = (userNumberOfFollowersNewLine) + (btnUserFollowers.getResources().getString(R.string.followers));
            }
            // Mask 0x103 includes myUser, so changing either user recomputes the id comparison.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (user != null) {
                        // read user.id
                        userIdClassInt = user.getId();
                    }


                    // read user == null
                    userNull = (user) == (null);
                if((dirtyFlags & 0x103L) != 0) {
                    if(userNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read user.id == myUser.id
                    userId = (userIdClassInt) == (myUserId);
                if((dirtyFlags & 0x103L) != 0) {
                    if(userId) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read user.id == myUser.id ? View.VISIBLE : View.GONE
                    userIdMyUserIdViewVISIBLEViewGONE = ((userId) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: isFollowing true gives the button_color_following colour, which is later
            // turned into the follow button background.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (user != null) {
                        // read user.isFollowing()
                        userIsFollowing = user.isFollowing();
                    }


                if((dirtyFlags & 0x182L) != 0) {
                    if(userIsFollowing) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                if((dirtyFlags & 0x800000L) != 0) {
                    if(userIsFollowing) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read user.isFollowing() ? R.color.button_color_following : R.color.button_color_not_following
                    btnFollowColorInt1 = ((userIsFollowing) ? (getColorFromResource(btnFollow, R.color.button_color_following)) : (getColorFromResource(btnFollow, R.color.button_color_not_following)));
            }
            // The blocked flag decides whether the follow button shows the unblock text or the
            // follow/following text.
            if ((dirtyFlags & 0x1c2L) != 0) {

                    if (user != null) {
                        // read user.isBlocked()
                        userBlocked = user.isBlocked();
                    }


                if((dirtyFlags & 0x1c2L) != 0) {
                    if(userBlocked) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            // Mask 0x106 covers a user swap as well as a change inside the processing field.
            if ((dirtyFlags & 0x106L) != 0) {

                        if (user != null) {
                            // read user.processing
                            userProcessing = user.processing;
                        }
                        // Re-registering slot 2 on every pass moves the observation to the current
                        // user's processing field, or drops it when that field is null.
                        updateRegistration(2, userProcessing);


                        if (userProcessing != null) {
                            // read user.processing.get()
                            userProcessingGet = userProcessing.get();
                        }

                    // read safeUnbox(user.processing.get())
                    userProcessingGetSafeUnbox = ViewDataBinding.safeUnbox(userProcessingGet);
                    // read !safeUnbox(user.processing.get())
                    boxUserProcessingSafeUnbox = !(userProcessingGetSafeUnbox);
                    // read safeUnbox(!safeUnbox(user.processing.get()))
                    userProcessingSafeUnbox1 = ViewDataBinding.safeUnbox(boxUserProcessingSafeUnbox);
            }
        }
        // Example: user.id 7 and myUser.id 9 gives false, so chat and follow become VISIBLE. A
        // null user, or matching ids, hides them. Both users null gives 0 == 0, which also shows
        // btnEditCover.
        if ((dirtyFlags & 0x103L) != 0) {

                    // read user == null || user.id == myUser.id
                    userNullUserId = (userNull) || (userId);
                if((dirtyFlags & 0x103L) != 0) {
                    if(userNullUserId) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read user == null || user.id == myUser.id ? View.GONE : View.VISIBLE
                    userNullUserIdViewGONEViewVISIBLE = ((userNullUserId) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A non-null coverImage string is passed on as is; otherwise the default_cover_photo
        // drawable is used, which is why the value is typed Object.
        if ((dirtyFlags & 0x122L) != 0) {

                    // read user.coverImage != null ? user.coverImage : @drawable/default_cover_photo
                    profileBgCoverImageDefaultCoverPhotoAndroidDrawableDefaultCoverPhoto = ((userCoverImageNotNull1) ? (userCoverImage) : (getDrawableFromResource(profileBg, R.drawable.default_cover_photo)));
        }
        // Bit 0x800000 is set above only when the user is not blocked, so the following/follow
        // text is computed only when it will be shown.
        if ((dirtyFlags & 0x800000L) != 0) {

                if (user != null) {
                    // read user.isFollowing()
                    userIsFollowing = user.isFollowing();
                }

            if((dirtyFlags & 0x182L) != 0) {
                if(userIsFollowing) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


            if((dirtyFlags & 0x800000L) != 0) {
                if(userIsFollowing) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                // read user.isFollowing() ? btnFollow.getResources().getString(R.string.following) : btnFollow.getResources().getString(R.string.follow)
                userIsFollowingBtnFollowResourcesGetStringRFollowingBtnFollowResourcesGetStringRFollow = ((userIsFollowing) ? (btnFollow.getResources().getString(R.string.following)) : (btnFollow.getResources().getString(R.string.follow)));
        }
        // Example: blocked true shows the unblock string whatever the following state; blocked
        // false and following true shows the following string.
        if ((dirtyFlags & 0x1c2L) != 0) {

                    // read user.isBlocked() ? btnFollow.getResources().getString(R.string.unblock) : (user.isFollowing() ? following : follow)
                    userBlockedBtnFollowResourcesGetStringRUnblockUserBlockedBtnFollowResourcesGetStringRFollow = ((userBlocked) ? (btnFollow.getResources().getString(R.string.unblock)) : (userIsFollowingBtnFollowResourcesGetStringRFollowingBtnFollowResourcesGetStringRFollow));
        }
        // Buttons are enabled unless processing holds true. A null field or a null value unboxes
        // to false, so the buttons stay enabled.
        if ((dirtyFlags & 0x106L) != 0) {

                this.btnChat.setEnabled(userProcessingSafeUnbox1);
                this.btnEditCover.setEnabled(userProcessingSafeUnbox1);
                this.btnFollow.setEnabled(userProcessingSafeUnbox1);
        }
        // Chat and follow share one value; edit cover uses the opposite rule and shows only when
        // the two ids match.
        if ((dirtyFlags & 0x103L) != 0) {

                this.btnChat.setVisibility(userNullUserIdViewGONEViewVISIBLE);
                this.btnEditCover.setVisibility(userIdMyUserIdViewVISIBLEViewGONE);
                this.btnFollow.setVisibility(userNullUserIdViewGONEViewVISIBLE);
        }
        // Only invalidateAll sets 0x100 alone, so listeners and fonts are set once per full rebind
        // and not on each data change.
        if ((dirtyFlags & 0x100L) != 0) {

                this.btnChat.setOnClickListener(mCallback78);
                london.secondscreen.binding.FontBinding.setFont(this.btnChat, btnChat.getResources().getString(R.string.brandable_font_light));
                this.btnEditCover.setOnClickListener(mCallback76);
                london.secondscreen.binding.FontBinding.setFont(this.btnEditCover, btnEditCover.getResources().getString(R.string.brandable_font_light));
                this.btnFollow.setOnClickListener(mCallback77);
                london.secondscreen.binding.FontBinding.setFont(this.btnFollow, btnFollow.getResources().getString(R.string.brandable_font_light));
                this.btnUserFollowers.setOnClickListener(mCallback79);
                london.secondscreen.binding.FontBinding.setFont(this.btnUserFollowers, btnUserFollowers.getResources().getString(R.string.brandable_font_light));
                this.btnUserFollowing.setOnClickListener(mCallback80);
                london.secondscreen.binding.FontBinding.setFont(this.btnUserFollowing, btnUserFollowing.getResources().getString(R.string.brandable_font_light));
                this.mboundView2.setOnClickListener(mCallback75);
                london.secondscreen.binding.FontBinding.setFont(this.txtBio, txtBio.getResources().getString(R.string.brandable_font_light));
                london.secondscreen.binding.FontBinding.setFont(this.txtUserCity, txtUserCity.getResources().getString(R.string.brandable_font_light));
                london.secondscreen.binding.FontBinding.setFont(this.txtUsername, txtUsername.getResources().getString(R.string.brandable_font_light));
        }
        // The text was chosen in the blocked/following block and is applied whenever user, blocked
        // or following changed.
        if ((dirtyFlags & 0x1c2L) != 0) {

                TextViewBindingAdapter.setText(this.btnFollow, userBlockedBtnFollowResourcesGetStringRUnblockUserBlockedBtnFollowResourcesGetStringRFollow);
        }
        // The colour int becomes a drawable because setBackground takes a Drawable.
        if ((dirtyFlags & 0x182L) != 0) {

                ViewBindingAdapter.setBackground(this.btnFollow, Converters.convertColorToDrawable(btnFollowColorInt1));
        }
        // Counts are shown as the number, a newline and the label, e.g. 12 followers gives "12\n"
        // followed by the followers string.
        if ((dirtyFlags & 0x102L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.btnUserFollowers, userNumberOfFollowersNewLineBtnUserFollowersResourcesGetStringRString);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.btnUserFollowing, userNumberOfFollowingNewLineBtnUserFollowingResourcesGetStringRString);
                london.secondscreen.binding.ImageBinding.loadUserImage(this.imgUserPhoto, userPhotoImage);
                this.imgVerified.setVisibility(userVerifiedVISIBLEGONE);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.txtBio, userBio);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.txtUsername, userFullName);
        }
        // The null third argument is passed to loadImage along with the cover value or the default
        // drawable.
        if ((dirtyFlags & 0x122L) != 0) {

                london.secondscreen.binding.ImageBinding.loadImage(this.profileBg, profileBgCoverImageDefaultCoverPhotoAndroidDrawableDefaultCoverPhoto, (Drawable) null);
        }
        // userInfo is shown in txtUserCity.
        if ((dirtyFlags & 0x108L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserCity, userInfo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mUser and mClick at tap time and does nothing when no listener is set.
        // The user passed on may be null.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // user
                User user = mUser;
                // click
                UserProfileClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if(clickJavaLangObjectNull) {

                    click.onFollowersClick(user);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // user
                User user = mUser;
                // click
                UserProfileClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if(clickJavaLangObjectNull) {

                    click.onEditCoverPhotoClick(user);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // user
                User user = mUser;
                // click
                UserProfileClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if(clickJavaLangObjectNull) {

                    click.onPhotoClick(user);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // user
                User user = mUser;
                // click
                UserProfileClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if(clickJavaLangObjectNull) {

                    click.onFollowClick(user);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // user
                User user = mUser;
                // click
                UserProfileClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if(clickJavaLangObjectNull) {

                    click.onFollowingClick(user);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // user
                User user = mUser;
                // click
                UserProfileClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if(clickJavaLangObjectNull) {

                    click.onChatClick(user);
                }
                break;
            }
        }
    }
}
