/*
 * Reads the submenu items from the fragment arguments once in onCreate. Each time the view is
 * created, it inflates one menu_button binding per item into buttons_container and gives each
 * binding its item and the host activity as click handler.
 */
package london.secondscreen.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import london.secondscreen.R;
import london.secondscreen.databinding.MenuButtonBinding;
import london.secondscreen.model.AppMenu;

/**
 * Shows the items of a submenu ("items" argument) as a column of buttons. A tap hands the item to
 * the host activity, which must be a MenuHandler.
 */
public class SubMenuFragment extends BaseFragment
{
    private ArrayList<AppMenu> mItems;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getArguments() must have been set before creation, or this line throws; a missing
        // "items" key leaves mItems null and the column empty.
        mItems = getArguments().getParcelableArrayList("items");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_submenu, container, false);
        LinearLayout buttons = (LinearLayout) view.findViewById(R.id.buttons_container);

        if (mItems != null)
        {
            // The cast throws ClassCastException when the host does not implement MenuHandler; it
            // runs only when there are items.
            MenuHandler handler = (MenuHandler) getActivity();
            for (AppMenu item : mItems)
            {
                // attachToRoot true adds each button straight to the column, so the buttons appear
                // top to bottom in list order.
                MenuButtonBinding binding = MenuButtonBinding.inflate(inflater, buttons, true);
                binding.setItem(item);
                binding.setClick(handler);
            }
        }

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        reportScreen("submenu");
    }
}
