/*
 * Binds a User to a row of a container, an image and a text view: the image gets the user's photo
 * and the text shows the user name with an "@" in front, in a light brand font. Setting the user
 * sets a dirty bit and asks for a rebind. executeBindings later takes and clears the bits under
 * the object's lock and updates only the views whose inputs changed. Bit 0x1 means the user
 * changed; bit 0x2 means a full refresh, and only a full refresh applies the font.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.binding.ImageBinding;
import london.secondscreen.model.User;

public class UsersAutocompleteItemBindingImpl extends UsersAutocompleteItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it. Reads and
     * writes are wrapped in synchronized(this) because setters, field callbacks and
     * executeBindings all touch it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public UsersAutocompleteItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 3 views, matching indexes 0 to 2 read by the private
        // constructor. Both sIncludes and sViewsWithIds are null, so no included layouts or
        // id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UsersAutocompleteItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local slots; slot 0 holds the user, registered in setUser.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything pending so the first executeBindings fills every view, including the
        // font.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone still passes the 0x3 mask in executeBindings,
                // so a full refresh redraws the user-derived views as well as the font.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit from a setter, a field change or invalidateAll has not yet
            // been taken by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 42 is accepted, and it goes to setUser. Any other id returns false, so
        // the caller can tell this binding does not hold that variable.
        if (42 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        // Observes the new user in slot 0, replacing any earlier one, so its change notifications
        // reach onFieldChange.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(User object, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the all-properties notification; it marks the user dirty and returns
            // true so a rebind follows. Any other field id returns false and leaves this row as it
            // is.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userUserName = null;
        java.lang.String userPhotoImage = null;
        java.lang.String atUserName = null;
        User user = mUser;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no user both strings stay null, so string concatenation gives the text "@null".
            if (user != null) {
                // read user.userName
                userUserName = user.getUserName();
                // read user.photoImage
                userPhotoImage = user.getPhotoImage();
            }

            // read ("@") + (user.userName)
            atUserName = "@" + userUserName;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBinding.loadUserImage(this.mboundView1, userPhotoImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, atUserName);
        }
        // Only invalidateAll sets 0x2, so the font is applied on the first pass and on full
        // refreshes, not on each user change.
        if ((dirtyFlags & 0x2L) != 0) {
            london.secondscreen.binding.FontBinding.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.brandable_font_light));
        }
    }
}
