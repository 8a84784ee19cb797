/*
 * Fills the poll header's single TextView with the poll's name and applies the bold brand font.
 * setPoll stores the poll, sets bit 0x1 and requests a rebind. executeBindings takes and clears
 * the bits under the lock, writes the text, and writes the font only on a full refresh. No local
 * fields are observed, so edits made inside a Poll after it is set show only when setPoll is
 * called again.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.binding.FontBinding;
import london.secondscreen.model.Poll;

public class SongsItemPollHeaderBindingImpl extends SongsItemPollHeaderBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SongsItemPollHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SongsItemPollHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, which matches onFieldChange below never requesting a rebind.
        super(bindingComponent, root, 0
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // variable id of poll in the generated BR class
        boolean variableSet = true;
        if (9 == variableId) {
            setPoll((Poll) variable);
        }
        else {
            // Any other id returns false and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoll(@Nullable Poll Poll) {
        this.mPoll = Poll;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        london.secondscreen.model.Poll poll = mPoll;
        java.lang.String pollGetName = null;

        // Mask 0x3 makes a full refresh rewrite the text too; a null poll leaves pollGetName null
        // and the TextView is given null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (poll != null) {
                    // read poll.getName()
                    pollGetName = poll.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pollGetName);
        }
        // setPoll alone gives 0x1, which fails this test, so the font is set only on the first
        // pass or after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            FontBinding.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.brandable_font_bold));
        }
    }
}
