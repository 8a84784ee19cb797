/*
 * Builds a screen with an up-arrow toolbar and, on first creation only, a SearchFragment in the
 * content frame. When the options menu is created, the search item's view is styled, expanded
 * straight away, and wired so that a submitted query goes to whichever fragment then sits in the
 * content frame. Collapsing the search box or pressing up closes the activity. Typing alone starts
 * nothing; only a submit runs a search.
 */
package london.secondscreen.ui.search;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import london.secondscreen.R;
import london.secondscreen.ui.BaseActivity;

/**
 * Search of users, events and artists: the search box sits in the toolbar, the hits below it
 * (SearchFragment). A submitted query is searched.
 */
public class SearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template);

        // The toolbar must be installed before getSupportActionBar is called, or there is no
        // action bar to show the up arrow; the null check guards the case where none is returned.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.menu_search);

        // After recreation the fragment manager restores the SearchFragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_frame, new SearchFragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.menu_search));
        // search_src_text is the text field inside the support SearchView; if it is not found, the
        // default colors stay.
        TextView searchText = searchView.findViewById(R.id.search_src_text);
        if (searchText != null) {
            searchText.setTextColor(ContextCompat.getColor(this, R.color.search_bar_edit_text_color));
            searchText.setHintTextColor(ContextCompat.getColor(this, R.color.search_bar_hint_color));
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The fragment is looked up at submit time rather than kept in a field, so after
                // recreation the restored fragment is found; with no fragment the query is
                // dropped, yet the box still loses focus, and returning true marks the submit as
                // handled.
                SearchFragment fragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
                if (fragment != null) {
                    fragment.search(query);
                }
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves text changes to the SearchView's default handling, so no
                // search runs while typing.
                return false;
            }
        });
        // The box is open from the start; closing it leaves the search.
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                finish();
                return true;
            }
        });
        // The expand listener is set first, so this call passes through it; it returns true, so
        // the expansion goes ahead.
        searchItem.expandActionView();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow; it finishes the activity, the same as
        // collapsing the box, rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
