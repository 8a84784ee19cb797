/*
 * Holds one provider per dependency and, on each injectMembers call, asks every provider for a
 * value and hands it to the matching static setter, which writes the fragment's field. The static
 * create factory and the constructor only store the providers, so no dependency is fetched until
 * injectMembers runs. Fields are written in a fixed order, posts API first and broadcast manager
 * last, so a provider that throws leaves the fields after it unset. The static setters take the
 * value directly, so a caller can set one field without going through any provider.
 */
package london.secondscreen.ui.posts;

import android.app.Application;
import android.support.v4.content.LocalBroadcastManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IAdvertisingApi;
import london.secondscreen.api.IEventsApi;
import london.secondscreen.api.ILikesApi;
import london.secondscreen.api.IPostApi;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.preferences.UserPreferences;

/**
 * Sets the eight injected fields of a PostsFragment from their providers. The fields are assigned
 * directly, so they must be visible within this package.
 */
public final class PostsFragment_MembersInjector implements MembersInjector<PostsFragment> {
  /**
   * Final and set once by the constructor; each provider is queried again on every injectMembers
   * call, so whether two fragments share a value depends on how that provider is scoped.
   */
  private final Provider<IPostApi> mPostApiProvider;
  private final Provider<ILikesApi> mLikesApiProvider;
  private final Provider<IUsersApi> mUsersApiProvider;
  private final Provider<IEventsApi> mEventsApiProvider;
  private final Provider<IAdvertisingApi> mAdvertisingApiProvider;
  private final Provider<UserPreferences> mUserPreferencesProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<LocalBroadcastManager> mLocalBroadcastManagerProvider;

  /**
   * Stores the providers in argument order without checking them, so a null provider only fails
   * later, when injectMembers calls get on it.
   */
  public PostsFragment_MembersInjector(Provider<IPostApi> mPostApiProvider, Provider<ILikesApi> mLikesApiProvider, Provider<IUsersApi> mUsersApiProvider, Provider<IEventsApi> mEventsApiProvider, Provider<IAdvertisingApi> mAdvertisingApiProvider, Provider<UserPreferences> mUserPreferencesProvider, Provider<Application> mApplicationProvider, Provider<LocalBroadcastManager> mLocalBroadcastManagerProvider) {
    this.mPostApiProvider = mPostApiProvider;
    this.mLikesApiProvider = mLikesApiProvider;
    this.mUsersApiProvider = mUsersApiProvider;
    this.mEventsApiProvider = mEventsApiProvider;
    this.mAdvertisingApiProvider = mAdvertisingApiProvider;
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mLocalBroadcastManagerProvider = mLocalBroadcastManagerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it returns the injector typed
   * only as the MembersInjector interface.
   */
  public static MembersInjector<PostsFragment> create(Provider<IPostApi> mPostApiProvider, Provider<ILikesApi> mLikesApiProvider, Provider<IUsersApi> mUsersApiProvider, Provider<IEventsApi> mEventsApiProvider, Provider<IAdvertisingApi> mAdvertisingApiProvider, Provider<UserPreferences> mUserPreferencesProvider, Provider<Application> mApplicationProvider, Provider<LocalBroadcastManager> mLocalBroadcastManagerProvider) {
    return new PostsFragment_MembersInjector(mPostApiProvider, mLikesApiProvider, mUsersApiProvider, mEventsApiProvider, mAdvertisingApiProvider, mUserPreferencesProvider, mApplicationProvider, mLocalBroadcastManagerProvider);
  }

  /**
   * Each line fetches one value and assigns it at once, so the fields fill one by one rather than
   * all together after every provider has answered.
   */
  @Override
  public void injectMembers(PostsFragment instance) {
    injectMPostApi(instance, mPostApiProvider.get());
    injectMLikesApi(instance, mLikesApiProvider.get());
    injectMUsersApi(instance, mUsersApiProvider.get());
    injectMEventsApi(instance, mEventsApiProvider.get());
    injectMAdvertisingApi(instance, mAdvertisingApiProvider.get());
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMLocalBroadcastManager(instance, mLocalBroadcastManagerProvider.get());
  }

  /**
   * Each setter overwrites its field unconditionally, null included, so calling one twice leaves
   * the last value in place.
   */
  public static void injectMPostApi(PostsFragment instance, IPostApi mPostApi) {
    instance.mPostApi = mPostApi;
  }

  public static void injectMLikesApi(PostsFragment instance, ILikesApi mLikesApi) {
    instance.mLikesApi = mLikesApi;
  }

  public static void injectMUsersApi(PostsFragment instance, IUsersApi mUsersApi) {
    instance.mUsersApi = mUsersApi;
  }

  public static void injectMEventsApi(PostsFragment instance, IEventsApi mEventsApi) {
    instance.mEventsApi = mEventsApi;
  }

  public static void injectMAdvertisingApi(PostsFragment instance, IAdvertisingApi mAdvertisingApi) {
    instance.mAdvertisingApi = mAdvertisingApi;
  }

  public static void injectMUserPreferences(PostsFragment instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMApplication(PostsFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMLocalBroadcastManager(PostsFragment instance, LocalBroadcastManager mLocalBroadcastManager) {
    instance.mLocalBroadcastManager = mLocalBroadcastManager;
  }
}
