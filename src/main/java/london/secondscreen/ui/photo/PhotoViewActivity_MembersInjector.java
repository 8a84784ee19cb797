/*
 * Dagger member injection for PhotoViewActivity: create wraps one IGalleryApi provider, and each
 * injectMembers call takes a value from it and passes it to the static injectMGalleryApi, which
 * writes the field.
 */
package london.secondscreen.ui.photo;

import dagger.MembersInjector;

import javax.inject.Provider;

import london.secondscreen.api.IGalleryApi;

/**
 * Assigns PhotoViewActivity.mGalleryApi from the provider. The field is assigned directly, so it must be visible
 * within this package.
 */
public final class PhotoViewActivity_MembersInjector implements MembersInjector<PhotoViewActivity> {
  private final Provider<IGalleryApi> mGalleryApiProvider;

  public PhotoViewActivity_MembersInjector(Provider<IGalleryApi> mGalleryApiProvider) {
    this.mGalleryApiProvider = mGalleryApiProvider;
  }

  public static MembersInjector<PhotoViewActivity> create(Provider<IGalleryApi> mGalleryApiProvider) {
    return new PhotoViewActivity_MembersInjector(mGalleryApiProvider);
  }

  @Override
  public void injectMembers(PhotoViewActivity instance) {
    // The provider is asked again on every call, so separate activities share one API object only
    // if its binding supplies one.
    injectMGalleryApi(instance, mGalleryApiProvider.get());
  }

  public static void injectMGalleryApi(PhotoViewActivity instance, IGalleryApi mGalleryApi) {
    instance.mGalleryApi = mGalleryApi;
  }
}
