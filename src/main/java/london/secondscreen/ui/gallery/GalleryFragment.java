/*
 * Runs the gallery screen. onCreate injects the dependencies and builds the view model with the
 * host activity as IComingSoon, onCreateView binds the layout, and onViewCreated sets a two-column
 * grid over the view model's item list and starts the first fetch. The view model reports list
 * changes through notifyItemsChanged and notifyItemsAdded, which go straight to the adapter, and
 * nearing the end of the grid requests the next page. Tapping a gallery opens PhotoViewActivity
 * with a shared-element transition, and onReenter scrolls back to the returned gallery.
 */
package london.secondscreen.ui.gallery;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IGalleryApi;
import london.secondscreen.databinding.FragmentGalleryBinding;
import london.secondscreen.model.Gallery;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.ui.EndlessRecyclerOnScrollListener;
import london.secondscreen.ui.Reenter;
import london.secondscreen.ui.photo.PhotoViewActivity;
import london.secondscreen.viewmodel.IComingSoon;
import london.secondscreen.viewmodel.ItemsFragmentView;
import london.secondscreen.viewmodel.gallery.GalleryFragmentViewModel;

/**
 * The photo and video galleries as a two-column grid, paged. A gallery opens its photos full
 * screen, its play button plays its video.
 */
public class GalleryFragment extends BaseFragment<GalleryFragmentViewModel>
        implements GalleryAdapter.OnClickListener, Reenter, ItemsFragmentView {
    @Inject
    UserPreferences mUserPreferences;
    @Inject
    Application mApplication;
    @Inject
    IGalleryApi mGalleryApi;

    private RecyclerView mRecyclerView;
    private GalleryAdapter mAdapter;
    private GridLayoutManager mLayoutManager;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MyApplication) getContext().getApplicationContext()).getAppComponent().inject(this);

        // The host activity must implement IComingSoon, or this cast throws a ClassCastException.
        mViewModel = new GalleryFragmentViewModel(mApplication, mUserPreferences, mGalleryApi, (IComingSoon) getActivity());
        mViewModel.attach(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        FragmentGalleryBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false);
        binding.setViewModel(mViewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter shares the view model's list; changes reach it through the notify callbacks.
        mAdapter = new GalleryAdapter(mViewModel.getItems(), this);
        // The stable ids are the gallery ids from GalleryAdapter.getItemId.
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                mViewModel.fetchMore();
            }
        });

        // The first load starts only after the adapter exists, because results come back through
        // the notify callbacks that use mAdapter.
        mViewModel.fetch(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        reportScreen("gallery");
    }

    @Override
    public void notifyItemsChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemsAdded(int position, int itemCount) {
        // Positions are indices into the shared list, so they match adapter positions directly.
        mAdapter.notifyItemRangeInserted(position, itemCount);
    }

    @Override
    public void onItemClick(View v, Gallery gallery) {
        Intent intent = new Intent(getContext(), PhotoViewActivity.class);
        // onReenter looks for the same "galleryId" key in the data it gets back.
        intent.putExtra("galleryId", gallery.getId());
        intent.putExtra("title", gallery.getName());
        // The tapped cell grows into the photo view.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                getActivity(), v, ViewCompat.getTransitionName(v));
        // The transition name is the one GalleryAdapter gave the cell, "gallery_" followed by the
        // gallery id.
        startActivity(intent, options.toBundle());
    }

    @Override
    public void onVideoClick(Gallery gallery) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The video file string is parsed as a URI and the type is left as any video, so the
        // system chooses the player.
        intent.setDataAndType(Uri.parse(gallery.getVideoFile()), "video/*");
        try {
            // With no app able to play the video, startActivity throws ActivityNotFoundException,
            // which is caught and shown as a message instead.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showMessage(getString(R.string.no_video_player));
        }
    }

    /**
     * Back from the photos, the grid scrolls to the gallery that was shown, so the shared element
     * can return to its cell.
     */
    @Override
    public void onReenter(Intent data) {
        // The result may come without data, or before the view exists, so both are checked first.
        if (data == null || mRecyclerView == null) {
            return;
        }
        // -1 is the default when the extra is absent. If no loaded gallery has the returned id,
        // for example one not yet paged in, the grid stays where it is.
        long galleryId = data.getLongExtra("galleryId", -1);
        List<Gallery> items = mViewModel.getItems();
        // Linear search over the loaded items; the first match wins.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == galleryId) {
                mRecyclerView.scrollToPosition(i);
                break;
            }
        }
    }
}
