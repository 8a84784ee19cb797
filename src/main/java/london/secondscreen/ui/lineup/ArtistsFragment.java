/*
 * Lists a lineup's artists under a header for its stage. onCreate reads the stage and lineup from
 * the fragment arguments, and onViewCreated builds the item list, with the header Pair first and
 * then the artists, plus an ArtistsAdapter with stable ids. The fragment serves as both click
 * listeners. Tapping an artist opens ArtistProfileActivity with the artist's name and id and the
 * stage id, while the two lineup callbacks do nothing.
 */
package london.secondscreen.ui.lineup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import london.secondscreen.R;
import london.secondscreen.model.Artist;
import london.secondscreen.model.Lineup;
import london.secondscreen.model.Stage;

/**
 * UI fragment for a list of artists
 */
public class ArtistsFragment extends Fragment implements ArtistClickListener, LineupClickListener
{
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private ArtistsAdapter mAdapter;

    private Lineup mLineup;
    private Stage mStage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The arguments must be present, as createFragment sets them; the keys match the ones it
        // uses.
        mLineup = getArguments().getParcelable("lineup");
        mStage = getArguments().getParcelable("stage");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_artists, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter lives as long as the fragment instance, so a recreated view reuses it
        // instead of rebuilding the list.
        if (mAdapter == null)
        {
            // Create the Adapter
            List<Object> items = new ArrayList<>();
            // The header Pair goes first, so the adapter shows it at position 0.
            items.add(new Pair<Stage, Lineup>(mStage, mLineup));
            // A null artist list gives a header-only list.
            if (mLineup.getArtists() != null)
            {
                items.addAll(mLineup.getArtists());
            }
            mAdapter = new ArtistsAdapter(getContext(), mLineup, items, this, this);
            // Stable ids come from ArtistsAdapter.getItemId, meaning the artist ids plus a fixed
            // id for the header.
            mAdapter.setHasStableIds(true);
        }

        // Set divider decoration for the RecyclerView
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), mLayoutManager.getOrientation()));
        // The divider is added on each onViewCreated, but each new view gets a new RecyclerView,
        // so decorations do not pile up.
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onArtistClick(Artist artist)
    {
        Intent intent = new Intent(getContext(), ArtistProfileActivity.class);
        intent.putExtra("title", artist.getName());
        intent.putExtra("artistId", artist.getId());
        // The stage id lets ArtistProfileActivity offer the map menu; a value of 0 would hide it.
        intent.putExtra("stageId", mStage.getId());
        startActivity(intent);
    }

    @Override
    public void onFavorClick(Lineup item)
    {
    }

    @Override
    public void onLineupClick(Lineup item)
    {
    }
}
