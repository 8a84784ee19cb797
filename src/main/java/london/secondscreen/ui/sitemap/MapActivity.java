package london.secondscreen.ui.sitemap;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import london.secondscreen.R;
import london.secondscreen.ui.BaseActivity;
import london.secondscreen.ui.ComingSoonFragment;
import london.secondscreen.viewmodel.IComingSoon;

/**
 * Hosts MapFragment for one map. The "mapItem" extra names the map; without it MapFragment loads
 * the maps and shows the first. "title" is the screen title.
 */
public class MapActivity extends BaseActivity implements IComingSoon {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (getIntent().hasExtra("title")) {
            setTitle(getIntent().getStringExtra("title"));
        }

        // After recreation the fragment manager restores the retained MapFragment itself.
        if (savedInstanceState == null) {
            // MapFragment reads its arguments unconditionally, so they are always set; the map
            // item may be absent.
            Bundle args = new Bundle();
            args.putParcelable("mapItem", getIntent().getParcelableExtra("mapItem"));

            MapFragment fragment = new MapFragment();
            fragment.setArguments(args);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, fragment, MapFragment.TAG)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An open point card closes first; the next Back leaves the map.
        MapFragment fragment = (MapFragment) getSupportFragmentManager().findFragmentByTag(MapFragment.TAG);
        if (fragment != null && fragment.hideAnnotationsView()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Called when the server has no maps: the map gives way to the coming-soon screen.
     */
    @Override
    public void showComingSoon() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, new ComingSoonFragment())
                .commitAllowingStateLoss();
    }
}
