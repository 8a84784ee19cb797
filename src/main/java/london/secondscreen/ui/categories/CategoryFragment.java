package london.secondscreen.ui.categories;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.ICategoryApi;
import london.secondscreen.databinding.FragmentCategoryBinding;
import london.secondscreen.model.AppMenu;
import london.secondscreen.model.Category;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.ui.MenuHandler;
import london.secondscreen.viewmodel.IComingSoon;
import london.secondscreen.viewmodel.ItemsFragmentView;
import london.secondscreen.viewmodel.categories.CategoryFragmentViewModel;

/**
 * A category grid (menu item category://<subType>). The arguments give the sub type, the number
 * of columns and each cell's height to width ratio. A tap opens the item's content the way the
 * menu opens a menu item's.
 */
public class CategoryFragment extends BaseFragment<CategoryFragmentViewModel>
        implements ItemsFragmentView, CategoryAdapter.OnClickListener {
    @Inject
    UserPreferences mUserPreferences;
    @Inject
    Application mApplication;
    @Inject
    ICategoryApi mCategoryApi;

    private RecyclerView mRecyclerView;
    private CategoryAdapter mAdapter;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MyApplication) getContext().getApplicationContext()).getAppComponent().inject(this);

        mViewModel = new CategoryFragmentViewModel(mApplication, mUserPreferences, mCategoryApi,
                getArguments().getString("subType"), (IComingSoon) getActivity());
        mViewModel.attach(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        FragmentCategoryBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false);
        binding.setViewModel(mViewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), getArguments().getInt("columns")));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter shares the view model's list; changes reach it through the notify callbacks.
        mAdapter = new CategoryAdapter(mViewModel.getItems(), this, getArguments().getFloat("sizeRatio"));
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);

        mViewModel.fetch(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        reportScreen("category");
    }

    @Override
    public void notifyItemsChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemsAdded(int position, int itemCount) {
        mAdapter.notifyItemRangeInserted(position, itemCount);
    }

    /**
     * The item's content is a menu item's content (a link, mailto:, or another screen such as
     * maps://), so the host opens it as it opens the menu's items.
     */
    @Override
    public void onCategoryClick(View v, Category category) {
        AppMenu item = new AppMenu();
        item.title = category.getName();
        item.content = category.getContent();
        ((MenuHandler) getActivity()).handleMenuItemSelected(item);
    }
}
