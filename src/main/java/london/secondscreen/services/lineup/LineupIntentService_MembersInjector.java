/*
 * Holds one ILineupApi provider. Each injectMembers call asks it for a value and stores that value
 * in the service's field through the static setter, which can also be called alone.
 */
package london.secondscreen.services.lineup;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.ILineupApi;

/**
 * Assigns LineupIntentService.mLineupApi from the provider. The field is assigned directly, so it must be
 * visible within this package.
 */
public final class LineupIntentService_MembersInjector implements MembersInjector<LineupIntentService> {
  private final Provider<ILineupApi> mLineupApiProvider;

  public LineupIntentService_MembersInjector(Provider<ILineupApi> mLineupApiProvider) {
    this.mLineupApiProvider = mLineupApiProvider;
  }

  public static MembersInjector<LineupIntentService> create(Provider<ILineupApi> mLineupApiProvider) {
    return new LineupIntentService_MembersInjector(mLineupApiProvider);
  }

  @Override
  public void injectMembers(LineupIntentService instance) {
    // get() runs on every call, so a second injection may store a different instance if the
    // provider makes new ones.
    injectMLineupApi(instance, mLineupApiProvider.get());
  }

  public static void injectMLineupApi(LineupIntentService instance, ILineupApi mLineupApi) {
    instance.mLineupApi = mLineupApi;
  }
}
