/*
 * Binds one lineup row from four variables: item, stage, click and dateFormat set bits 0x1, 0x2,
 * 0x4 and 0x8, and invalidateAll sets 0x10. executeBindings clears the bits and refreshes only the
 * views whose inputs changed. The time text follows item or format, and image, name and favourite
 * state follow item. The stage title follows stage, and the listeners and fonts are set only on an
 * invalidated pass. The inner container routes clicks to onLineupClick and the image button to
 * onFavorClick, each resolved at click time.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.binding.FontBinding;
import london.secondscreen.binding.ImageBinding;
import london.secondscreen.ui.lineup.FavoritesModel;

public class LineupsListItem2BindingImpl extends LineupsListItem2Binding  implements london.secondscreen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public LineupsListItem2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped: 0 is the root, 1 the stage text, 2 the clickable container, 3
        // the image, 4 the name, 5 the time and 6 the favourite button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LineupsListItem2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.name.setTag(null);
        this.stage.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new london.secondscreen.generated.callback.OnClickListener(this, 2);
        mCallback73 = new london.secondscreen.generated.callback.OnClickListener(this, 1);
        // Bit 0x10 lies inside every mask tested in executeBindings, so the first pass fills all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, since 0x10 alone already forces a full refresh.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids 24, 33, 30 and 3 match the ones each setter reports through
        // notifyPropertyChanged; any other id returns false.
        if (24 == variableId) {
            setItem((london.secondscreen.model.Lineup) variable);
        }
        else if (33 == variableId) {
            setStage((london.secondscreen.model.Stage) variable);
        }
        else if (30 == variableId) {
            setClick((london.secondscreen.ui.lineup.LineupClickListener) variable);
        }
        else if (3 == variableId) {
            setDateFormat((java.text.SimpleDateFormat) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable london.secondscreen.model.Lineup Item) {
        // Stored before the bit is set, so the requested pass reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setStage(@Nullable london.secondscreen.model.Stage Stage) {
        this.mStage = Stage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable london.secondscreen.ui.lineup.LineupClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 is in no mask of executeBindings, because the listener is read only when a
            // click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setDateFormat(@Nullable java.text.SimpleDateFormat DateFormat) {
        this.mDateFormat = DateFormat;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask 0x19 covers item, dateFormat and invalidate, 0x11 covers item and invalidate,
        // and 0x12 covers stage and invalidate. For example, setDateFormat alone leaves 0x8, so
        // only the time text is refreshed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        london.secondscreen.model.Lineup item = mItem;
        london.secondscreen.model.Stage stage = mStage;
        london.secondscreen.ui.lineup.LineupClickListener click = mClick;
        java.text.SimpleDateFormat dateFormat = mDateFormat;
        java.lang.String itemImage = null;
        java.lang.String itemName = null;
        java.lang.String stageTitle = null;
        long itemStartTime = 0;
        boolean favoritesModelContainsItem = false;
        java.lang.String timeText = null;
        boolean dateFormatJavaLangObjectNull = false;
        java.lang.String itemSimpleDateFormatFormatItemFinishTime = null;
        java.lang.String itemSimpleDateFormatFormatItemStartTime = null;
        java.lang.String stringValueOfItemId = null;
        java.lang.String itemSimpleDateFormatFormatItemStartTimeJavaLangString = null;
        long itemId = 0;
        long itemFinishTime = 0;

        if ((dirtyFlags & 0x19L) != 0) {



                // A null item leaves both times at 0, so any format is applied to 0 milliseconds.
                if (item != null) {
                    // read item.startTime
                    itemStartTime = item.getStartTime();
                    // read item.finishTime
                    itemFinishTime = item.getFinishTime();
                }


                // read dateFormat != null
                dateFormatJavaLangObjectNull = (dateFormat) != (null);


                // read dateFormat != null ? dateFormat.format(item.startTime) : null
                itemSimpleDateFormatFormatItemStartTime = (dateFormatJavaLangObjectNull) ? (dateFormat.format(itemStartTime)) : (null);
                // read dateFormat != null ? dateFormat.format(item.finishTime) : null
                itemSimpleDateFormatFormatItemFinishTime = (dateFormatJavaLangObjectNull) ? (dateFormat.format(itemFinishTime)) : (null);


                // read (dateFormat != null ? dateFormat.format(item.startTime) : null) + (" - ")
                itemSimpleDateFormatFormatItemStartTimeJavaLangString = (itemSimpleDateFormatFormatItemStartTime) + (" - ");


                // read ((dateFormat != null ? dateFormat.format(item.startTime) : null) + (" - ")) + (dateFormat != null ? dateFormat.format(item.finishTime) : null)
                timeText = (itemSimpleDateFormatFormatItemStartTimeJavaLangString) + (itemSimpleDateFormatFormatItemFinishTime);
            // 0x11 is a subset of 0x19, so this nested check skips the image, name and favourite
            // lookup when only the date format changed.
            if((dirtyFlags & 0x11L) != 0) {


                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.name
                    itemName = item.getName();
                    // read item.id
                    itemId = item.getId();
                }


                // read String.valueOf(item.id)
                stringValueOfItemId = java.lang.String.valueOf(itemId);


                // read FavoritesModel.containsItem(getRoot().getContext(), String.valueOf(item.id))
                favoritesModelContainsItem = FavoritesModel.containsItem(getRoot().getContext(), stringValueOfItemId);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {



                // A null stage leaves the title null, which is then set on the stage view.
                if (stage != null) {
                    // read stage.title
                    stageTitle = stage.getTitle();
                }
        }

        if ((dirtyFlags & 0x11L) != 0) {

                ImageBinding.loadImage(this.image, itemImage, getDrawableFromResource(this.image, R.drawable.placeholder));
                // The button's selected state is refreshed only on passes carrying 0x1 or 0x10. A
                // change inside FavoritesModel appears only after setItem or invalidateAll.
                this.mboundView6.setSelected(favoritesModelContainsItem);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
        }
        // Listeners and fonts do not depend on any variable, so they are applied once per
        // invalidate instead of on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback73);
            this.mboundView6.setOnClickListener(mCallback74);


            FontBinding.setFont(this.name, this.name.getResources().getString(R.string.brandable_font_bold));
            FontBinding.setFont(this.stage, this.stage.getResources().getString(R.string.brandable_font_bold));
            FontBinding.setFont(this.time, this.time.getResources().getString(R.string.brandable_font_light));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.stage, stageTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        london.secondscreen.model.Lineup item = mItem;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        london.secondscreen.ui.lineup.LineupClickListener click = mClick;



        // Reads mClick and mItem at click time. Id 2 calls onFavorClick with the item and id 1
        // calls onLineupClick. A null listener makes both clicks do nothing, while a null item is
        // still passed on.
        switch(sourceId) {
            case 2: {
                // inlined boolean binding variable "click != null"
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // callback: onFavorClick((Lineup)item)
                    click.onFavorClick(item);
                }
                break;
            }
            case 1: {
                // inlined boolean binding variable "click != null"
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // callback: onLineupClick((Lineup)item)
                    click.onLineupClick(item);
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
        flag 1 (0x2L): stage
        flag 2 (0x4L): click
        flag 3 (0x8L): dateFormat
        flag 4 (0x10L): null
    flag mapping end*/
}
