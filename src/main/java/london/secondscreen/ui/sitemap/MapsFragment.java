/*
 * Lists maps in a two-column grid and opens a map screen when one is tapped. Dependencies are
 * injected in onCreate, after onAttach has already captured the host as IComingSoon, and all of
 * them go to a view model that this fragment attaches to as its view. Once the view exists, the
 * adapter is built on the fragment's own item list and loadMaps is requested. The view model then
 * pushes results through setMaps, which refills that same list in place.
 */
package london.secondscreen.ui.sitemap;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IMapsApi;
import london.secondscreen.databinding.FragmentMapsBinding;
import london.secondscreen.model.MapItem;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.viewmodel.IComingSoon;
import london.secondscreen.viewmodel.sitemap.MapFragmentView;
import london.secondscreen.viewmodel.sitemap.MapFragmentViewModel;

public class MapsFragment extends BaseFragment<MapFragmentViewModel> implements MapFragmentView, MapsAdapter.OnClickListener {
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private List<MapItem> mItems;
    private MapsAdapter mMapsAdapter;
    private IComingSoon mComingSoon;
    @Inject IMapsApi mMapsApi;
    @Inject UserPreferences mUserPreferences;
    @Inject Application mApplication;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication) getContext().getApplicationContext())
                .getAppComponent()
                .inject(this);

        // The view model needs mComingSoon here. It is filled only because the platform calls
        // onAttach before onCreate, so building the view model any earlier would pass null.
        mViewModel = new MapFragmentViewModel(mApplication, mMapsApi, mComingSoon, mUserPreferences);
        mViewModel.attach(this);

        // The list is created once per fragment and shared by reference with the adapter, so it
        // must exist before onViewCreated builds the adapter.
        mItems = new ArrayList<>();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMapsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_maps, container, false);
        final View view = binding.getRoot();
        binding.setViewModel(mViewModel);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        // two-column grid
        mLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // specify an adapter
        mMapsAdapter = new MapsAdapter(mItems, this, 1);
        // Stable ids hold because MapsAdapter returns each MapItem's own id from getItemId.
        mMapsAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mMapsAdapter);


        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));


        // Loading is requested only after the adapter is set, so a setMaps call that follows has
        // an adapter to notify.
        mViewModel.loadMaps();
    }


    @Override
    public void onResume() {
        super.onResume();
        reportScreen("maps");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement IComingSoon. Any other host fails here with a
        // ClassCastException that carries the context's description.
        try {
            mComingSoon = (IComingSoon) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mComingSoon = null;
    }

    @Override
    public void onMapClick(View v, MapItem item) {
        final Intent intent = new Intent(getContext(), MapActivity.class);
        intent.putExtra("title", item.getTitle());
        intent.putExtra("mapItem", item);
        startActivity(intent);

    }


    @Override
    public void showProgress(boolean show) {


    }

    @Override
    public void setMaps(List<MapItem> items) {
        // Clearing and refilling keeps the same list object that the adapter holds. Assigning a
        // new list to mItems would leave the adapter showing the old one.
        mItems.clear();
        mItems.addAll(items);
        mMapsAdapter.notifyDataSetChanged();

    }
}
