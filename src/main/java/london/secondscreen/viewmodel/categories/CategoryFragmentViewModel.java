package london.secondscreen.viewmodel.categories;

import android.app.Application;

import io.reactivex.Observable;

import london.secondscreen.api.ICategoryApi;
import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.Category;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.viewmodel.IComingSoon;
import london.secondscreen.viewmodel.ItemsFragmentView;
import london.secondscreen.viewmodel.ItemsFragmentViewModel;

/**
 * The items of one category grid (its sub type, from the menu's category://<subType>). The server
 * sends the whole list at once, so it is a single last page. It is stored under storeName(subType),
 * where CacheIntentService also puts it for offline use.
 */
public class CategoryFragmentViewModel extends ItemsFragmentViewModel<Category, ItemsFragmentView> {
    private final ICategoryApi mCategoryApi;
    private final String mSubType;

    public CategoryFragmentViewModel(Application application, UserPreferences preferences, ICategoryApi categoryApi, String subType, IComingSoon comingSoon) {
        super(application, preferences, comingSoon);

        mCategoryApi = categoryApi;
        mSubType = subType;
    }

    public static String storeName(String subType) {
        return "categories_" + subType;
    }

    @Override
    public String getStoreName() {
        return storeName(mSubType);
    }

    @Override
    public Class<Category> getModelClass() {
        return Category.class;
    }

    @Override
    public Observable<PageResponse<Category>> fetchData(Integer page, Integer size) {
        return mCategoryApi.categories(mSubType)
                .map(list -> new PageResponse<>(list, 1, list.size(), true, true, false, false));
    }
}
