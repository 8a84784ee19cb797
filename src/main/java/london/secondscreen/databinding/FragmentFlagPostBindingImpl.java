/*
 * Binds the flag-post screen to a FlagPostFragmentViewModel. Three checkboxes mirror the view
 * model's mAbusive, mSpam and mCompromised Boolean fields in both directions, and the button
 * passes clicks to sendReport. Setters and field-change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock, then
 * refreshes only the views whose bits are set. Checkbox toggles flow back through three
 * InverseBindingListeners that write the checked state into the matching field, and fonts and
 * listeners are attached only on a pass carrying bit 0x10, which invalidateAll sets.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;

public class FragmentFlagPostBindingImpl extends FragmentFlagPostBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 11 is where the constructor later reads the LinearLayout it hands to the base
        // class; mapBindings fills a 12-slot array, indices 0 to 11, and uses this map to place
        // views found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_frame, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView10;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener chkAbusiveandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when chkAbusive's checked state changes and copies isChecked() into
        // viewModel.mAbusive. Setting the field notifies its observers, this binding among them
        // once executeBindings has registered it, so a rebind follows that writes the same value
        // back to the checkbox.
        @Override
        public void onChange() {
            // Inverse of viewModel.mAbusive.get()
            //         is viewModel.mAbusive.set((java.lang.Boolean) value)
            boolean callbackArg_0 = chkAbusive.isChecked();
            // viewModel.mAbusive
            android.databinding.ObservableField<java.lang.Boolean> viewModelMAbusive = null;
            // viewModel
            london.secondscreen.viewmodel.posts.FlagPostFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mAbusive != null
            boolean viewModelMAbusiveJavaLangObjectNull = false;



            // With no view model, or a null mAbusive field, the toggle is dropped; the next rebind
            // after setViewModel then overwrites the checkbox with the field's value.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMAbusive = viewModel.mAbusive;

                viewModelMAbusiveJavaLangObjectNull = (viewModelMAbusive) != (null);
                if (viewModelMAbusiveJavaLangObjectNull) {




                    viewModelMAbusive.set((callbackArg_0));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener chkCompromisedandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Same path as the mAbusive listener, from chkCompromised into viewModel.mCompromised,
        // with the same null checks.
        @Override
        public void onChange() {
            // Inverse of viewModel.mCompromised.get()
            //         is viewModel.mCompromised.set((java.lang.Boolean) value)
            boolean callbackArg_0 = chkCompromised.isChecked();
            // viewModel.mCompromised != null
            boolean viewModelMCompromisedJavaLangObjectNull = false;
            // viewModel
            london.secondscreen.viewmodel.posts.FlagPostFragmentViewModel viewModel = mViewModel;
            // viewModel.mCompromised
            android.databinding.ObservableField<java.lang.Boolean> viewModelMCompromised = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMCompromised = viewModel.mCompromised;

                viewModelMCompromisedJavaLangObjectNull = (viewModelMCompromised) != (null);
                if (viewModelMCompromisedJavaLangObjectNull) {




                    viewModelMCompromised.set((callbackArg_0));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener chkSpamandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Same path again, from chkSpam into viewModel.mSpam; a null view model or field drops the
        // toggle.
        @Override
        public void onChange() {
            // Inverse of viewModel.mSpam.get()
            //         is viewModel.mSpam.set((java.lang.Boolean) value)
            boolean callbackArg_0 = chkSpam.isChecked();
            // viewModel.mSpam
            android.databinding.ObservableField<java.lang.Boolean> viewModelMSpam = null;
            // viewModel.mSpam != null
            boolean viewModelMSpamJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            london.secondscreen.viewmodel.posts.FlagPostFragmentViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMSpam = viewModel.mSpam;

                viewModelMSpamJavaLangObjectNull = (viewModelMSpam) != (null);
                if (viewModelMSpamJavaLangObjectNull) {




                    viewModelMSpam.set((callbackArg_0));
                }
            }
        }
    };

    public FragmentFlagPostBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root into 12 slots; with sIncludes null, no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFlagPostBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable slots, ids 0 to 2, that updateRegistration and
        // onFieldChange use for mAbusive, mSpam and mCompromised; the casts hand three checkboxes,
        // the content frame and three text views to the base class.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared once the views are mapped, and setRootTag then records this binding on
        // root.
        this.chkAbusive.setTag(null);
        this.chkCompromised.setTag(null);
        this.chkSpam.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.txtAbusive.setTag(null);
        this.txtCompromised.setTag(null);
        this.txtSpam.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new london.secondscreen.generated.callback.OnClickListener(this, 1);
        // The click listener is created first because the pass this schedules attaches mCallback17
        // to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x10 alone is part of every mask in executeBindings,
                // so the next pass reads all three fields and also does the one-time setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x10 or the starting all-ones value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the only variable id this binding accepts; any other id changes nothing and
        // returns false.
        if (37 == variableId) {
            setViewModel((london.secondscreen.viewmodel.posts.FlagPostFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable london.secondscreen.viewmodel.posts.FlagPostFragmentViewModel ViewModel) {
        // null is allowed: the next pass reads every field as null, safeUnbox turns that into
        // false, and all three checkboxes end up unchecked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so all three fields are re-read and
            // re-registered; 0x8 & 0x10 is 0, so fonts and listeners are not attached again.
            mDirtyFlags |= 0x8L;
        }
        // Observers of the bindable view model property hear of the change here, apart from the
        // rebind requested next.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for mAbusive,
        // 1 for mSpam, 2 for mCompromised; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMAbusive((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMSpam((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMCompromised((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMAbusive(android.databinding.ObservableField<java.lang.Boolean> ViewModelMAbusive, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids return false and leave the flags alone. Returning
        // true reports that the change affects this binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSpam(android.databinding.ObservableField<java.lang.Boolean> ViewModelMSpam, int fieldId) {
        // Bit 0x2 for mSpam, under the same fieldId 0 rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCompromised(android.databinding.ObservableField<java.lang.Boolean> ViewModelMCompromised, int fieldId) {
        // Bit 0x4 for mCompromised, under the same fieldId 0 rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.mAbusive.get()
        boolean viewModelMAbusiveGet = false;
        // viewModel.mAbusive
        android.databinding.ObservableField<java.lang.Boolean> viewModelMAbusive = null;
        // viewModel.mSpam
        android.databinding.ObservableField<java.lang.Boolean> viewModelMSpam = null;
        // viewModel
        london.secondscreen.viewmodel.posts.FlagPostFragmentViewModel viewModel = mViewModel;
        // viewModel.mSpam.get()
        boolean viewModelMSpamGet = false;
        // viewModel.mCompromised
        android.databinding.ObservableField<java.lang.Boolean> viewModelMCompromised = null;
        // viewModel.mCompromised.get()
        boolean viewModelMCompromisedGet = false;

        // Each field's mask joins its own bit with 0x8 and 0x10. Example: after mSpam.set(true)
        // only 0x2 is set, so 0x2 & 0x1a is nonzero and chkSpam is checked, while 0x2 & 0x19 and
        // 0x2 & 0x1c are 0 and the other two checkboxes are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mAbusive
                    viewModelMAbusive = viewModel.mAbusive;
                }
                // Registering slot 0 with the current field keeps onFieldChange watching whichever
                // ObservableField the present view model holds, even after setViewModel swaps the
                // model.
                updateRegistration(0, viewModelMAbusive);

                // read viewModel.mAbusive.get(), a missing value reads as false
                viewModelMAbusiveGet = android.databinding.ViewDataBinding.safeUnbox((viewModelMAbusive != null) ? viewModelMAbusive.get() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mSpam
                    viewModelMSpam = viewModel.mSpam;
                }
                updateRegistration(1, viewModelMSpam);

                // read viewModel.mSpam.get()
                viewModelMSpamGet = android.databinding.ViewDataBinding.safeUnbox((viewModelMSpam != null) ? viewModelMSpam.get() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mCompromised
                    viewModelMCompromised = viewModel.mCompromised;
                }
                updateRegistration(2, viewModelMCompromised);

                // read viewModel.mCompromised.get()
                viewModelMCompromisedGet = android.databinding.ViewDataBinding.safeUnbox((viewModelMCompromised != null) ? viewModelMCompromised.get() : null);
            }
        }
        // The same mask gated the read above, so the value written here is the one just read.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkAbusive, viewModelMAbusiveGet);
        }
        // Bit 0x10 comes only from invalidateAll or the starting all-ones value, so this setup
        // runs on the first pass and after later invalidateAll calls, not on field or view model
        // changes. With a null OnCheckedChangeListener, only the inverse listener reacts to
        // toggles.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkAbusive, (android.widget.CompoundButton.OnCheckedChangeListener)null, chkAbusiveandroidCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkCompromised, (android.widget.CompoundButton.OnCheckedChangeListener)null, chkCompromisedandroidCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkSpam, (android.widget.CompoundButton.OnCheckedChangeListener)null, chkSpamandroidCheckedAttrChanged);
            // Each font name is a string resource looked up through the view's own resources.
            london.secondscreen.binding.FontBinding.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.brandable_font_bold));
            this.mboundView10.setOnClickListener(mCallback17);
            london.secondscreen.binding.FontBinding.setFont(this.mboundView10, this.mboundView10.getResources().getString(R.string.brandable_button_text_font));
            london.secondscreen.binding.FontBinding.setFont(this.mboundView4, this.mboundView4.getResources().getString(R.string.brandable_font_bold));
            london.secondscreen.binding.FontBinding.setFont(this.mboundView7, this.mboundView7.getResources().getString(R.string.brandable_font_bold));
            london.secondscreen.binding.FontBinding.setFont(this.txtAbusive, this.txtAbusive.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.txtCompromised, this.txtCompromised.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.txtSpam, this.txtSpam.getResources().getString(R.string.brandable_font_light));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkCompromised, viewModelMCompromisedGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkSpam, viewModelMSpamGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        london.secondscreen.viewmodel.posts.FlagPostFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback17 is the only click listener this binding
        // creates; with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.sendReport();
        }
    }

	// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
