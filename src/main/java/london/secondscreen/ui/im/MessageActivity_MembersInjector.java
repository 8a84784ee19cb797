/*
 * Fills MessageActivity's mImApi from a Provider. injectMembers asks the provider for an instance
 * on each call and hands it to injectMImApi, which writes the package-visible field directly.
 */
package london.secondscreen.ui.im;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IIMApi;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final Provider<IIMApi> mImApiProvider;

  public MessageActivity_MembersInjector(Provider<IIMApi> mImApiProvider) {
    this.mImApiProvider = mImApiProvider;
  }

  public static MembersInjector<MessageActivity> create(Provider<IIMApi> mImApiProvider) {
    return new MessageActivity_MembersInjector(mImApiProvider); 
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    injectMImApi(instance, mImApiProvider.get());
  }

  /**
   * Can also be called on its own to set the field without going through a provider.
   */
  public static void injectMImApi(MessageActivity instance, IIMApi mImApi) {
    instance.mImApi = mImApi;
  }
}
