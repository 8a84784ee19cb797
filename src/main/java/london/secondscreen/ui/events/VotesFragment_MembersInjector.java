/*
 * Supplies a VotesFragment with its preferences, application and the events, polls and likes APIs.
 * The constructor and create only store one provider per field. injectMembers then takes a value
 * from each provider and assigns it through the matching static setter, in the order the fields
 * are declared. Each setter can also be called alone to give a single field a value already at
 * hand.
 */
package london.secondscreen.ui.events;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IEventsApi;
import london.secondscreen.api.ILikesApi;
import london.secondscreen.api.IPollsApi;
import london.secondscreen.preferences.UserPreferences;

/**
 * Sets the five injected fields of a VotesFragment from their providers. The fields are assigned
 * directly, so they must be visible within this package.
 */
public final class VotesFragment_MembersInjector implements MembersInjector<VotesFragment> {
  /**
   * One provider per injected field, each final and set once by the constructor.
   */
  private final Provider<UserPreferences> mUserPreferencesProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<IEventsApi> mEventsApiProvider;
  private final Provider<IPollsApi> mPollsApiProvider;
  private final Provider<ILikesApi> mLikesApiProvider;

  public VotesFragment_MembersInjector(Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider,
      Provider<IEventsApi> mEventsApiProvider,
      Provider<IPollsApi> mPollsApiProvider,
      Provider<ILikesApi> mLikesApiProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mEventsApiProvider = mEventsApiProvider;
    this.mPollsApiProvider = mPollsApiProvider;
    this.mLikesApiProvider = mLikesApiProvider;
  }

  public static MembersInjector<VotesFragment> create(
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Application> mApplicationProvider,
      Provider<IEventsApi> mEventsApiProvider,
      Provider<IPollsApi> mPollsApiProvider,
      Provider<ILikesApi> mLikesApiProvider) {
    return new VotesFragment_MembersInjector(mUserPreferencesProvider, mApplicationProvider,
        mEventsApiProvider, mPollsApiProvider, mLikesApiProvider);
  }

  @Override
  public void injectMembers(VotesFragment instance) {
    // A value is drawn from each provider on every call, so injecting the same fragment twice
    // replaces all five fields.
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMEventsApi(instance, mEventsApiProvider.get());
    injectMPollsApi(instance, mPollsApiProvider.get());
    injectMLikesApi(instance, mLikesApiProvider.get());
  }

  /**
   * Assigns without any check, so a null value is stored as it is.
   */
  public static void injectMUserPreferences(VotesFragment instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMApplication(VotesFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Each setter writes one field and nothing else, so the fields it does not touch keep their
   * current values.
   */
  public static void injectMEventsApi(VotesFragment instance, IEventsApi mEventsApi) {
    instance.mEventsApi = mEventsApi;
  }

  public static void injectMPollsApi(VotesFragment instance, IPollsApi mPollsApi) {
    instance.mPollsApi = mPollsApi;
  }

  public static void injectMLikesApi(VotesFragment instance, ILikesApi mLikesApi) {
    instance.mLikesApi = mLikesApi;
  }
}
