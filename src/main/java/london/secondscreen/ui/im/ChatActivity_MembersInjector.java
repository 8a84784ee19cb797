/*
 * Fills ChatActivity's single injected field. create wraps the provider, and each injectMembers
 * call takes a value from it and passes it to the static setter, which can also be used alone.
 */
package london.secondscreen.ui.im;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.preferences.UserPreferences;

/**
 * Assigns ChatActivity.mUserPreferences from the provider. The field is assigned directly, so it must be
 * visible within this package.
 */
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<UserPreferences> mUserPreferencesProvider;

  public ChatActivity_MembersInjector(
      Provider<UserPreferences> mUserPreferencesProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<UserPreferences> mUserPreferencesProvider) {
    return new ChatActivity_MembersInjector(
        mUserPreferencesProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // The provider is asked again on every call, so injecting twice may give a different object,
    // depending on the provider.
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
  }

  public static void injectMUserPreferences(ChatActivity instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }
}
