/*
 * Stand-in for com.google.android.gms.maps.SupportMapFragment of play-services-maps 17.0.0, whose
 * class extends androidx.fragment.app.Fragment: the app's fragments are support-library ones
 * (android.support.v4.app), so fragment_map's <fragment class="...SupportMapFragment"> and
 * MapFragment's cast need one of that kind. It is a support Fragment around the library's own
 * MapView, handing it the fragment's lifecycle, so the real library draws the map wherever it can.
 * The renderer is not in the library but in the Google Play services app: where that is missing
 * (under plain Robolectric) the MapView stays without a map and getMapAsync never calls back, as
 * with the real fragment; no GoogleMap is made up here (the device stand-in's DeviceMap is one).
 * Members: the ones the app uses (the constructor for inflation, getMapAsync).
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private MapView mMapView;
    private final List<OnMapReadyCallback> mPendingCallbacks = new ArrayList<>();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMapView = new MapView(getActivity());
        mMapView.onCreate(savedInstanceState);
        for (OnMapReadyCallback callback : mPendingCallbacks) {
            mMapView.getMapAsync(callback);
        }
        mPendingCallbacks.clear();
        return mMapView;
    }

    /**
     * Calls back on the main thread once the map exists; the MapView keeps the callback until
     * then, and this fragment until its MapView exists.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (mMapView == null) {
            mPendingCallbacks.add(callback);
        } else {
            mMapView.getMapAsync(callback);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mMapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mMapView.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
    }

    @Override
    public void onDestroyView() {
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroyView();
    }
}
