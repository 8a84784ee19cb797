/*
 * Maps the app's layout resource ids to their Android data binding classes, and maps root-view tag
 * strings back to layout ids. getDataBinder first turns an R.layout id into a dense internal id
 * from 1 to 65 through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view to carry a tag
 * and picks one of two switch methods by that id's range; the chosen method checks the tag string
 * and constructs the matching binding. getLayoutId runs the other way, from a tag string to an
 * R.layout id, and convertBrIdToString turns a numeric Br id into a property name. All three
 * tables are static, filled once by static initializers and only read afterwards.
 */
package london.secondscreen;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import london.secondscreen.databinding.ActivityArtistProfileBindingImpl;
import london.secondscreen.databinding.ActivityMainBindingImpl;
import london.secondscreen.databinding.ActivitySplashBindingImpl;
import london.secondscreen.databinding.ActivityStartBindingImpl;
import london.secondscreen.databinding.ActivityUserProfileBindingImpl;
import london.secondscreen.databinding.AdsListRowBindingImpl;
import london.secondscreen.databinding.ArtistsListHeaderBindingImpl;
import london.secondscreen.databinding.ArtistsListItemBindingImpl;
import london.secondscreen.databinding.CategoryListRowBindingImpl;
import london.secondscreen.databinding.ChatListFromBindingImpl;
import london.secondscreen.databinding.ChatListRowBindingImpl;
import london.secondscreen.databinding.ChatListToBindingImpl;
import london.secondscreen.databinding.CommentListRowBindingImpl;
import london.secondscreen.databinding.ContactsListRowBindingImpl;
import london.secondscreen.databinding.EventDetailRowBindingImpl;
import london.secondscreen.databinding.EventsListRowBindingImpl;
import london.secondscreen.databinding.FragmentArtistsListBindingImpl;
import london.secondscreen.databinding.FragmentCategoryBindingImpl;
import london.secondscreen.databinding.FragmentChangePasswordBindingImpl;
import london.secondscreen.databinding.FragmentChatBindingImpl;
import london.secondscreen.databinding.FragmentComingSoonBindingImpl;
import london.secondscreen.databinding.FragmentConfirmNewsletterBindingImpl;
import london.secondscreen.databinding.FragmentCreatePostBindingImpl;
import london.secondscreen.databinding.FragmentDetailPostBindingImpl;
import london.secondscreen.databinding.FragmentEditProfileBindingImpl;
import london.secondscreen.databinding.FragmentEventsBindingImpl;
import london.secondscreen.databinding.FragmentFlagPostBindingImpl;
import london.secondscreen.databinding.FragmentForgotPasswordBindingImpl;
import london.secondscreen.databinding.FragmentGalleryBindingImpl;
import london.secondscreen.databinding.FragmentLineupBindingImpl;
import london.secondscreen.databinding.FragmentLoginBindingImpl;
import london.secondscreen.databinding.FragmentMapsBindingImpl;
import london.secondscreen.databinding.FragmentMessageBindingImpl;
import london.secondscreen.databinding.FragmentNotificationsBindingImpl;
import london.secondscreen.databinding.FragmentNotificationsSettingsBindingImpl;
import london.secondscreen.databinding.FragmentPlaylistBindingImpl;
import london.secondscreen.databinding.FragmentPostsBindingImpl;
import london.secondscreen.databinding.FragmentSearchBindingImpl;
import london.secondscreen.databinding.FragmentSettingsBindingImpl;
import london.secondscreen.databinding.FragmentSignupBindingImpl;
import london.secondscreen.databinding.FragmentSignupSocialBindingImpl;
import london.secondscreen.databinding.FragmentSitemapBindingImpl;
import london.secondscreen.databinding.FragmentUsersBindingImpl;
import london.secondscreen.databinding.FragmentVotesBindingImpl;
import london.secondscreen.databinding.GalleryListRowBindingImpl;
import london.secondscreen.databinding.LineupsListHeaderBindingImpl;
import london.secondscreen.databinding.LineupsListItem2BindingImpl;
import london.secondscreen.databinding.LineupsListItemBindingImpl;
import london.secondscreen.databinding.LoadingMoreBindingImpl;
import london.secondscreen.databinding.MapPointLayoutBindingImpl;
import london.secondscreen.databinding.MapsListRowBindingImpl;
import london.secondscreen.databinding.MenuButtonBindingImpl;
import london.secondscreen.databinding.NotificationListRowBindingImpl;
import london.secondscreen.databinding.PlaylistRowBindingImpl;
import london.secondscreen.databinding.PointsAutocompleteItemBindingImpl;
import london.secondscreen.databinding.PostDetailListRowBindingImpl;
import london.secondscreen.databinding.PostsListRowBindingImpl;
import london.secondscreen.databinding.SearchArtistsListRowBindingImpl;
import london.secondscreen.databinding.SearchEventsListRowBindingImpl;
import london.secondscreen.databinding.SearchUsersListRowBindingImpl;
import london.secondscreen.databinding.SongsItemHeaderBindingImpl;
import london.secondscreen.databinding.SongsItemPollHeaderBindingImpl;
import london.secondscreen.databinding.SongsItemRowBindingImpl;
import london.secondscreen.databinding.UsersAutocompleteItemBindingImpl;
import london.secondscreen.databinding.UsersListRowBindingImpl;

/**
 * Holds no instance fields, and every method reads only the static tables, so separate instances
 * give identical answers. Adding a layout touches four places that must stay in step: a new
 * LAYOUT_ constant, its put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method that
 * covers its number, and its tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 65 with no gaps, and zero is not used. SparseIntArray.get returns 0
   * for a missing key, so getDataBinder can read 0 as "not one of these layouts". Each value also
   * decides which switch method handles it, so renumbering can move a layout from one method to
   * the other.
   */
  private static final int LAYOUT_ACTIVITYARTISTPROFILE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_ACTIVITYSTART = 4;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 5;

  private static final int LAYOUT_ADSLISTROW = 6;

  private static final int LAYOUT_ARTISTSLISTHEADER = 7;

  private static final int LAYOUT_ARTISTSLISTITEM = 8;

  private static final int LAYOUT_CATEGORYLISTROW = 9;

  private static final int LAYOUT_CHATLISTFROM = 10;

  private static final int LAYOUT_CHATLISTROW = 11;

  private static final int LAYOUT_CHATLISTTO = 12;

  private static final int LAYOUT_COMMENTLISTROW = 13;

  private static final int LAYOUT_CONTACTSLISTROW = 14;

  private static final int LAYOUT_EVENTDETAILROW = 15;

  private static final int LAYOUT_EVENTSLISTROW = 16;

  private static final int LAYOUT_FRAGMENTARTISTSLIST = 17;

  private static final int LAYOUT_FRAGMENTCATEGORY = 18;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 19;

  private static final int LAYOUT_FRAGMENTCHAT = 20;

  private static final int LAYOUT_FRAGMENTCOMINGSOON = 21;

  private static final int LAYOUT_FRAGMENTCONFIRMNEWSLETTER = 22;

  private static final int LAYOUT_FRAGMENTCREATEPOST = 23;

  private static final int LAYOUT_FRAGMENTDETAILPOST = 24;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 25;

  private static final int LAYOUT_FRAGMENTEVENTS = 26;

  private static final int LAYOUT_FRAGMENTFLAGPOST = 27;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 28;

  private static final int LAYOUT_FRAGMENTGALLERY = 29;

  private static final int LAYOUT_FRAGMENTLINEUP = 30;

  private static final int LAYOUT_FRAGMENTLOGIN = 31;

  private static final int LAYOUT_FRAGMENTMAPS = 32;

  private static final int LAYOUT_FRAGMENTMESSAGE = 33;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 34;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSSETTINGS = 35;

  private static final int LAYOUT_FRAGMENTPLAYLIST = 36;

  private static final int LAYOUT_FRAGMENTPOSTS = 37;

  private static final int LAYOUT_FRAGMENTSEARCH = 38;

  private static final int LAYOUT_FRAGMENTSETTINGS = 39;

  private static final int LAYOUT_FRAGMENTSIGNUP = 40;

  private static final int LAYOUT_FRAGMENTSIGNUPSOCIAL = 41;

  private static final int LAYOUT_FRAGMENTSITEMAP = 42;

  private static final int LAYOUT_FRAGMENTUSERS = 43;

  private static final int LAYOUT_FRAGMENTVOTES = 44;

  private static final int LAYOUT_GALLERYLISTROW = 45;

  private static final int LAYOUT_LINEUPSLISTHEADER = 46;

  private static final int LAYOUT_LINEUPSLISTITEM = 47;

  private static final int LAYOUT_LINEUPSLISTITEM2 = 48;

  private static final int LAYOUT_LOADINGMORE = 49;

  /**
   * The last id handled by internalGetViewDataBinding0, since (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_MAPPOINTLAYOUT = 50;

  /**
   * The first id handled by internalGetViewDataBinding1, since (51 - 1) / 50 is 1.
   */
  private static final int LAYOUT_MAPSLISTROW = 51;

  private static final int LAYOUT_MENUBUTTON = 52;

  private static final int LAYOUT_NOTIFICATIONLISTROW = 53;

  private static final int LAYOUT_PLAYLISTROW = 54;

  private static final int LAYOUT_POINTSAUTOCOMPLETEITEM = 55;

  private static final int LAYOUT_POSTDETAILLISTROW = 56;

  private static final int LAYOUT_POSTSLISTROW = 57;

  private static final int LAYOUT_SEARCHARTISTSLISTROW = 58;

  private static final int LAYOUT_SEARCHEVENTSLISTROW = 59;

  private static final int LAYOUT_SEARCHUSERSLISTROW = 60;

  private static final int LAYOUT_SONGSITEMHEADER = 61;

  private static final int LAYOUT_SONGSITEMPOLLHEADER = 62;

  private static final int LAYOUT_SONGSITEMROW = 63;

  private static final int LAYOUT_USERSAUTOCOMPLETEITEM = 64;

  /**
   * The highest internal id. It equals the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup.sKeys, which both hold one entry per constant.
   */
  private static final int LAYOUT_USERSLISTROW = 65;

  /**
   * Translates R.layout ids, which are arbitrary resource integers, into the dense 1 to 65 ids
   * above, so the switch methods can dispatch on small consecutive constants. It is filled in the
   * static block below when the class is initialized and only read afterwards. Looking up a layout
   * that is not listed yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Each put pairs a layout resource with its constant. A layout missing here is treated by
    // getDataBinder as unknown and gets null, even if it has a case in a switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_artist_profile, LAYOUT_ACTIVITYARTISTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_list_row, LAYOUT_ADSLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.artists_list_header, LAYOUT_ARTISTSLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.artists_list_item, LAYOUT_ARTISTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_list_row, LAYOUT_CATEGORYLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_list_from, LAYOUT_CHATLISTFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_list_row, LAYOUT_CHATLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_list_to, LAYOUT_CHATLISTTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_list_row, LAYOUT_COMMENTLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contacts_list_row, LAYOUT_CONTACTSLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_detail_row, LAYOUT_EVENTDETAILROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_list_row, LAYOUT_EVENTSLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artists_list, LAYOUT_FRAGMENTARTISTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coming_soon, LAYOUT_FRAGMENTCOMINGSOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_newsletter, LAYOUT_FRAGMENTCONFIRMNEWSLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_post, LAYOUT_FRAGMENTCREATEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_post, LAYOUT_FRAGMENTDETAILPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flag_post, LAYOUT_FRAGMENTFLAGPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lineup, LAYOUT_FRAGMENTLINEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maps, LAYOUT_FRAGMENTMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications_settings, LAYOUT_FRAGMENTNOTIFICATIONSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist, LAYOUT_FRAGMENTPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_posts, LAYOUT_FRAGMENTPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_social, LAYOUT_FRAGMENTSIGNUPSOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sitemap, LAYOUT_FRAGMENTSITEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_users, LAYOUT_FRAGMENTUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_votes, LAYOUT_FRAGMENTVOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_list_row, LAYOUT_GALLERYLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lineups_list_header, LAYOUT_LINEUPSLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lineups_list_item, LAYOUT_LINEUPSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lineups_list_item_2, LAYOUT_LINEUPSLISTITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_more, LAYOUT_LOADINGMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_point_layout, LAYOUT_MAPPOINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.maps_list_row, LAYOUT_MAPSLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_button, LAYOUT_MENUBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_list_row, LAYOUT_NOTIFICATIONLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playlist_row, LAYOUT_PLAYLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.points_autocomplete_item, LAYOUT_POINTSAUTOCOMPLETEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_detail_list_row, LAYOUT_POSTDETAILLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.posts_list_row, LAYOUT_POSTSLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_artists_list_row, LAYOUT_SEARCHARTISTSLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_events_list_row, LAYOUT_SEARCHEVENTSLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_users_list_row, LAYOUT_SEARCHUSERSLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.songs_item_header, LAYOUT_SONGSITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.songs_item_poll_header, LAYOUT_SONGSITEMPOLLHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.songs_item_row, LAYOUT_SONGSITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.users_autocomplete_item, LAYOUT_USERSAUTOCOMPLETEITEM);
    // Sixty-five puts in all, matching constants 1 through 65 one for one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.users_list_row, LAYOUT_USERSLISTROW);
  }

  /**
   * Handles internal ids 1 to 50. For each id, the root view's tag must equal "layout/" plus the
   * layout name plus "_0"; then the binding for that layout is constructed around the view. A tag
   * that differs, or is not a String at all, raises IllegalArgumentException naming the layout and
   * quoting the received tag. The caller has already rejected a null tag, so tag is never null
   * here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case calls equals on the string literal rather than on tag, so a tag of any type just
    // compares unequal and reaches the throw.
    switch(internalId) {
      case  LAYOUT_ACTIVITYARTISTPROFILE: {
        // A root view whose tag is "layout/activity_artist_profile_0" matches here and yields an
        // ActivityArtistProfileBindingImpl wrapping that view. A new binding object is built on
        // every call.
        if ("layout/activity_artist_profile_0".equals(tag)) {
          return new ActivityArtistProfileBindingImpl(component, view);
        }
        // Reached when the layout id and the view disagree. For example, a view tagged
        // "layout/activity_main_0" passed with the activity_artist_profile layout id lands here,
        // and the message shows the tag that actually arrived.
        throw new IllegalArgumentException("The tag for activity_artist_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTART: {
        if ("layout/activity_start_0".equals(tag)) {
          return new ActivityStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERPROFILE: {
        if ("layout/activity_user_profile_0".equals(tag)) {
          return new ActivityUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ADSLISTROW: {
        if ("layout/ads_list_row_0".equals(tag)) {
          return new AdsListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ads_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTISTSLISTHEADER: {
        if ("layout/artists_list_header_0".equals(tag)) {
          return new ArtistsListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for artists_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTISTSLISTITEM: {
        if ("layout/artists_list_item_0".equals(tag)) {
          return new ArtistsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for artists_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYLISTROW: {
        if ("layout/category_list_row_0".equals(tag)) {
          return new CategoryListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATLISTFROM: {
        if ("layout/chat_list_from_0".equals(tag)) {
          return new ChatListFromBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_list_from is invalid. Received: " + tag);
      }
      // Internal ids 10, 11 and 12 go to chat_list_from, chat_list_row and chat_list_to. Each has
      // its own tag literal, so a view from one of the three chat rows cannot be bound as another.
      case  LAYOUT_CHATLISTROW: {
        if ("layout/chat_list_row_0".equals(tag)) {
          return new ChatListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATLISTTO: {
        if ("layout/chat_list_to_0".equals(tag)) {
          return new ChatListToBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_list_to is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTLISTROW: {
        if ("layout/comment_list_row_0".equals(tag)) {
          return new CommentListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTSLISTROW: {
        if ("layout/contacts_list_row_0".equals(tag)) {
          return new ContactsListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contacts_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTDETAILROW: {
        if ("layout/event_detail_row_0".equals(tag)) {
          return new EventDetailRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_detail_row is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTSLISTROW: {
        if ("layout/events_list_row_0".equals(tag)) {
          return new EventsListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for events_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTISTSLIST: {
        if ("layout/fragment_artists_list_0".equals(tag)) {
          return new FragmentArtistsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_artists_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORY: {
        if ("layout/fragment_category_0".equals(tag)) {
          return new FragmentCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMINGSOON: {
        if ("layout/fragment_coming_soon_0".equals(tag)) {
          return new FragmentComingSoonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coming_soon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIRMNEWSLETTER: {
        if ("layout/fragment_confirm_newsletter_0".equals(tag)) {
          return new FragmentConfirmNewsletterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_newsletter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEPOST: {
        if ("layout/fragment_create_post_0".equals(tag)) {
          return new FragmentCreatePostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_post is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILPOST: {
        if ("layout/fragment_detail_post_0".equals(tag)) {
          return new FragmentDetailPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_post is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTS: {
        if ("layout/fragment_events_0".equals(tag)) {
          return new FragmentEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLAGPOST: {
        if ("layout/fragment_flag_post_0".equals(tag)) {
          return new FragmentFlagPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flag_post is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERY: {
        if ("layout/fragment_gallery_0".equals(tag)) {
          return new FragmentGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLINEUP: {
        if ("layout/fragment_lineup_0".equals(tag)) {
          return new FragmentLineupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lineup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAPS: {
        if ("layout/fragment_maps_0".equals(tag)) {
          return new FragmentMapsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maps is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONS: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new FragmentNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONSSETTINGS: {
        if ("layout/fragment_notifications_settings_0".equals(tag)) {
          return new FragmentNotificationsSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYLIST: {
        if ("layout/fragment_playlist_0".equals(tag)) {
          return new FragmentPlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSTS: {
        if ("layout/fragment_posts_0".equals(tag)) {
          return new FragmentPostsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_posts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      // equals is an exact comparison, so "layout/fragment_signup_0" here does not match the
      // longer "layout/fragment_signup_social_0" of id 41, and the reverse also fails.
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_signup_0".equals(tag)) {
          return new FragmentSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPSOCIAL: {
        if ("layout/fragment_signup_social_0".equals(tag)) {
          return new FragmentSignupSocialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_social is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSITEMAP: {
        if ("layout/fragment_sitemap_0".equals(tag)) {
          return new FragmentSitemapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sitemap is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERS: {
        if ("layout/fragment_users_0".equals(tag)) {
          return new FragmentUsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_users is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOTES: {
        if ("layout/fragment_votes_0".equals(tag)) {
          return new FragmentVotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_votes is invalid. Received: " + tag);
      }
      case  LAYOUT_GALLERYLISTROW: {
        if ("layout/gallery_list_row_0".equals(tag)) {
          return new GalleryListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gallery_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LINEUPSLISTHEADER: {
        if ("layout/lineups_list_header_0".equals(tag)) {
          return new LineupsListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lineups_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LINEUPSLISTITEM: {
        if ("layout/lineups_list_item_0".equals(tag)) {
          return new LineupsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lineups_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LINEUPSLISTITEM2: {
        // The tag keeps the layout's own "_2" and then adds the "_0" suffix, giving
        // "layout/lineups_list_item_2_0". This differs from "layout/lineups_list_item_0" for id
        // 47, so neither layout matches the other's tag.
        if ("layout/lineups_list_item_2_0".equals(tag)) {
          return new LineupsListItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lineups_list_item_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGMORE: {
        if ("layout/loading_more_0".equals(tag)) {
          return new LoadingMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_more is invalid. Received: " + tag);
      }
      // The last case of this method. Ids 51 and above never reach here, because getDataBinder
      // sends them to internalGetViewDataBinding1.
      case  LAYOUT_MAPPOINTLAYOUT: {
        if ("layout/map_point_layout_0".equals(tag)) {
          return new MapPointLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_point_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id outside 1 to 50. getDataBinder passes only ids in that
    // range, so it does not reach this line.
    return null;
  }

  /**
   * Handles internal ids 51 to 65, with the same tag check and exception as
   * internalGetViewDataBinding0. The split follows getDataBinder's division of (id - 1) by 50. A
   * layout numbered 66 would also land here, since (66 - 1) / 50 is 1. One numbered 101 gives (101
   * - 1) / 50 = 2 and would need a third method and a case 2.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // maps_list_row has internal id 51, and (51 - 1) / 50 = 1 routes it here. Its root tag must
      // be "layout/maps_list_row_0".
      case  LAYOUT_MAPSLISTROW: {
        if ("layout/maps_list_row_0".equals(tag)) {
          return new MapsListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for maps_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUBUTTON: {
        if ("layout/menu_button_0".equals(tag)) {
          return new MenuButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_button is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONLISTROW: {
        if ("layout/notification_list_row_0".equals(tag)) {
          return new NotificationListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYLISTROW: {
        if ("layout/playlist_row_0".equals(tag)) {
          return new PlaylistRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playlist_row is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTSAUTOCOMPLETEITEM: {
        if ("layout/points_autocomplete_item_0".equals(tag)) {
          return new PointsAutocompleteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for points_autocomplete_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POSTDETAILLISTROW: {
        if ("layout/post_detail_list_row_0".equals(tag)) {
          return new PostDetailListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_detail_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_POSTSLISTROW: {
        if ("layout/posts_list_row_0".equals(tag)) {
          return new PostsListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for posts_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHARTISTSLISTROW: {
        if ("layout/search_artists_list_row_0".equals(tag)) {
          return new SearchArtistsListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_artists_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHEVENTSLISTROW: {
        if ("layout/search_events_list_row_0".equals(tag)) {
          return new SearchEventsListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_events_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHUSERSLISTROW: {
        if ("layout/search_users_list_row_0".equals(tag)) {
          return new SearchUsersListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_users_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SONGSITEMHEADER: {
        if ("layout/songs_item_header_0".equals(tag)) {
          return new SongsItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for songs_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SONGSITEMPOLLHEADER: {
        if ("layout/songs_item_poll_header_0".equals(tag)) {
          return new SongsItemPollHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for songs_item_poll_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SONGSITEMROW: {
        if ("layout/songs_item_row_0".equals(tag)) {
          return new SongsItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for songs_item_row is invalid. Received: " + tag);
      }
      // users_autocomplete_item and points_autocomplete_item (id 55) each accept only their own
      // tag literal, so the two autocomplete rows are never bound to each other's classes.
      case  LAYOUT_USERSAUTOCOMPLETEITEM: {
        if ("layout/users_autocomplete_item_0".equals(tag)) {
          return new UsersAutocompleteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for users_autocomplete_item is invalid. Received: " + tag);
      }
      // The highest id in this method; 65 gives (65 - 1) / 50 = 1.
      case  LAYOUT_USERSLISTROW: {
        if ("layout/users_list_row_0".equals(tag)) {
          return new UsersListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for users_list_row is invalid. Received: " + tag);
      }
    }
    // Returned only for ids outside 51 to 65. getDataBinder routes only that range here.
    return null;
  }

  /**
   * Entry point for layouts with a single root view. An unknown layoutId returns null before the
   * view is inspected. For a known layout, a missing root tag throws RuntimeException, a tag
   * belonging to another layout throws IllegalArgumentException from the switch method, and a
   * match returns a newly built binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is absent, and 0 is no internal id, so this one
    // call also tests membership. For example, R.layout.fragment_login gives 31, while any
    // resource not in the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely, so their views pass through untouched and the
    // result is null.
    if(localizedLayoutId > 0) {
      // The root tag names the layout the view belongs to. Without it the switch methods could not
      // confirm that the view matches layoutId.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before any dispatch, so a tagless view fails with this message rather than with
        // the per-layout IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Groups ids in blocks of 50: ids 1 to 50 give 0 and 51 to 100 give 1. For example,
      // fragment_login's 31 gives (31 - 1) / 50 = 0, and users_list_row's 65 gives 64 / 50 = 1.
      // Subtracting 1 first keeps 50 in the first block, since 50 / 50 alone would be 1.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Passes the internal id rather than layoutId, because the switch cases are keyed on the
          // 1 to 65 constants.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, and when the switch matches no
    // block, which ids 1 to 65 never do.
    return null;
  }

  /**
   * Overload that takes an array of root views. A null or empty array returns null. Otherwise it
   * applies the same layout lookup and the same non-null tag rule, using the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing, so views[0] below cannot throw on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other elements of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The same null-tag rule and message as the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so any call that gets past the tag check falls through to the
      // null below.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. A null tag and a tag not in the table
   * both give 0, so callers must treat 0 as "no layout". For example, "layout/fragment_chat_0"
   * gives R.layout.fragment_chat, while "layout/fragment_chat" without the suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer. The
    // 65-entry map is therefore built on the first call here, not when the outer class
    // initializes.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric Br id into its property name through InnerBrLookup. Keys 0 to 43 are present,
   * and SparseArray.get returns null for any other key; that null is passed straight back to the
   * caller. For example, 42 gives "user" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup, in the same way getLayoutId does for
    // InnerLayoutIdLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on every call, holding a newly constructed mapper from the data
   * binding library's baseAdapters package. Nothing is cached, so each call allocates both the
   * list and the mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class's simple name, DataBinderMapperImpl, is the same
    // as this class's name.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the table from numeric id to property name. As a nested class, it is initialized
   * only when convertBrIdToString first reads sKeys, and nothing writes to the table after its
   * static block.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by the consecutive ints 0 to 43. SparseArray stores these int keys directly, with no
     * boxing as a HashMap with Integer keys would need.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(45);

    static {
      // Key 0 is "_all"; keys 1 to 43 each hold one property name, and no key is put twice.
      sKeys.put(0, "_all");
      sKeys.put(1, "userInfo");
      sKeys.put(2, "distance");
      sKeys.put(3, "dateFormat");
      sKeys.put(4, "endDate");
      sKeys.put(5, "artist");
      sKeys.put(6, "myUser");
      sKeys.put(7, "numberOfShares");
      sKeys.put(8, "lineup");
      sKeys.put(9, "poll");
      sKeys.put(10, "numberOfComments");
      sKeys.put(11, "liked");
      sKeys.put(12, "myUserId");
      sKeys.put(13, "notification");
      sKeys.put(14, "post");
      sKeys.put(15, "blocked");
      sKeys.put(16, "sizeRatio");
      sKeys.put(17, "coverImage");
      sKeys.put(18, "text");
      sKeys.put(19, "viewCount");
      sKeys.put(20, "event");
      sKeys.put(21, "clickListener");
      sKeys.put(22, "song");
      sKeys.put(23, "dayFormatter");
      sKeys.put(24, "item");
      sKeys.put(25, "months");
      sKeys.put(26, "tagClick");
      sKeys.put(27, "numberOfLikes");
      sKeys.put(28, "message");
      sKeys.put(29, "loading");
      sKeys.put(30, "click");
      sKeys.put(31, "hourFormatter");
      sKeys.put(32, "currentTime");
      sKeys.put(33, "stage");
      sKeys.put(34, "chat");
      sKeys.put(35, "following");
      sKeys.put(36, "timeFormat");
      sKeys.put(37, "viewModel");
      sKeys.put(38, "messages");
      sKeys.put(39, "dateFormatter");
      sKeys.put(40, "comment");
      sKeys.put(41, "category");
      sKeys.put(42, "user");
      // The highest key, so convertBrIdToString returns null for 44 and above and for negative
      // ids.
      sKeys.put(43, "startDate");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId. Like InnerBrLookup, it is built on
   * first access and only read after that.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are exactly the tag literals the switch methods compare against. A tag accepted by
     * getLayoutId is therefore also accepted by getDataBinder for the same layout, as long as both
     * lists change together when layouts are added or renamed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // The tag "layout/activity_artist_profile_0" gives R.layout.activity_artist_profile, which
      // INTERNAL_LAYOUT_ID_LOOKUP then turns into internal id 1.
      sKeys.put("layout/activity_artist_profile_0", R.layout.activity_artist_profile);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      sKeys.put("layout/ads_list_row_0", R.layout.ads_list_row);
      sKeys.put("layout/artists_list_header_0", R.layout.artists_list_header);
      sKeys.put("layout/artists_list_item_0", R.layout.artists_list_item);
      sKeys.put("layout/category_list_row_0", R.layout.category_list_row);
      sKeys.put("layout/chat_list_from_0", R.layout.chat_list_from);
      sKeys.put("layout/chat_list_row_0", R.layout.chat_list_row);
      sKeys.put("layout/chat_list_to_0", R.layout.chat_list_to);
      sKeys.put("layout/comment_list_row_0", R.layout.comment_list_row);
      sKeys.put("layout/contacts_list_row_0", R.layout.contacts_list_row);
      sKeys.put("layout/event_detail_row_0", R.layout.event_detail_row);
      sKeys.put("layout/events_list_row_0", R.layout.events_list_row);
      sKeys.put("layout/fragment_artists_list_0", R.layout.fragment_artists_list);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_coming_soon_0", R.layout.fragment_coming_soon);
      sKeys.put("layout/fragment_confirm_newsletter_0", R.layout.fragment_confirm_newsletter);
      sKeys.put("layout/fragment_create_post_0", R.layout.fragment_create_post);
      sKeys.put("layout/fragment_detail_post_0", R.layout.fragment_detail_post);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_events_0", R.layout.fragment_events);
      sKeys.put("layout/fragment_flag_post_0", R.layout.fragment_flag_post);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_lineup_0", R.layout.fragment_lineup);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_maps_0", R.layout.fragment_maps);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_notifications_settings_0", R.layout.fragment_notifications_settings);
      sKeys.put("layout/fragment_playlist_0", R.layout.fragment_playlist);
      sKeys.put("layout/fragment_posts_0", R.layout.fragment_posts);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_signup_0", R.layout.fragment_signup);
      sKeys.put("layout/fragment_signup_social_0", R.layout.fragment_signup_social);
      sKeys.put("layout/fragment_sitemap_0", R.layout.fragment_sitemap);
      sKeys.put("layout/fragment_users_0", R.layout.fragment_users);
      sKeys.put("layout/fragment_votes_0", R.layout.fragment_votes);
      sKeys.put("layout/gallery_list_row_0", R.layout.gallery_list_row);
      sKeys.put("layout/lineups_list_header_0", R.layout.lineups_list_header);
      sKeys.put("layout/lineups_list_item_0", R.layout.lineups_list_item);
      // As in the switch, the layout's own "_2" is followed by the "_0" suffix, so this key stays
      // distinct from "layout/lineups_list_item_0".
      sKeys.put("layout/lineups_list_item_2_0", R.layout.lineups_list_item_2);
      sKeys.put("layout/loading_more_0", R.layout.loading_more);
      sKeys.put("layout/map_point_layout_0", R.layout.map_point_layout);
      sKeys.put("layout/maps_list_row_0", R.layout.maps_list_row);
      sKeys.put("layout/menu_button_0", R.layout.menu_button);
      sKeys.put("layout/notification_list_row_0", R.layout.notification_list_row);
      sKeys.put("layout/playlist_row_0", R.layout.playlist_row);
      sKeys.put("layout/points_autocomplete_item_0", R.layout.points_autocomplete_item);
      sKeys.put("layout/post_detail_list_row_0", R.layout.post_detail_list_row);
      sKeys.put("layout/posts_list_row_0", R.layout.posts_list_row);
      sKeys.put("layout/search_artists_list_row_0", R.layout.search_artists_list_row);
      sKeys.put("layout/search_events_list_row_0", R.layout.search_events_list_row);
      sKeys.put("layout/search_users_list_row_0", R.layout.search_users_list_row);
      sKeys.put("layout/songs_item_header_0", R.layout.songs_item_header);
      sKeys.put("layout/songs_item_poll_header_0", R.layout.songs_item_poll_header);
      sKeys.put("layout/songs_item_row_0", R.layout.songs_item_row);
      sKeys.put("layout/users_autocomplete_item_0", R.layout.users_autocomplete_item);
      // The last of 65 entries, one per LAYOUT_ constant.
      sKeys.put("layout/users_list_row_0", R.layout.users_list_row);
    }
  }
}
