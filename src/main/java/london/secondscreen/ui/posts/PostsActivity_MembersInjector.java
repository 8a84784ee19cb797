/*
 * Holds one provider. Each injectMembers call takes a fresh UserPreferences from it and hands it
 * to the static setter, which assigns the field directly. The setter can also be called on its own
 * with any value, null included.
 */
package london.secondscreen.ui.posts;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.preferences.UserPreferences;

/**
 * Assigns PostsActivity.mUserPreferences from the provider. The field is assigned directly, so it must be visible
 * within this package.
 */
public final class PostsActivity_MembersInjector implements MembersInjector<PostsActivity> {
  private final Provider<UserPreferences> mUserPreferencesProvider;

  public PostsActivity_MembersInjector(Provider<UserPreferences> mUserPreferencesProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
  }

  public static MembersInjector<PostsActivity> create(Provider<UserPreferences> mUserPreferencesProvider) {
    return new PostsActivity_MembersInjector(mUserPreferencesProvider);
  }

  @Override
  public void injectMembers(PostsActivity instance) {
    // The value is fetched on each call, so scoping decides whether it is shared.
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
  }

  public static void injectMUserPreferences(PostsActivity instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }
}
