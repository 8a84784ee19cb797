/*
 * Keeps six notification check boxes on a settings screen in step with a view model and sends
 * their clicks back to it. executeBindings reads two observable maps from the view model: a key
 * that is present in mTypes makes its box checked, and a true value for the same key in
 * mProcessing disables that box. Changes reach executeBindings through bits in mDirtyFlags.
 * setViewModel, invalidateAll and the map-change handlers set these bits under a lock, and
 * executeBindings takes and clears them. Each box's click listener carries a source id, which
 * _internalCallbackOnClick turns into the key it passes to the view model's toggle.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;

public class FragmentNotificationsSettingsBindingImpl extends FragmentNotificationsSettingsBinding implements london.secondscreen.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no bound expression, each mapped to its slot in the bindings
     * array; slots 13 to 19 come after the bound views at slots 0 to 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.relativeLayout, 14);
        sViewsWithIds.put(R.id.relativeLayouttwo, 15);
        sViewsWithIds.put(R.id.relativeLayouttree, 16);
        sViewsWithIds.put(R.id.relativeLayoutsix, 17);
        sViewsWithIds.put(R.id.relativeLayoutseven, 18);
        sViewsWithIds.put(R.id.relativeLayoutChat, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * One click listener per check box; the number in each field name is not the source id it is
     * built with, e.g. mCallback6 carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the inflated tree and fills an array of 20 slots, one for each view index
     * from 0 to 19; the private constructor then casts these slots into the typed fields.
     */
    public FragmentNotificationsSettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationsSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, matching the two observable slots that
        // executeBindings registers: 0 for mTypes and 1 for mProcessing; the casts must follow the
        // base constructor's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Bound views lose the tags that mapBindings used to locate them, and setRootTag below
        // records this binding on the root view.
        this.chat.setTag(null);
        this.chkWhenChat.setTag(null);
        this.chkWhenCommentMyPost.setTag(null);
        this.chkWhenFollowMe.setTag(null);
        this.chkWhenMentionInPost.setTag(null);
        this.chkWhenShareMyPost.setTag(null);
        this.chlWhenLikeInPost.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.one.setTag(null);
        this.seven.setTag(null);
        this.six.setTag(null);
        this.tree.setTag(null);
        this.two.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new london.secondscreen.generated.callback.OnClickListener(this, 6);
        // Source ids pair with the keys in _internalCallbackOnClick: 1 FOLLOW_ME, 2
        // COMMENT_MY_POST, 3 MENTION_ME, 4 LIKE_MY_POST, 5 SHARED_MY_POST, 6 CHAT_MESSAGE.
        mCallback6 = new london.secondscreen.generated.callback.OnClickListener(this, 1);
        mCallback9 = new london.secondscreen.generated.callback.OnClickListener(this, 4);
        mCallback8 = new london.secondscreen.generated.callback.OnClickListener(this, 3);
        mCallback10 = new london.secondscreen.generated.callback.OnClickListener(this, 5);
        mCallback7 = new london.secondscreen.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners are assigned, because the first pass uses bit 0x8 to attach
        // them to the boxes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough for a full pass, since each mask tested in
                // executeBindings (0xf, 0xd, 0xe) includes it; any bits set earlier are
                // overwritten.
                mDirtyFlags = 0x8L;
        }
        // Schedules a later executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set and not yet taken by executeBindings counts as pending; executeBindings
            // clears the whole word at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is also the id that setViewModel announces; any other id stores nothing and returns
        // false, so the caller knows this layout has no such variable.
        if (37 == variableId) {
            setViewModel((london.secondscreen.viewmodel.notifications.NotificationsSettingsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable london.secondscreen.viewmodel.notifications.NotificationsSettingsFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both mask 0xd and mask 0xe, so the next pass rereads and
            // re-registers both maps but skips the 0x8 work on fonts and listeners.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 37 changed, then asks for a rebind.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 for mTypes
        // and 1 for mProcessing; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMTypes((android.databinding.ObservableArrayMap<java.lang.String, london.secondscreen.model.NotificationType>) object, fieldId);
            case 1 :
                return onChangeViewModelMProcessing((android.databinding.ObservableArrayMap<java.lang.String, java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMTypes(android.databinding.ObservableArrayMap<java.lang.String, london.secondscreen.model.NotificationType> ViewModelMTypes, int fieldId) {
        // Only field id 0 marks mTypes dirty; any other field id returns false and leaves the
        // flags unchanged. Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMProcessing(android.databinding.ObservableArrayMap<java.lang.String, java.lang.Boolean> ViewModelMProcessing, int fieldId) {
        // Same rule as for mTypes, but with bit 0x2, so the next pass reruns only the
        // enabled-state work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults are chosen so that a null view model or a null map leaves every box unchecked
        // and, after the negation below, enabled.
        boolean viewModelMTypesWhenChatAndViewModelMTypes = false;
        boolean viewModelMTypesWhenFollowMeAndViewModelMTypes = false;
        boolean viewModelMTypesWhenShareAndViewModelMTypes = false;
        boolean viewModelMTypesWhenCommentAndViewModelMTypes = false;
        boolean viewModelMTypesWhenMentionAndViewModelMTypes = false;
        boolean viewModelMTypesWhenLikeAndViewModelMTypes = false;
        london.secondscreen.viewmodel.notifications.NotificationsSettingsFragmentViewModel viewModel = mViewModel;
        boolean viewModelMProcessingNotViewModelMProcessingMen = false;
        java.lang.Boolean viewModelMProcessingFollowMeGet = null;
        android.databinding.ObservableArrayMap<java.lang.String, london.secondscreen.model.NotificationType> viewModelMTypes = null;
        java.lang.Boolean viewModelMProcessingChatMessageGet = null;
        android.databinding.ObservableArrayMap<java.lang.String, java.lang.Boolean> viewModelMProcessing = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelMProcessingFollowMeGet = false;
        java.lang.Boolean viewModelMProcessingMentionMeGet = null;
        boolean viewModelMProcessingNotViewModelMProcessingChat = false;
        java.lang.Boolean viewModelMProcessingSharedMyPostGet = null;
        boolean viewModelMProcessingNotViewModelMProcessingFol = false;
        java.lang.Boolean viewModelMProcessingCommentMyPostGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelMProcessingSharedMyPostGet = false;
        boolean viewModelMProcessingNotViewModelMProcessingLiu = false;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelMProcessingLikeMyPostGet = false;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelMProcessingCommentMyPostGet = false;
        boolean viewModelMProcessingNotViewModelMProcessingCom = false;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelMProcessingChatMessageGet = false;
        java.lang.Boolean viewModelMProcessingLikeMyPostGet = null;
        boolean viewModelMProcessingNotViewModelMProcessingSha = false;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelMProcessingMentionMeGet = false;

        // 0xf matches any of the four bits; the two inner tests split the reads, so a change in
        // one map does not reread the other.
        if ((dirtyFlags & 0xfL) != 0) {
                        // 0xd is bits 0x1, 0x4 and 0x8: mTypes changed, a new view model was set,
                        // or a full invalidation.
                        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.mTypes
                    viewModelMTypes = viewModel.mTypes;
                }
                // Registering slot 0 routes later changes of this map to case 0 of onFieldChange;
                // a null map clears the slot instead.
                updateRegistration(0, viewModelMTypes);


                // Only the presence of a key decides the checked state; the NotificationType
                // stored under it is never read.
                if(viewModelMTypes != null) {
                    // read viewModel.mTypes.containsKey(CHAT_MESSAGE)
                    viewModelMTypesWhenChatAndViewModelMTypes = viewModelMTypes.containsKey("CHAT_MESSAGE");
                    // read viewModel.mTypes.containsKey(FOLLOW_ME)
                    viewModelMTypesWhenFollowMeAndViewModelMTypes = viewModelMTypes.containsKey("FOLLOW_ME");
                    // read viewModel.mTypes.containsKey(SHARED_MY_POST)
                    viewModelMTypesWhenShareAndViewModelMTypes = viewModelMTypes.containsKey("SHARED_MY_POST");
                    // read viewModel.mTypes.containsKey(LIKE_MY_POST)
                    viewModelMTypesWhenLikeAndViewModelMTypes = viewModelMTypes.containsKey("LIKE_MY_POST");
                    // read viewModel.mTypes.containsKey(COMMENT_MY_POST)
                    viewModelMTypesWhenCommentAndViewModelMTypes = viewModelMTypes.containsKey("COMMENT_MY_POST");
                    // read viewModel.mTypes.containsKey(MENTION_ME)
                    viewModelMTypesWhenMentionAndViewModelMTypes = viewModelMTypes.containsKey("MENTION_ME");
                }
            }
                        // 0xe is bits 0x2, 0x4 and 0x8: mProcessing changed, a new view model was
                        // set, or a full invalidation.
                        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.mProcessing
                    viewModelMProcessing = viewModel.mProcessing;
                }
                // Slot 1 pairs with case 1 of onFieldChange in the same way.
                updateRegistration(1, viewModelMProcessing);


                if(viewModelMProcessing != null) {
                    // read viewModel.mProcessing.get(FOLLOW_ME)
                    viewModelMProcessingFollowMeGet = viewModelMProcessing.get("FOLLOW_ME");
                    // read viewModel.mProcessing.get(CHAT_MESSAGE)
                    viewModelMProcessingChatMessageGet = viewModelMProcessing.get("CHAT_MESSAGE");
                    // read viewModel.mProcessing.get(MENTION_ME)
                    viewModelMProcessingMentionMeGet = viewModelMProcessing.get("MENTION_ME");
                    // read viewModel.mProcessing.get(SHARED_MY_POST)
                    viewModelMProcessingSharedMyPostGet = viewModelMProcessing.get("SHARED_MY_POST");
                    // read viewModel.mProcessing.get(LIKE_MY_POST)
                    viewModelMProcessingLikeMyPostGet = viewModelMProcessing.get("LIKE_MY_POST");
                    // read viewModel.mProcessing.get(COMMENT_MY_POST)
                    viewModelMProcessingCommentMyPostGet = viewModelMProcessing.get("COMMENT_MY_POST");
                }


                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.mProcessing.get(...))
                androidDatabindingViewDataBindingSafeUnboxViewModelMProcessingFollowMeGet = android.databinding.ViewDataBinding.safeUnbox(viewModelMProcessingFollowMeGet);
                // safeUnbox turns a null Boolean, such as the result for a key absent from
                // mProcessing, into false.
                androidDatabindingViewDataBindingSafeUnboxViewModelMProcessingChatMessageGet = android.databinding.ViewDataBinding.safeUnbox(viewModelMProcessingChatMessageGet);
                androidDatabindingViewDataBindingSafeUnboxViewModelMProcessingMentionMeGet = android.databinding.ViewDataBinding.safeUnbox(viewModelMProcessingMentionMeGet);
                androidDatabindingViewDataBindingSafeUnboxViewModelMProcessingSharedMyPostGet = android.databinding.ViewDataBinding.safeUnbox(viewModelMProcessingSharedMyPostGet);
                androidDatabindingViewDataBindingSafeUnboxViewModelMProcessingLikeMyPostGet = android.databinding.ViewDataBinding.safeUnbox(viewModelMProcessingLikeMyPostGet);
                androidDatabindingViewDataBindingSafeUnboxViewModelMProcessingCommentMyPostGet = android.databinding.ViewDataBinding.safeUnbox(viewModelMProcessingCommentMyPostGet);


                // read !(android.databinding.ViewDataBinding.safeUnbox(viewModel.mProcessing.get(...)))
                viewModelMProcessingNotViewModelMProcessingFol = !androidDatabindingViewDataBindingSafeUnboxViewModelMProcessingFollowMeGet;
                // A box is enabled only while its key is not processing: CHAT_MESSAGE mapped to
                // true gives false here, so chkWhenChat is disabled, while a missing key gives
                // null, then false, then true, so the box stays enabled.
                viewModelMProcessingNotViewModelMProcessingChat = !androidDatabindingViewDataBindingSafeUnboxViewModelMProcessingChatMessageGet;
                viewModelMProcessingNotViewModelMProcessingMen = !androidDatabindingViewDataBindingSafeUnboxViewModelMProcessingMentionMeGet;
                viewModelMProcessingNotViewModelMProcessingSha = !androidDatabindingViewDataBindingSafeUnboxViewModelMProcessingSharedMyPostGet;
                viewModelMProcessingNotViewModelMProcessingLiu = !androidDatabindingViewDataBindingSafeUnboxViewModelMProcessingLikeMyPostGet;
                viewModelMProcessingNotViewModelMProcessingCom = !androidDatabindingViewDataBindingSafeUnboxViewModelMProcessingCommentMyPostGet;
            }
        }
        // Only bit 0x8 from invalidateAll reaches this block: the fonts and click listeners do not
        // depend on the view model, so they are applied once per full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            // All six labels get the same font name from the brandable_font_light string resource.
            london.secondscreen.binding.FontBinding.setFont(this.chat, this.chat.getResources().getString(R.string.brandable_font_light));
            // Each box toggles the same key it reads its state from, e.g. chkWhenChat gets
            // mCallback11 (id 6, CHAT_MESSAGE) and chlWhenLikeInPost gets mCallback9 (id 4,
            // LIKE_MY_POST).
            this.chkWhenChat.setOnClickListener(mCallback11);
            this.chkWhenCommentMyPost.setOnClickListener(mCallback7);
            this.chkWhenFollowMe.setOnClickListener(mCallback6);
            this.chkWhenMentionInPost.setOnClickListener(mCallback8);
            this.chkWhenShareMyPost.setOnClickListener(mCallback10);
            this.chlWhenLikeInPost.setOnClickListener(mCallback9);
            london.secondscreen.binding.FontBinding.setFont(this.one, this.one.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.seven, this.seven.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.six, this.six.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.tree, this.tree.getResources().getString(R.string.brandable_font_light));
            london.secondscreen.binding.FontBinding.setFont(this.two, this.two.getResources().getString(R.string.brandable_font_light));
        }
        // Uses the same mask as the mTypes read, so checked states are written only in a pass that
        // computed them.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkWhenChat, viewModelMTypesWhenChatAndViewModelMTypes);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkWhenCommentMyPost, viewModelMTypesWhenCommentAndViewModelMTypes);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkWhenFollowMe, viewModelMTypesWhenFollowMeAndViewModelMTypes);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkWhenMentionInPost, viewModelMTypesWhenMentionAndViewModelMTypes);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkWhenShareMyPost, viewModelMTypesWhenShareAndViewModelMTypes);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chlWhenLikeInPost, viewModelMTypesWhenLikeAndViewModelMTypes);
        }
        // Uses the same mask as the mProcessing read, so enabled states are written only in a pass
        // that computed them.
        if ((dirtyFlags & 0xeL) != 0) {

            this.chkWhenChat.setEnabled(viewModelMProcessingNotViewModelMProcessingChat);
            this.chkWhenCommentMyPost.setEnabled(viewModelMProcessingNotViewModelMProcessingCom);
            this.chkWhenFollowMe.setEnabled(viewModelMProcessingNotViewModelMProcessingFol);
            this.chkWhenMentionInPost.setEnabled(viewModelMProcessingNotViewModelMProcessingMen);
            this.chkWhenShareMyPost.setEnabled(viewModelMProcessingNotViewModelMProcessingSha);
            this.chlWhenLikeInPost.setEnabled(viewModelMProcessingNotViewModelMProcessingLiu);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click while no view model is set does nothing; a source id outside 1 to 6 matches no
        // case and is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                london.secondscreen.viewmodel.notifications.NotificationsSettingsFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toggle("FOLLOW_ME");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                london.secondscreen.viewmodel.notifications.NotificationsSettingsFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toggle("COMMENT_MY_POST");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                london.secondscreen.viewmodel.notifications.NotificationsSettingsFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toggle("MENTION_ME");
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                london.secondscreen.viewmodel.notifications.NotificationsSettingsFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toggle("LIKE_MY_POST");
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                london.secondscreen.viewmodel.notifications.NotificationsSettingsFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toggle("SHARED_MY_POST");
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                london.secondscreen.viewmodel.notifications.NotificationsSettingsFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Its key matches the one chkWhenChat reads for both its checked and its
                    // enabled state.
                    viewModel.toggle("CHAT_MESSAGE");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mTypes
        flag 1 (0x2L): viewModel.mProcessing
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    */
}
