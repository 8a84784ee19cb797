/*
 * Keeps one provider per injected field and, on each injectMembers call, asks every provider for a
 * value and hands it to a static setter that assigns the matching package-visible field of the
 * fragment. The constructor only stores the providers, and create is a static factory that wraps
 * it. Nothing is fetched until injectMembers runs, so whether the fragment gets a shared or a
 * fresh object depends on how each provider's binding is scoped. The static setters can also be
 * called one at a time, without any provider.
 */
package london.secondscreen.ui.posts;

import android.app.Application;
import android.support.v4.content.LocalBroadcastManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.ICommentsApi;
import london.secondscreen.api.ILikesApi;
import london.secondscreen.api.IPostApi;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.preferences.UserPreferences;

/**
 * Sets the seven injected fields of a PostDetailFragment from their providers. The fields are assigned
 * directly, so they must be visible within this package.
 */
public final class PostDetailFragment_MembersInjector implements MembersInjector<PostDetailFragment> {
  /**
   * The providers are stored instead of their values, so a value is fetched only when
   * injectMembers runs.
   */
  private final Provider<IPostApi> mPostApiProvider;
  private final Provider<ILikesApi> mLikesApiProvider;
  private final Provider<ICommentsApi> mCommentsApiProvider;
  private final Provider<IUsersApi> mUsersApiProvider;
  private final Provider<UserPreferences> mUserPreferencesProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<LocalBroadcastManager> mLocalBroadcastManagerProvider;

  /**
   * The providers are stored without checks; a null provider fails only later, with a
   * NullPointerException on its get() call.
   */
  public PostDetailFragment_MembersInjector(Provider<IPostApi> mPostApiProvider, Provider<ILikesApi> mLikesApiProvider, Provider<ICommentsApi> mCommentsApiProvider, Provider<IUsersApi> mUsersApiProvider, Provider<UserPreferences> mUserPreferencesProvider, Provider<Application> mApplicationProvider, Provider<LocalBroadcastManager> mLocalBroadcastManagerProvider) {
    this.mPostApiProvider = mPostApiProvider;
    this.mLikesApiProvider = mLikesApiProvider;
    this.mCommentsApiProvider = mCommentsApiProvider;
    this.mUsersApiProvider = mUsersApiProvider;
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mLocalBroadcastManagerProvider = mLocalBroadcastManagerProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface, so callers need not name this
   * class.
   */
  public static MembersInjector<PostDetailFragment> create(Provider<IPostApi> mPostApiProvider, Provider<ILikesApi> mLikesApiProvider, Provider<ICommentsApi> mCommentsApiProvider, Provider<IUsersApi> mUsersApiProvider, Provider<UserPreferences> mUserPreferencesProvider, Provider<Application> mApplicationProvider, Provider<LocalBroadcastManager> mLocalBroadcastManagerProvider) {
    return new PostDetailFragment_MembersInjector(mPostApiProvider, mLikesApiProvider, mCommentsApiProvider, mUsersApiProvider, mUserPreferencesProvider, mApplicationProvider, mLocalBroadcastManagerProvider);
  }

  @Override
  public void injectMembers(PostDetailFragment instance) {
    // Each call fetches every value again, in field order; if a provider throws, the fields after
    // it keep their old values.
    injectMPostApi(instance, mPostApiProvider.get());
    injectMLikesApi(instance, mLikesApiProvider.get());
    injectMCommentsApi(instance, mCommentsApiProvider.get());
    injectMUsersApi(instance, mUsersApiProvider.get());
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMLocalBroadcastManager(instance, mLocalBroadcastManagerProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null argument is stored as it is.
   */
  public static void injectMPostApi(PostDetailFragment instance, IPostApi mPostApi) {
    instance.mPostApi = mPostApi;
  }

  public static void injectMLikesApi(PostDetailFragment instance, ILikesApi mLikesApi) {
    instance.mLikesApi = mLikesApi;
  }

  public static void injectMCommentsApi(PostDetailFragment instance, ICommentsApi mCommentsApi) {
    instance.mCommentsApi = mCommentsApi;
  }

  public static void injectMUsersApi(PostDetailFragment instance, IUsersApi mUsersApi) {
    instance.mUsersApi = mUsersApi;
  }

  public static void injectMUserPreferences(PostDetailFragment instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMApplication(PostDetailFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMLocalBroadcastManager(PostDetailFragment instance, LocalBroadcastManager mLocalBroadcastManager) {
    instance.mLocalBroadcastManager = mLocalBroadcastManager;
  }
}
