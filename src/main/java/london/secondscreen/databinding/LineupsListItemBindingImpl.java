/*
 * Implements the lineup row binding. Setters store a variable, set its dirty bit and request a
 * rebind, and executeBindings later pushes only the values whose bits are set into the views. The
 * row root and the favorite button get click wrappers that call back into
 * _internalCallbackOnClick, which forwards to the current LineupClickListener with the current
 * Lineup. Fonts and click listeners are applied only on the full pass that invalidateAll marks
 * with bit 0x8, which the constructor requests once. Every method that touches mDirtyFlags reads
 * or writes it under the instance lock.
 */
package london.secondscreen.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;

import london.secondscreen.R;
import london.secondscreen.binding.FontBinding;
import london.secondscreen.binding.ImageBinding;
import london.secondscreen.generated.callback.OnClickListener;
import london.secondscreen.model.Lineup;
import london.secondscreen.ui.lineup.FavoritesModel;
import london.secondscreen.ui.lineup.LineupClickListener;

public class LineupsListItemBindingImpl extends LineupsListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageButton mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public LineupsListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five binding slots: 0 is the root layout, 1 to 3 are the image, name and time
        // views, and 4 is the favorite button. No view is looked up by id, so sViewsWithIds is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LineupsListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags that mapBindings used to locate each view are cleared once the views have been
        // captured in fields.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with only the full-pass bit. Masks 0xd, 0x9 and 0x8
        // all include that bit, so the first pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            // Routes a variable id to its typed setter, which passes the same id to
            // notifyPropertyChanged. An unknown id changes nothing and returns false.
            if (24 == variableId) {
                setItem((Lineup) variable);
            }
            else if (30 == variableId) {
                setClick((LineupClickListener) variable);
            }
            else if (3 == variableId) {
                setDateFormat((SimpleDateFormat) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable Lineup Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable LineupClickListener Click) {
        // A new listener sets bit 0x2, but no branch of executeBindings tests that bit. The click
        // wrappers read mClick when a tap happens, not at binding time.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setDateFormat(@Nullable SimpleDateFormat DateFormat) {
        this.mDateFormat = DateFormat;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock, so a setter running
     * during this pass leaves fresh bits for the next pass instead of being lost. Mask 0xd covers
     * item, date format and the full pass, while mask 0x9 covers only item and the full pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Lineup item = mItem;
        boolean itemFavorite = false;
        LineupClickListener click = mClick;
        SimpleDateFormat dateFormat = mDateFormat;
        String itemImage = null;
        String itemTime = null;
        String itemName = null;

        // The time text is rebuilt when the item or the format changes. A missing item counts as
        // times of 0, and the two formatted times are joined by a spaced dash. For example,
        // formatted times of 19:30 and 21:00 give "19:30 - 21:00".
        if ((dirtyFlags & 0xdL) != 0) {
            long itemStartTime = 0;
            long itemFinishTime = 0;
            if (item != null) {
                itemStartTime = item.getStartTime();
                itemFinishTime = item.getFinishTime();
            }
            String startText = null;
            String finishText = null;
            if (dateFormat != null) {
                startText = dateFormat.format(Long.valueOf(itemStartTime));
                finishText = dateFormat.format(Long.valueOf(itemFinishTime));
            }
            // "start - finish"
            itemTime = startText + " - " + finishText;

            if ((dirtyFlags & 0x9L) != 0) {
                long itemId = 0;
                if (item != null) {
                    itemImage = item.getImage();
                    itemName = item.getName();
                    itemId = item.getId();
                }
                // Favorite state is looked up by the item id as a decimal string, so id 42 is
                // checked as "42". It is recomputed only when the item bit or the full-pass bit is
                // set, not when only the format changes.
                itemFavorite = FavoritesModel.containsItem(getRoot().getContext(), Long.toString(itemId));
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Image, favorite selection and name are pushed only for item or full-pass changes.
            // The placeholder drawable is passed alongside the image string.
            ImageBinding.loadImage(this.image, itemImage, getDrawableFromResource(this.image, R.drawable.placeholder));
            this.mboundView4.setSelected(itemFavorite);
            TextViewBindingAdapter.setText(this.name, itemName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            FontBinding.setFont(this.name, this.name.getResources().getString(R.string.brandable_font_bold));
            FontBinding.setFont(this.time, this.time.getResources().getString(R.string.brandable_font_light));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.time, itemTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        Lineup item = mItem;
        LineupClickListener click = mClick;


        // Reads mItem and mClick at tap time, so the latest values set are used. With a null
        // listener both taps do nothing.
        switch(sourceId) {
            case 1: {
                boolean clickNotNull = (click != null);


                if (clickNotNull) {



                    click.onLineupClick(item);
                }
                break;
            }
            case 2: {
                boolean clickNotNull = (click != null);


                if (clickNotNull) {



                    click.onFavorClick(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): click
        flag 2 (0x4L): dateFormat
        flag 3 (0x8L): null
    flag mapping end*/
}
