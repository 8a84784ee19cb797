/*
 * Declares the binding contract for the playlist_row layout. It holds the five views a row exposes
 * and two bindable variables, a media item and a click listener, whose setters a subclass must
 * implement. The static inflate and bind factories pass through to ViewDataBinding with
 * R.layout.playlist_row, so callers get a concrete subclass typed as this class. The
 * non-deprecated overloads fill in DataBindingUtil's default component.
 */
package london.secondscreen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaBrowserCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import london.secondscreen.R;
import london.secondscreen.ui.audio.PlaylistAdapter;

public abstract class PlaylistRowBinding extends ViewDataBinding {
  /**
   * The view fields are final and are filled once by the constructor from what the subclass passes
   * in; they are annotated non-null, so a subclass must supply every one.
   */
  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView playEq;

  @NonNull
  public final TextView txtAlbum;

  @NonNull
  public final TextView txtArtist;

  @NonNull
  public final TextView txtTitle;

  /**
   * Backing store for the item variable; getItem reads it directly, so it shows a new value only
   * once a subclass setter has assigned it.
   */
  @Bindable
  protected MediaBrowserCompat.MediaItem mItem;

  @Bindable
  protected PlaylistAdapter.OnClickListener mClick;

  protected PlaylistRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPhoto, ImageView playEq, TextView txtAlbum, TextView txtArtist,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPhoto = imgPhoto;
    this.playEq = playEq;
    this.txtAlbum = txtAlbum;
    this.txtArtist = txtArtist;
    this.txtTitle = txtTitle;
  }

  /**
   * Abstract so the implementing class can pair storing mItem with marking the row for rebinding;
   * a null item is allowed.
   */
  public abstract void setItem(@Nullable MediaBrowserCompat.MediaItem item);

  @Nullable
  public MediaBrowserCompat.MediaItem getItem() {
    return mItem;
  }

  public abstract void setClick(@Nullable PlaylistAdapter.OnClickListener click);

  @Nullable
  public PlaylistAdapter.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static PlaylistRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PlaylistRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PlaylistRowBinding)ViewDataBinding.<PlaylistRowBinding>inflateInternal(inflater, R.layout.playlist_row, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PlaylistRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PlaylistRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (PlaylistRowBinding)ViewDataBinding.<PlaylistRowBinding>inflateInternal(inflater, R.layout.playlist_row, null, false, bindingComponent);
  }
  /**
   * Attaches to an already inflated view instead of inflating one; the cast assumes the view came
   * from the playlist_row layout.
   */
  public static PlaylistRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PlaylistRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (PlaylistRowBinding)bind(bindingComponent, view, R.layout.playlist_row);
  }
}
