/*
 * Binds a User to a list row: photo, full name, "@" username, an optional text-properties line,
 * and a follow button. The button's text, color, enabled state and visibility come from the user's
 * blocked, following and processing state and from the current account's id. Setters and
 * observed-field callbacks OR bits into mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits under the lock, recomputes only the values whose masks match, then writes
 * only those views. Clicks on the row, photo and button reach the current listener through
 * _internalCallbackOnClick.
 */
package london.secondscreen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import london.secondscreen.R;
import london.secondscreen.binding.ImageBinding;
import london.secondscreen.generated.callback.OnClickListener;
import london.secondscreen.model.User;
import london.secondscreen.ui.users.UsersAdapter;

public class UsersListRowBindingImpl extends UsersListRowBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Each listener carries a source id (row 1, photo 2, follow button 3) that
     * _internalCallbackOnClick switches on. They are attached only on a full-refresh pass.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    /**
     * Bits: 0x1 user.processing, 0x2 user replaced, 0x4 myUserId, 0x8 click, 0x10 user field id
     * 15, 0x20 user field id 35, 0x40 full refresh. Bits from 0x80 up are set only on the local
     * copy inside executeBindings, to record which branch was taken.
     */
    private long mDirtyFlags = -1L;

    public UsersListRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 6 views are mapped, indexes 0 to 5; indexes 1, 2, 3 and 5 become the public fields, and
        // 0 and 4 stay private.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UsersListRowBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // 2 observed slots: slot 0 is user.processing and slot 1 is the user itself.
        super(bindingComponent, root, 2
            , (Button) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
        );
        this.btnMemberFollowed.setTag(null);
        this.imgMemberPhoto.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.txtMemberFullname.setTag(null);
        this.txtMemberUsername.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask made from the low bits (0x77, 0x43, 0x42, 0x72, 0x46,
            // 0x62, 0x40), so the first pass computes and sets every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 42, 12 and 30 go to setUser, setMyUserId and setClick; any other id returns false.
        if (42 == variableId) {
            setUser((User) variable);
        } else if (12 == variableId) {
            setMyUserId((Long) variable);
        } else if (30 == variableId) {
            setClick((UsersAdapter.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        // Slot 1 watches the user. Its processing field is registered in slot 0 during
        // executeBindings, because it can only be read once the user is known.
        updateRegistration(1, User);
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setMyUserId(@Nullable Long MyUserId) {
        // Bit 0x4 joins masks 0x77 and 0x46, so a new id only recomputes the follow button's
        // visibility.
        this.mMyUserId = MyUserId;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable UsersAdapter.OnClickListener Click) {
        this.mClick = Click;
        synchronized (this) {
            // 0x8 is in none of the masks executeBindings checks; the listener is read only at
            // click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the ObservableField<Boolean> taken from user.processing, so its
                // notifications arrive here.
                return onChangeUserProcessing((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeUser((User) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserProcessing(ObservableField<Boolean> UserProcessing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeUser(User object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Field id 15 sets 0x10, which is part of mask 0x72: the blocked check and the button
            // text.
            case 15: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // Field id 35 sets 0x20, which is part of masks 0x62 and 0x72: the button color and
            // the button text.
            case 35: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set by a setter during this pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userUserName = null;
        java.lang.String userPhotoImage = null;
        boolean userProcessingValue = false;
        boolean followButtonEnabled = false;
        java.lang.String atUserName = null;
        User user = mUser;
        int followButtonColor = 0;
        boolean isFollowingUser = false;
        java.lang.String followingText = null;
        Long myUserId = mMyUserId;
        ObservableField<Boolean> userProcessing = null;
        java.lang.Boolean userProcessingGet = null;
        long userId = 0;
        java.lang.String userFullName = null;
        java.lang.String userTextProperties = null;
        boolean userTextPropertiesNull = false;
        int userTextPropertiesUIViewGONEUIViewVISIBLE = 0;
        boolean userBlocked = false;
        java.lang.String followButtonText = null;
        int followButtonVisibility = 0;

        // 0x77 covers processing, user, myUserId, field 15, field 35 and a full refresh; a
        // click-listener change alone skips the whole block.
        if ((dirtyFlags & 0x77L) != 0) {

            if (((dirtyFlags & 0x43L) != 0)) {
                if (user != null) {
                    // read user.processing
                    userProcessing = user.processing;
                }
                // Called even when userProcessing is null, which drops the registration kept from
                // a previous user, so that user's flag no longer marks this row dirty.
                updateRegistration(0, userProcessing);


                if (userProcessing != null) {
                    // read user.processing.get()
                    userProcessingGet = userProcessing.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing or unset processing flag
                // leaves the button enabled.
                userProcessingValue = ViewDataBinding.safeUnbox(userProcessingGet);
                if ((dirtyFlags & 0x43L) != 0) {
                    if (userProcessingValue) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read !user.processing
                followButtonEnabled = !userProcessingValue;
            }
            // 0x42 means the user was replaced or a full refresh. With no user, the username text
            // becomes "@null" and textProperties is null, which hides that text view.
            if ((dirtyFlags & 0x42L) != 0) {
                if (user != null) {
                    // read user.userName
                    userUserName = user.getUserName();
                    // read user.photoImage
                    userPhotoImage = user.getPhotoImage();
                    // read user.textProperties
                    userTextProperties = user.getTextProperties();
                    // read user.fullName
                    userFullName = user.getFullName();
                }


                // read ("@") + (user.userName)
                atUserName = "@" + userUserName;
                // read user.textProperties == null
                userTextPropertiesNull = userTextProperties == null;
                if ((dirtyFlags & 0x42L) != 0) {
                    if (userTextPropertiesNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // read user.textProperties == null ? View.GONE : View.VISIBLE
                userTextPropertiesUIViewGONEUIViewVISIBLE = ((userTextPropertiesNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // With no user, userBlocked stays false, so the not-blocked branch is taken.
            if ((dirtyFlags & 0x72L) != 0) {

                if (user != null) {
                    // read user.blocked
                    userBlocked = user.isBlocked();
                }
                if ((dirtyFlags & 0x72L) != 0) {
                    if (userBlocked) {
                        // 0x2000 marks a user who is not blocked. The later block reads it to
                        // fetch the follow/following string only when that text will be shown.
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            // The id is needed only for comparing with myUserId, so its mask adds the myUserId bit
            // 0x4 to the user and full-refresh bits.
            if ((dirtyFlags & 0x46L) != 0) {

                if (user != null) {
                    // read user.id
                    userId = user.getId();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (user != null) {
                    // read user.following
                    isFollowingUser = user.isFollowing();
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (isFollowingUser) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // 0x2000 may already be set here by the blocked check above, when the user is not
                // blocked.
                if ((dirtyFlags & 0x2000L) != 0) {
                    if (isFollowingUser) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }


                // read isFollowing ? R.color.button_color_following : R.color.button_color_not_following
                followButtonColor = getColorFromResource(this.btnMemberFollowed,
                    isFollowingUser ? R.color.button_color_following : R.color.button_color_not_following);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x46L) != 0) {
            // read (user.id) == (safeUnbox(myUserId))
            boolean isOwnUser = userId == ViewDataBinding.safeUnbox(myUserId);
            // Example: user id 7 with myUserId 7 hides the button, and myUserId 8 shows it. A null
            // myUserId unboxes to 0, and with no user userId also stays 0, so that pair counts as
            // the own row.
            if (isOwnUser) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            // the follow button is hidden on the user's own row
            followButtonVisibility = isOwnUser ? View.GONE : View.VISIBLE;
        }
        // Reads following again because this block can run when the 0x62 block did not. For
        // example, a field-15 change sets 0x10, which passes 0x72 but not 0x62, and leaves
        // isFollowingUser false until this read.
        if ((dirtyFlags & 0x2000L) != 0) {

            if (user != null) {
                // read user.following
                isFollowingUser = user.isFollowing();
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (isFollowingUser) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                if (isFollowingUser) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }

            // read isFollowing ? R.string.following : R.string.follow
            followingText = this.btnMemberFollowed.getResources()
                .getString(isFollowingUser ? R.string.following : R.string.follow);
        }
        // Example: a blocked user gets the unblock string. A not-blocked user who is followed gets
        // the following string, otherwise the follow string. For a blocked user followingText
        // stays null and is not used.
        if ((dirtyFlags & 0x72L) != 0) {
            // read user.blocked ? R.string.unblock : followingText
            followButtonText = userBlocked
                ? this.btnMemberFollowed.getResources().getString(R.string.unblock)
                : followingText;
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // Only on a full refresh: the listeners and fonts depend on no variable, so later
            // passes leave them as they are.
            this.btnMemberFollowed.setOnClickListener(mCallback5);
            london.secondscreen.binding.FontBinding.setFont(this.btnMemberFollowed, this.btnMemberFollowed.getResources().getString(R.string.brandable_font_light));
            this.imgMemberPhoto.setOnClickListener(mCallback4);
            this.mboundView0.setOnClickListener(mCallback3);
            london.secondscreen.binding.FontBinding.setFont(this.mboundView4, this.mboundView4.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.txtMemberFullname, this.txtMemberFullname.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.txtMemberUsername, this.txtMemberUsername.getResources().getString(R.string.brandable_font_light));
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Disabled while the user's processing value is true; enabled again when that
            // ObservableField reports false or the user changes.
            this.btnMemberFollowed.setEnabled(followButtonEnabled);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            this.btnMemberFollowed.setVisibility(followButtonVisibility);
        }
        if ((dirtyFlags & 0x72L) != 0) {
            TextViewBindingAdapter.setText(this.btnMemberFollowed, followButtonText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The resolved color is wrapped as a drawable and set as the background only when the
            // following state, the user or a full refresh calls for it.
            ViewBindingAdapter.setBackground(this.btnMemberFollowed, Converters.convertColorToDrawable(followButtonColor));
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // loadUserImage receives null when there is no user or no photo.
            ImageBinding.loadUserImage(this.imgMemberPhoto, userPhotoImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userTextProperties);
            this.mboundView4.setVisibility(userTextPropertiesUIViewGONEUIViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtMemberFullname, userFullName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtMemberUsername, atUserName);
        }
    }

    /**
     * Reads mClick and mUser into locals at click time, so the most recent listener and user are
     * used. With no listener the click does nothing; a null user is passed on as it is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // click
        UsersAdapter.OnClickListener click = mClick;
        // user
        User user = mUser;
        // click != null
        boolean clickNotNull = false;


        // sourceId is the id given to each OnClickListener in the constructor: 1 for the row, 2
        // for the photo, 3 for the follow button.
        switch (sourceId) {
            case 2: {
                // click != null
                clickNotNull = click != null;
                if (clickNotNull) {
                    click.onPhotoClick(user);
                }
                break;
            }
            case 3: {
                // click != null
                clickNotNull = click != null;
                if (clickNotNull) {
                    click.onFollowClick(user);
                }
                break;
            }
            case 1: {
                // click != null
                clickNotNull = click != null;
                if (clickNotNull) {
                    click.onUserClick(user);
                }
                break;
            }
        }
    }
}
