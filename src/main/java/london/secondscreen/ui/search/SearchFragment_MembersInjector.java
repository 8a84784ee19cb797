package london.secondscreen.ui.search;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.ISearchApi;

/**
 * Sets the 2 injected fields of a SearchFragment from their providers, in the order of the component.
 * The fields are assigned directly, so they must be visible within this package.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<Application> mApplicationProvider;
  private final Provider<ISearchApi> mSearchApiProvider;

  public SearchFragment_MembersInjector(
      Provider<Application> mApplicationProvider,
      Provider<ISearchApi> mSearchApiProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.mSearchApiProvider = mSearchApiProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<Application> mApplicationProvider,
      Provider<ISearchApi> mSearchApiProvider) {
    return new SearchFragment_MembersInjector(
        mApplicationProvider, mSearchApiProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectMApplication(instance, mApplicationProvider.get());
    injectMSearchApi(instance, mSearchApiProvider.get());
  }

  public static void injectMApplication(SearchFragment instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMSearchApi(SearchFragment instance, ISearchApi mSearchApi) {
    instance.mSearchApi = mSearchApi;
  }
}
