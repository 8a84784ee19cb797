package london.secondscreen.ui.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IUsersApi;

/**
 * Sets the one injected field of a ForgotPasswordFragment from its provider. The fields are assigned
 * directly, so they must be visible within this package.
 */
public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<IUsersApi> mUsersApiProvider;

  public ForgotPasswordFragment_MembersInjector(Provider<IUsersApi> mUsersApiProvider) {
    this.mUsersApiProvider = mUsersApiProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(Provider<IUsersApi> mUsersApiProvider) {
    return new ForgotPasswordFragment_MembersInjector(mUsersApiProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    injectMUsersApi(instance, mUsersApiProvider.get());
  }

  public static void injectMUsersApi(ForgotPasswordFragment instance, IUsersApi mUsersApi) {
    instance.mUsersApi = mUsersApi;
  }
}
