/*
 * Lists the contact entries passed in the "items" argument and opens the link of a tapped row.
 * onCreate reads the list, and onViewCreated adds a 40dp blank header and sets a ContactsAdapter.
 * onItemClick routes the link by scheme: "tel:" goes to the dialer, "mailto:" to an email
 * composer, and anything else to a Custom Tab coloured with the primary colour. Failures while
 * launching are shown through the base class's error toast.
 */
package london.secondscreen.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

import london.secondscreen.R;
import london.secondscreen.databinding.ContactsListRowBinding;
import london.secondscreen.model.AppMenuContact;

public class ContactsFragment extends BaseFragment implements AdapterView.OnItemClickListener
{
    private ListView mListView;
    private ArrayList<AppMenuContact> mItems;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so the fragment has to be created with a bundle; a
        // missing "items" key leaves mItems null and the list without an adapter.
        mItems = getArguments().getParcelableArrayList("items");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_contacts, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        mListView = (ListView) view.findViewById(R.id.list_view);
        mListView.setOnItemClickListener(this);

        // Converts 40dp to pixels for the current density; on a screen with density 2.0 this gives
        // 80 px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        //add a 40dp view to the top
        View shim = new View(getContext());
        shim.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px));
        // Header views count as list positions, so position 0 in onItemClick is the shim and
        // adapter item n sits at position n + 1.
        mListView.addHeaderView(shim);

        if (mItems != null)
        {
            mListView.setAdapter(new ContactsAdapter(mItems));
        }

    }

    @Override
    public void onResume()
    {
        super.onResume();
        reportScreen("contacts");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // parent.getItemAtPosition accounts for the header offset; for the shim it returns the
        // header's data, which is null here, so taps on the shim fall through the null check.
        AppMenuContact item = (AppMenuContact) parent.getItemAtPosition(position);

        // Rows with a null or empty link do nothing.
        if (item != null && !TextUtils.isEmpty(item.link))
        {
            try
            {
                if (item.link.startsWith("tel:"))
                {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse(item.link));
                    startActivity(callIntent);
                }
                else if (item.link.startsWith("mailto:"))
                {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse(item.link));
                    startActivity(emailIntent);
                }
                else
                {
                    // The inner catch handles Custom Tab failures such as no app able to open the
                    // URL; the outer catch covers the dial and email intents, where startActivity
                    // throws when no app handles them.
                    try
                    {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.launchUrl(getContext(), Uri.parse(item.link));
                    }
                    catch (Exception exc)
                    {
                        error(exc);
                    }

                }
            }
            catch (Exception exc)
            {
                error(exc);
            }


        }
    }

    /**
     * Adapter over the list the fragment received; item ids are simply the positions.
     */
    private class ContactsAdapter extends BaseAdapter
    {
        private final ArrayList<AppMenuContact> mItems;

        public ContactsAdapter(ArrayList<AppMenuContact> items)
        {
            mItems = items;
        }

        @Override
        public int getCount()
        {
            return mItems.size();
        }

        @Override
        public Object getItem(int position)
        {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ContactsListRowBinding binding;
            View view;

            // A new row stores its binding as the view tag, and a recycled convertView gives it
            // back from the tag, so the layout is inflated only when no row can be reused.
            if (convertView == null)
            {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                binding = DataBindingUtil.inflate(inflater, R.layout.contacts_list_row, parent, false);
                view = binding.getRoot();
                view.setTag(binding);

                ImageView arrow = (ImageView) view.findViewById(R.id.arrow);
                // The arrow tint is set only when a row is first inflated; recycled rows keep it.
                arrow.getDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.list_text_color), PorterDuff.Mode.SRC_ATOP);

            }
            else
            {
                binding = (ContactsListRowBinding) convertView.getTag();
                view = convertView;
            }

            // The item is bound on every call because a recycled row still shows the previous
            // item's data.
            binding.setItem((AppMenuContact) getItem(position));

            return view;
        }
    }
}
