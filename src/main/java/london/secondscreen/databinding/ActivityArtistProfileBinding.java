/*
 * Abstract binding for the activity_artist_profile layout. It holds final references to the
 * layout's views, the bindable Artist that drives them, and static factories that either inflate
 * the layout or attach to an already inflated view. The inflate and bind overloads without a
 * component argument fill in DataBindingUtil's default component and forward to the deprecated
 * overloads. Those call ViewDataBinding's inflate or bind helpers with the layout id, while the
 * concrete subclass supplies setArtist and the view updates.
 */
package london.secondscreen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import london.secondscreen.R;
import london.secondscreen.model.Artist;
import london.secondscreen.widgets.SquareRelativeLayout;

@SuppressWarnings("deprecation")
public abstract class ActivityArtistProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView bio;

  @NonNull
  public final Button book;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout contentFrame;

  @NonNull
  public final ImageButton facebook;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SquareRelativeLayout imageContainer;

  @NonNull
  public final ImageButton instagram;

  @NonNull
  public final TextView name;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton twitter;

  @NonNull
  public final ImageButton youtube;

  /**
   * Backing field for the artist variable; it is written by setArtist in the implementing class
   * and read by getArtist and by the bindings pass.
   */
  @Bindable
  protected Artist mArtist;

  /**
   * The views arrive already located by the subclass, and _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected ActivityArtistProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView bio, Button book, LinearLayout buttonsContainer,
      LinearLayout contentFrame, ImageButton facebook, ImageView image,
      SquareRelativeLayout imageContainer, ImageButton instagram, TextView name, Toolbar toolbar,
      ImageButton twitter, ImageButton youtube) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bio = bio;
    this.book = book;
    this.buttonsContainer = buttonsContainer;
    this.contentFrame = contentFrame;
    this.facebook = facebook;
    this.image = image;
    this.imageContainer = imageContainer;
    this.instagram = instagram;
    this.name = name;
    this.toolbar = toolbar;
    this.twitter = twitter;
    this.youtube = youtube;
  }

  /**
   * Implementations store the artist and schedule a rebind of the views.
   */
  public abstract void setArtist(@Nullable Artist artist);

  /**
   * Null until an artist has been set, or after null has been set.
   */
  @Nullable
  public Artist getArtist() {
    return mArtist;
  }

  @NonNull
  public static ActivityArtistProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: true adds the inflated layout to root, while
    // false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArtistProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArtistProfileBinding>inflateInternal(inflater, R.layout.activity_artist_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArtistProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root parameters are not resolved against any
    // container and the result is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArtistProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityArtistProfileBinding>inflateInternal(inflater, R.layout.activity_artist_profile, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_artist_profile layout, and the result is
   * cast to this type.
   */
  public static ActivityArtistProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArtistProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityArtistProfileBinding)bind(component, view, R.layout.activity_artist_profile);
  }
}
