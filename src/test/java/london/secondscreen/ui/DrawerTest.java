/*
 * Drives the whole app through the DeviceTest harness, signing in as different users and picking
 * entries from the drawer menu that the server supplies. Fragment entries must stay on
 * MainActivity under their own title and show the server's data. Activity entries must open their
 * own screen. Web, mail, phone and fan-wall entries must leave the app, with matching intents
 * recorded by device.left(). Further tests cover the header and the banner, a profile name change
 * reaching the header, and a submenu whose arguments have come back through a Parcel.
 */
package london.secondscreen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;

import java.util.List;

import london.secondscreen.R;
import london.secondscreen.model.AppMenu;
import london.secondscreen.ui.im.ChatActivity;
import london.secondscreen.ui.im.MessageActivity;
import london.secondscreen.ui.posts.PostDetailActivity;
import london.secondscreen.ui.sitemap.SitemapActivity;
import london.secondscreen.ui.users.UserProfileActivity;

import org.junit.Test;

/**
 * Each content type of the server's menu, picked in the drawer, reaches its screen with the
 * server's data on it.
 */
public class DrawerTest extends DeviceTest {

    @Test
    public void fragmentEntriesShowTheServersData() throws Exception {
        startSignedIn("anna", "secret1");
        // Each pair is a drawer title and a text that the resulting screen must contain, as
        // device.show prints it.
        String[][] entries = {
                {"Live", "Live from the Main Stage"},
                {"Artists", "[name] DJ Marlow"},
                {"Events", "Opening Night Party"},
                {"Votes", "Which encore on Saturday?"},
                {"Discover", "Front row for @ben's favourite band!"},
                {"Gallery", "Friday (2 photos)"},
                {"Maps", "Festival grounds"},
                {"Music", "[txt_title] Glass Rivers"},
                {"Notifications", "commented on your post: Great shot"},
                {"Contacts", "Box office"},
                // By class name: an entry whose content alone would only say "coming soon".
                {"All artists", "[name] Sora Quartet"},
                {"Food & Drink", "Street food"},
                {"More", "Festival info"},
        };
        for (String[] entry : entries) {
            device.menu(entry[0]);
            // The screen line names the activity and the entry's title in quotes, so this checks
            // both where the entry lands and what it shows.
            assertShows("screen MainActivity \"" + entry[0] + "\"", entry[1]);
        }
        // A category of the sub-menu, after another category (one back-stack entry per item).
        device.tap("Festival info");
        assertShows("\"Festival info\"", "Getting there");
    }

    @Test
    public void aSubMenuEntryStillOpensItsContactsWhenItsSavedArgumentsComeBack() throws Exception {
        startSignedIn("anna", "secret1");
        // A submenu with one contacts entry, parsed from JSON in the form the menu is given in.
        AppMenu more = new Gson().fromJson("{\"items\": [{\"title\": \"Help\", \"content\": \"contacts://\", "
                + "\"contacts\": [{\"title\": \"Lost property\", \"link\": \"tel:+440000000002\"}]}]}", AppMenu.class);
        // The sub-menu's arguments as the system parcels them with its saved state.
        Bundle args = new Bundle();
        args.putParcelableArrayList("items", more.items);
        Parcel parcel = Parcel.obtain();
        // Writing the bundle into a Parcel and reading it back gives fresh AppMenu objects, as
        // when saved state comes back. The class loader lets readBundle find AppMenu.
        args.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SubMenuFragment submenu = new SubMenuFragment();
        submenu.setArguments(parcel.readBundle(AppMenu.class.getClassLoader()));
        ((MainActivity) device.current()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, submenu).commit();
        device.back();
        device.tap("Help");
        // The contact carried in the parcelled arguments must still be listed.
        assertShows("[title] Lost property");
    }

    @Test
    public void activityEntriesOpenTheirScreens() throws Exception {
        startSignedIn("ben", "secret2");
        device.menu("Site map");
        assertOn(SitemapActivity.class);
        SubsamplingScaleImageView map = device.current().findViewById(R.id.image);
        // The site map screen must have loaded its image.
        assertTrue(map.hasImage());
        device.back();

        device.menu("Chat");
        assertOn(ChatActivity.class);
        device.tap("Anna Berg");
        assertOn(MessageActivity.class);
        assertShows("\"Anna Berg\"", "Are you at the Main Stage?", "Yes, left side, near the screen");
        device.back();
        // Two backs: from the conversation to the chat list, then from the chat list to the main
        // screen.
        device.back();

        device.menu("Settings");
        assertOn(SettingsActivity.class);
        assertShows("Edit profile", "Log out");
        device.back();

        // By class name: a web page in the app.
        device.menu("Festival guide");
        assertOn(WebActivity.class);
        assertShows("\"Festival guide\"");
        // The web screen receives the page's address, under the server's base URL, in its url
        // extra.
        assertEquals(sServer.baseUrl() + "pages/guide", device.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void theBannerOpensTheOrganisersChatAboveTheChatList() throws Exception {
        startSignedIn("ben", "secret2");
        // Tapped by view name rather than by text.
        device.tap("menu_banner");
        assertOn(MessageActivity.class);
        assertShows("\"Riverside Festival\"");
        device.back();
        // Back from the organiser's chat lands on the chat list, which was opened beneath it.
        assertOn(ChatActivity.class);
    }

    @Test
    public void theHeaderShowsTheNameSavedInTheProfile() throws Exception {
        startSignedIn("dan", "secret5");
        device.menu("Settings");
        device.tap("btn_edit_profile");
        device.type("edt_first_name", "Danny");
        device.tap("Save");
        device.back();
        assertOn(MainActivity.class);
        // The header's textView must show the edited first name together with the unchanged last
        // name.
        assertEquals("Danny Reyes", ((TextView) device.current().findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void webEntriesPlayInThePanelOrLeaveTheApp() throws Exception {
        startSignedIn("chloe", "secret3");
        // The drawer is open on the first start: the player entry expands its panel over it.
        device.menu("Radio");
        assertShows("Minimize", "] Live\n");
        // The first back collapses the expanded panel, and the second removes the player's Live
        // row.
        device.back();
        assertFalse(device.show().contains("Minimize"));
        device.back();
        assertFalse(device.show().contains("] Live\n"));

        device.menu("Tickets");
        device.menu("Write to us");
        device.menu("Fan wall");
        device.menu("Contacts");
        device.tap("Box office");
        // Four intents left the app, in the order tapped: the ticket page, the mail, the fan wall
        // and the phone number.
        List<Intent> left = device.left();
        assertEquals(4, left.size());
        assertEquals(Intent.ACTION_VIEW, left.get(0).getAction());
        assertEquals(sServer.baseUrl() + "pages/tickets", left.get(0).getDataString());
        assertEquals(Intent.ACTION_SENDTO, left.get(1).getAction());
        assertEquals("mailto:info@festival.example", left.get(1).getDataString());
        // The fan wall gets the session's token.
        assertTrue(left.get(2).getDataString().startsWith(sServer.baseUrl() + "pages/wall?token="));
        assertEquals(Intent.ACTION_DIAL, left.get(3).getAction());
        assertEquals("tel:+440000000001", left.get(3).getDataString());
        // Handing these intents out of the app leaves the main screen in front.
        assertOn(MainActivity.class);
    }

    @Test
    public void myProfileFromTheHeaderAndAPostOfItWithItsComments() throws Exception {
        startSignedIn("anna", "secret1");
        // Tapping the header's name opens the signed-in user's own profile.
        device.tap("textView");
        assertOn(UserProfileActivity.class);
        assertShows("\"@anna\"", "Here for the guitars.", "London");

        device.tap("Front row for @ben's favourite band!");
        assertOn(PostDetailActivity.class);
        assertShows("[txt_user_name] Anna Berg @anna", "Save me a spot!", "[txt_user_name] Chloe Martin @chloe");
    }
}
