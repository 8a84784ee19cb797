/*
 * Supplies the artists list to ItemsFragmentViewModel through three overrides: the store name,
 * Artist as the model class, and pages fetched from the lineup API.
 */
package london.secondscreen.viewmodel.artists;

import android.app.Application;

import io.reactivex.Observable;

import london.secondscreen.api.ILineupApi;
import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.Artist;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.viewmodel.IComingSoon;
import london.secondscreen.viewmodel.ItemsFragmentView;
import london.secondscreen.viewmodel.ItemsFragmentViewModel;

/**
 * Paged list of all artists whose first page is stored under the "artists" name.
 */
public class ArtistsFragmentViewModel extends ItemsFragmentViewModel<Artist, ItemsFragmentView> {
    private final ILineupApi mLineupApi;

    public ArtistsFragmentViewModel(Application application, UserPreferences preferences, ILineupApi lineupApi, IComingSoon comingSoon) {
        // The coming-soon host goes to the base class together with the application and
        // preferences.
        super(application, preferences, comingSoon);

        mLineupApi = lineupApi;
    }

    @Override
    public String getStoreName() {
        // This is a fixed name, so every instance shares one stored first page.
        return "artists";
    }

    @Override
    public Class<Artist> getModelClass() {
        return Artist.class;
    }

    @Override
    public Observable<PageResponse<Artist>> fetchData(Integer page, Integer size) {
        // Page and size are handed to the lineup API unchanged.
        return mLineupApi.artists(page, size);
    }
}
