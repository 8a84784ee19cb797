/*
 * Supplies the paged chat list of the signed-in user to the shared items view-model. Each page is
 * fetched from the IM API by page and size, and the results are stored under a name built from the
 * user name, so different accounts on one device keep separate chat stores.
 */
package london.secondscreen.viewmodel.im;

import android.app.Application;

import io.reactivex.Observable;

import london.secondscreen.api.IIMApi;
import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.IMChat;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.viewmodel.ItemsFragmentViewModel;

public class ChatFragmentViewModel extends ItemsFragmentViewModel<IMChat, ChatFragmentView> {

    private final IIMApi mImApi;
    private final String mStorageName;

    public ChatFragmentViewModel(Application application, UserPreferences userPreferences, IIMApi imApi) {
        super(application, userPreferences, null);

        mImApi = imApi;

        // The user name is read once here, so a user "u1" always gets "chats_u1" for the life of
        // this view-model.
        mStorageName = "chats_" + userPreferences.getUserPreferences().getUserName();
    }

    @Override
    public String getStoreName() {
        return mStorageName;
    }

    @Override
    public Class<IMChat> getModelClass() {
        return IMChat.class;
    }

    @Override
    public Observable<PageResponse<IMChat>> fetchData(Integer page, Integer size) {
        // The page and size arrive from the base class unchanged and go to the API as they are.
        return mImApi.chats(page, size);
    }
}
