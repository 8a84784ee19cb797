package london.secondscreen.services.gcm;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IUsersApi;

/**
 * Sets the injected field of a RegistrationJobService from its provider. The field is assigned
 * directly, so it must be visible within this package.
 */
public final class RegistrationJobService_MembersInjector implements MembersInjector<RegistrationJobService> {
  private final Provider<IUsersApi> mUsersApiProvider;

  public RegistrationJobService_MembersInjector(Provider<IUsersApi> mUsersApiProvider) {
    this.mUsersApiProvider = mUsersApiProvider;
  }

  public static MembersInjector<RegistrationJobService> create(Provider<IUsersApi> mUsersApiProvider) {
    return new RegistrationJobService_MembersInjector(mUsersApiProvider);
  }

  @Override
  public void injectMembers(RegistrationJobService instance) {
    injectMUsersApi(instance, mUsersApiProvider.get());
  }

  public static void injectMUsersApi(RegistrationJobService instance, IUsersApi mUsersApi) {
    instance.mUsersApi = mUsersApi;
  }
}
