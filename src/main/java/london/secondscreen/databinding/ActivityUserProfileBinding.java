/*
 * Declares the binding for activity_user_profile: sixteen views as final fields, plus four
 * bindable values held in protected fields (two User values, a String and a
 * UserProfileClickListener). The setters are abstract, so storing a value and refreshing the views
 * is left to a concrete subclass, while the getters here only read the fields back. The static
 * factories either inflate activity_user_profile or bind an existing view of it, and each passes
 * that layout id to ViewDataBinding.
 */
package london.secondscreen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import london.secondscreen.R;
import london.secondscreen.model.User;
import london.secondscreen.ui.users.UserProfileClickListener;

public abstract class ActivityUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button btnEditCover;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnUserFollowers;

  @NonNull
  public final Button btnUserFollowing;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView imgUserPhoto;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final ImageView profileBg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView txtBio;

  @NonNull
  public final TextView txtUserCity;

  @NonNull
  public final TextView txtUsername;

  /**
   * Null until a subclass assigns it; getUser returns it unchanged.
   */
  @Bindable
  protected User mUser;

  @Bindable
  protected User mMyUser;

  @Bindable
  protected String mUserInfo;

  @Bindable
  protected UserProfileClickListener mClick;

  /**
   * Each view arrives from the subclass in a fixed parameter order. Swapping two arguments of the
   * same type, such as btnChat and btnFollow, would still compile but would wire each field to the
   * other view.
   */
  protected ActivityUserProfileBinding(Object bindingComponent, View root,
      int localFieldCount, AppBarLayout appBar, Button btnChat, Button btnEditCover,
      Button btnFollow, Button btnUserFollowers, Button btnUserFollowing, FrameLayout contentFrame,
      LinearLayout headerContainer, ImageView imgUserPhoto, ImageView imgVerified,
      ImageView profileBg, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout, TextView txtBio,
      TextView txtUserCity, TextView txtUsername) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.btnChat = btnChat;
    this.btnEditCover = btnEditCover;
    this.btnFollow = btnFollow;
    this.btnUserFollowers = btnUserFollowers;
    this.btnUserFollowing = btnUserFollowing;
    this.contentFrame = contentFrame;
    this.headerContainer = headerContainer;
    this.imgUserPhoto = imgUserPhoto;
    this.imgVerified = imgVerified;
    this.profileBg = profileBg;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.txtBio = txtBio;
    this.txtUserCity = txtUserCity;
    this.txtUsername = txtUsername;
  }

  /**
   * Abstract; the subclass decides how the value is kept and whether the views refresh. getUser
   * then reads mUser.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Abstract like setUser; getMyUser reads mMyUser, which stays null until assigned.
   */
  public abstract void setMyUser(@Nullable User myUser);

  @Nullable
  public User getMyUser() {
    return mMyUser;
  }

  public abstract void setUserInfo(@Nullable String userInfo);

  @Nullable
  public String getUserInfo() {
    return mUserInfo;
  }

  public abstract void setClick(@Nullable UserProfileClickListener click);

  @Nullable
  public UserProfileClickListener getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component; root may be null, and then the layout is inflated without
   * a parent's layout parameters.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, root, attachToRoot, bindingComponent);
  }

  /**
   * Fixes root to null and attachToRoot to false, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, null, false, bindingComponent);
  }

  public static ActivityUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for view against the activity_user_profile layout id and casts the result
   * to this type, so view should come from that layout.
   */
  @Deprecated
  public static ActivityUserProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityUserProfileBinding)bind(bindingComponent, view, R.layout.activity_user_profile);
  }
}
