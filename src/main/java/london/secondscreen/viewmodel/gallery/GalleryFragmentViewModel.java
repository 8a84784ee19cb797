/*
 * Supplies the gallery list to ItemsFragmentViewModel through three overrides: the store name,
 * Gallery as the model class, and pages fetched from the gallery API.
 */
package london.secondscreen.viewmodel.gallery;

import android.app.Application;

import io.reactivex.Observable;

import london.secondscreen.api.IGalleryApi;
import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.Gallery;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.viewmodel.IComingSoon;
import london.secondscreen.viewmodel.ItemsFragmentView;
import london.secondscreen.viewmodel.ItemsFragmentViewModel;

/**
 * Paged list of photo and video galleries whose first page is stored under the "gallery" name.
 */
public class GalleryFragmentViewModel extends ItemsFragmentViewModel<Gallery, ItemsFragmentView> {
    private final IGalleryApi mGalleryApi;

    public GalleryFragmentViewModel(Application application, UserPreferences preferences, IGalleryApi galleryApi, IComingSoon comingSoon) {
        // The coming-soon host goes to the base class together with the application and
        // preferences.
        super(application, preferences, comingSoon);

        mGalleryApi = galleryApi;
    }

    @Override
    public String getStoreName() {
        // This is a fixed name, so every instance of this view model shares one stored first page.
        return "gallery";
    }

    @Override
    public Class<Gallery> getModelClass() {
        return Gallery.class;
    }

    @Override
    public Observable<PageResponse<Gallery>> fetchData(Integer page, Integer size) {
        // Page and size are passed straight to the gallery API, with no mapping of the response.
        return mGalleryApi.galleries(page, size);
    }
}
