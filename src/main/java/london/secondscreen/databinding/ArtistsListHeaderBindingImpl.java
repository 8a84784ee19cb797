/*
 * Generated binding for the artist-list header. Each setter stores its value, sets one dirty bit
 * under the object's lock and requests a rebind. executeBindings takes and clears the bits and
 * recomputes a value only when a bit it depends on is set: the set name and favourite state follow
 * the lineup, the day follows the lineup and date format, the hours follow the lineup and time
 * format, and the stage text follows the stage. Clicks on the button go through a generated
 * callback into _internalCallbackOnClick.
 */
package london.secondscreen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import london.secondscreen.R;
import london.secondscreen.binding.FontBinding;
import london.secondscreen.ui.lineup.FavoritesModel;

/**
 * Binds a Lineup, its Stage and the two formats onto the header of a set's artist list, with a
 * favourite toggle that calls the click listener.
 */
public class ArtistsListHeaderBindingImpl extends ArtistsListHeaderBinding  implements london.secondscreen.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no views found only by id, so all six slots are filled
     * from binding tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageButton mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback75;

    public ArtistsListHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 set name, 2 stage, 3 day, 4 hours, 5 favourite button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ArtistsListHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means no variable is observed, so changes inside a Lineup or
        // Stage reach the views only when its setter is called again.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback75 = new london.secondscreen.generated.callback.OnClickListener(this, 1);
        // The callback already exists at this point; the first pass attaches it to the button when
        // the full-rebind bit 0x20 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x20, so this single bit recomputes every
                // text and the favourite state, and sets the fonts and the listener.
                mDirtyFlags = 0x20L;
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
        // The ids map to variables as follows: 3 date format, 36 time format, 33 stage, 8 lineup
        // and 30 click. Any other id returns false.
        if (3 == variableId) {
            setDateFormat((java.text.SimpleDateFormat) variable);
        }
        else if (36 == variableId) {
            setTimeFormat((java.text.SimpleDateFormat) variable);
        }
        else if (33 == variableId) {
            setStage((london.secondscreen.model.Stage) variable);
        }
        else if (8 == variableId) {
            setLineup((london.secondscreen.model.Lineup) variable);
        }
        else if (30 == variableId) {
            setClick((london.secondscreen.ui.lineup.LineupClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDateFormat(@Nullable java.text.SimpleDateFormat DateFormat) {
        this.mDateFormat = DateFormat;
        // Each setter marks its bit under the lock that executeBindings uses to take and clear the
        // flags, so no mark can fall between the read and the reset.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTimeFormat(@Nullable java.text.SimpleDateFormat TimeFormat) {
        this.mTimeFormat = TimeFormat;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setStage(@Nullable london.secondscreen.model.Stage Stage) {
        this.mStage = Stage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setLineup(@Nullable london.secondscreen.model.Lineup Lineup) {
        this.mLineup = Lineup;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable london.secondscreen.ui.lineup.LineupClickListener Click) {
        // The listener is read when the click happens, so setting it rebinds no view.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes are always ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together means a setter called during this pass marks a
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.text.SimpleDateFormat dateFormat = mDateFormat;
        java.text.SimpleDateFormat timeFormat = mTimeFormat;
        london.secondscreen.model.Stage stage = mStage;
        london.secondscreen.model.Lineup lineup = mLineup;
        java.lang.String lineupName = null;
        long lineupId = 0;
        long lineupDayDate = 0;
        long lineupStartTime = 0;
        long lineupFinishTime = 0;
        boolean favoritesModelContainsItem = false;
        java.lang.String dateText = null;
        java.lang.String timeText = null;
        java.lang.String stageTitle = null;

        // 0x2b combines lineup 0x8, the two formats 0x1 and 0x2, and full rebind 0x20; any of
        // these needs the lineup's values. A null lineup leaves the name null and the id, day and
        // times at 0.
        if ((dirtyFlags & 0x2bL) != 0) {

                if (lineup != null) {
                    // read lineup.name
                    lineupName = lineup.getName();
                    // read lineup.id
                    lineupId = lineup.getId();
                    // read lineup.dayDate
                    lineupDayDate = lineup.getDayDate();
                    // read lineup.startTime
                    lineupStartTime = lineup.getStartTime();
                    // read lineup.finishTime
                    lineupFinishTime = lineup.getFinishTime();
                }
            // The favourite state is looked up by the lineup id as a string, using the root view's
            // context; a null lineup looks up "0". The state is refreshed only when the lineup is
            // set again or on a full rebind, not when a format changes.
            if ((dirtyFlags & 0x28L) != 0) {

                    // read FavoritesModel.containsItem(getRoot().getContext(), String.valueOf(lineup.id))
                    favoritesModelContainsItem = FavoritesModel.containsItem(getRoot().getContext(), java.lang.String.valueOf(lineupId));
            }
            // Without a date format, the day text is null even when a lineup is set. The long is
            // boxed, and DateFormat treats a Number as epoch milliseconds.
            if ((dirtyFlags & 0x29L) != 0) {

                    // read dateFormat != null ? dateFormat.format(lineup.dayDate) : null
                    dateText = ((dateFormat) != (null)) ? (dateFormat.format(lineupDayDate)) : (null);
            }
            // Example: with the pattern HH:mm and a set running from 20:00 to 21:30 in the
            // format's time zone, the text is "20:00 - 21:30". With a null lineup both times are
            // 0, the epoch.
            if ((dirtyFlags & 0x2aL) != 0) {

                    // read timeFormat != null ? timeFormat.format(lineup.startTime) + " - " + timeFormat.format(lineup.finishTime) : null
                    timeText = ((timeFormat) != (null)) ? ((timeFormat.format(lineupStartTime)) + (" - ") + (timeFormat.format(lineupFinishTime))) : (null);
            }
        }
        // The stage title depends only on bit 0x4 or a full rebind; a null stage writes a null
        // text.
        if ((dirtyFlags & 0x24L) != 0) {

                if (stage != null) {
                    // read stage.title
                    stageTitle = stage.getTitle();
                }
        }
        // The fonts and the button's listener depend on no variable, so they are set once per full
        // rebind. The set name is bold and the other three texts are light.
        if ((dirtyFlags & 0x20L) != 0) {

            FontBinding.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.brandable_font_bold));
            FontBinding.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.brandable_font_light));
            FontBinding.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.brandable_font_light));
            FontBinding.setFont(this.mboundView4, this.mboundView4.getResources().getString(R.string.brandable_font_light));
            this.mboundView5.setOnClickListener(mCallback75);
        }
        // These are written only under 0x28, so a format change, which also reads the lineup,
        // leaves the name and the button as they are.
        if ((dirtyFlags & 0x28L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, lineupName);
            // The button's selected state shows whether the set is a favourite.
            this.mboundView5.setSelected(favoritesModelContainsItem);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stageTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dateText);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, timeText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // lineup
        london.secondscreen.model.Lineup lineup = mLineup;
        // click
        london.secondscreen.ui.lineup.LineupClickListener click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // The lineup and the listener are read at click time. With no listener the click does
        // nothing, and a null lineup is passed on as it is. sourceId is not checked because the
        // only callback here is created with id 1.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            // callback: onFavorClick((Lineup)lineup)
            click.onFavorClick(lineup);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateFormat
        flag 1 (0x2L): timeFormat
        flag 2 (0x4L): stage
        flag 3 (0x8L): lineup
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
