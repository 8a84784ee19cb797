package london.secondscreen.di;

import android.app.Application;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.vending.licensing.Obfuscator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import london.secondscreen.api.IAdvertisingApi;
import london.secondscreen.api.ICategoryApi;
import london.secondscreen.api.ICommentsApi;
import london.secondscreen.api.IDomainsApi;
import london.secondscreen.api.IDownloadApi;
import london.secondscreen.api.IEventsApi;
import london.secondscreen.api.IGalleryApi;
import london.secondscreen.api.IIMApi;
import london.secondscreen.api.ILikesApi;
import london.secondscreen.api.ILineupApi;
import london.secondscreen.api.IMapsApi;
import london.secondscreen.api.IMusicsApi;
import london.secondscreen.api.INotificationsApi;
import london.secondscreen.api.IPollsApi;
import london.secondscreen.api.IPostApi;
import london.secondscreen.api.ISearchApi;
import london.secondscreen.api.ISitemapApi;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.api.NetworkMonitor;
import london.secondscreen.di.module.AppModule;
import london.secondscreen.di.module.AppModule_LocalBroadcastManagerFactory;
import london.secondscreen.di.module.AppModule_ProvidesApplicationFactory;
import london.secondscreen.di.module.NetworkApi;
import london.secondscreen.di.module.NetworkApi_ProvideAdvertisingApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideCategoryApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideCommentsApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideDomainsApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideDownloadApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideEventsApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideGalleryApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideImApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideLikesApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideLineupApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideMapsApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideMusicsApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideNetworkMonitorFactory;
import london.secondscreen.di.module.NetworkApi_ProvideNotificationsApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideOkHttpClientFactory;
import london.secondscreen.di.module.NetworkApi_ProvidePollsApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvidePostApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideRetrofitFactory;
import london.secondscreen.di.module.NetworkApi_ProvideSearchApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideSitemapApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideUsersApiFactory;
import london.secondscreen.di.module.UserModule;
import london.secondscreen.di.module.UserModule_ObfuscatorFactory;
import london.secondscreen.di.module.UserModule_UserPreferencesFactory;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.services.cache.CacheIntentService;
import london.secondscreen.services.cache.CacheIntentService_MembersInjector;
import london.secondscreen.services.gcm.RegistrationJobService;
import london.secondscreen.services.gcm.RegistrationJobService_MembersInjector;
import london.secondscreen.services.lineup.LineupIntentService;
import london.secondscreen.services.lineup.LineupIntentService_MembersInjector;
import london.secondscreen.services.posting.PostingService;
import london.secondscreen.services.posting.PostingService_MembersInjector;
import london.secondscreen.ui.MainActivity;
import london.secondscreen.ui.MainActivity_MembersInjector;
import london.secondscreen.ui.SettingsFragment;
import london.secondscreen.ui.SettingsFragment_MembersInjector;
import london.secondscreen.ui.SplashActivity;
import london.secondscreen.ui.SplashActivity_MembersInjector;
import london.secondscreen.ui.audio.service.MusicService;
import london.secondscreen.ui.audio.service.MusicService_MembersInjector;
import london.secondscreen.ui.categories.CategoryFragment;
import london.secondscreen.ui.categories.CategoryFragment_MembersInjector;
import london.secondscreen.ui.events.EventDetailActivity;
import london.secondscreen.ui.events.EventDetailActivity_MembersInjector;
import london.secondscreen.ui.events.EventsFragment;
import london.secondscreen.ui.events.EventsFragment_MembersInjector;
import london.secondscreen.ui.events.VotesFragment;
import london.secondscreen.ui.events.VotesFragment_MembersInjector;
import london.secondscreen.ui.gallery.GalleryFragment;
import london.secondscreen.ui.gallery.GalleryFragment_MembersInjector;
import london.secondscreen.ui.im.ChatActivity;
import london.secondscreen.ui.im.ChatActivity_MembersInjector;
import london.secondscreen.ui.im.ChatFragment;
import london.secondscreen.ui.im.ChatFragment_MembersInjector;
import london.secondscreen.ui.im.MessageActivity;
import london.secondscreen.ui.im.MessageActivity_MembersInjector;
import london.secondscreen.ui.im.MessageFragment;
import london.secondscreen.ui.im.MessageFragment_MembersInjector;
import london.secondscreen.ui.lineup.ArtistProfileActivity;
import london.secondscreen.ui.lineup.ArtistProfileActivity_MembersInjector;
import london.secondscreen.ui.lineup.ArtistsActivity;
import london.secondscreen.ui.lineup.ArtistsActivity_MembersInjector;
import london.secondscreen.ui.lineup.ArtistsListFragment;
import london.secondscreen.ui.lineup.ArtistsListFragment_MembersInjector;
import london.secondscreen.ui.lineup.LineupFragment;
import london.secondscreen.ui.lineup.LineupFragment_MembersInjector;
import london.secondscreen.ui.lineup.StageFragment;
import london.secondscreen.ui.lineup.StageFragment_MembersInjector;
import london.secondscreen.ui.notifications.NotificationsFragment;
import london.secondscreen.ui.notifications.NotificationsFragment_MembersInjector;
import london.secondscreen.ui.notifications.NotificationsSettingsFragment;
import london.secondscreen.ui.notifications.NotificationsSettingsFragment_MembersInjector;
import london.secondscreen.ui.photo.PhotoViewActivity;
import london.secondscreen.ui.photo.PhotoViewActivity_MembersInjector;
import london.secondscreen.ui.posts.CreatePostFragment;
import london.secondscreen.ui.posts.CreatePostFragment_MembersInjector;
import london.secondscreen.ui.posts.FlagPostFragment;
import london.secondscreen.ui.posts.FlagPostFragment_MembersInjector;
import london.secondscreen.ui.posts.PostDetailActivity;
import london.secondscreen.ui.posts.PostDetailActivity_MembersInjector;
import london.secondscreen.ui.posts.PostDetailFragment;
import london.secondscreen.ui.posts.PostDetailFragment_MembersInjector;
import london.secondscreen.ui.posts.PostsActivity;
import london.secondscreen.ui.posts.PostsActivity_MembersInjector;
import london.secondscreen.ui.posts.PostsFragment;
import london.secondscreen.ui.posts.PostsFragment_MembersInjector;
import london.secondscreen.ui.search.SearchFragment;
import london.secondscreen.ui.search.SearchFragment_MembersInjector;
import london.secondscreen.ui.signup.ChangePasswordFragment;
import london.secondscreen.ui.signup.ChangePasswordFragment_MembersInjector;
import london.secondscreen.ui.signup.ConfirmNewsletterFragment;
import london.secondscreen.ui.signup.ConfirmNewsletterFragment_MembersInjector;
import london.secondscreen.ui.signup.ForgotPasswordFragment;
import london.secondscreen.ui.signup.ForgotPasswordFragment_MembersInjector;
import london.secondscreen.ui.signup.LoginFragment;
import london.secondscreen.ui.signup.LoginFragment_MembersInjector;
import london.secondscreen.ui.signup.SignUpFragment;
import london.secondscreen.ui.signup.SignUpFragment_MembersInjector;
import london.secondscreen.ui.sitemap.MapFragment;
import london.secondscreen.ui.sitemap.MapFragment_MembersInjector;
import london.secondscreen.ui.sitemap.MapsFragment;
import london.secondscreen.ui.sitemap.MapsFragment_MembersInjector;
import london.secondscreen.ui.sitemap.SitemapFragment;
import london.secondscreen.ui.sitemap.SitemapFragment_MembersInjector;
import london.secondscreen.ui.users.UserProfileActivity;
import london.secondscreen.ui.users.UserProfileActivity_MembersInjector;
import london.secondscreen.ui.users.UsersFragment;
import london.secondscreen.ui.users.UsersFragment_MembersInjector;
import london.secondscreen.viewmodel.BaseViewModelFactory;
import london.secondscreen.viewmodel.BaseViewModelFactory_MembersInjector;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The constructor is private, so instances come only from Builder.build. Each instance owns its
 * own provider caches, so two components built separately hand out different UserPreferences and
 * OkHttpClient objects.
 */
public final class DaggerMainAppComponent implements MainAppComponent {
  /**
   * Wrapped in DoubleCheck, so the underlying factory is asked at most once per component and
   * later get() calls return the stored Application. Most other providers receive this same
   * wrapper, and many targets read it directly.
   */
  private Provider<Application> providesApplicationProvider;

  private Provider<Obfuscator> obfuscatorProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  /**
   * Kept as a plain module reference rather than a provider, because the get...Api helpers pass it
   * straight to the static proxy methods on every call.
   */
  private NetworkApi networkApi;

  /**
   * Only the OkHttpClient provider consumes this; no target receives it directly.
   */
  private Provider<NetworkMonitor> provideNetworkMonitorProvider;

  /**
   * The single cached client behind Retrofit. MessageFragment gets this same instance directly.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Built from AppModule alone and cached. It is injected into UserProfileActivity, PostsFragment,
   * PostDetailFragment and UsersFragment.
   */
  private Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  /**
   * All wiring happens in initialize before the reference escapes, and Builder.build has already
   * rejected missing required modules by then.
   */
  private DaggerMainAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder. appModule and networkApi must be set on it before build, or build
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached here: each call runs the notifications proxy with the shared NetworkApi and the
   * cached Retrofit. MainActivity, NotificationsFragment and NotificationsSettingsFragment each
   * trigger their own call; whether those calls yield distinct objects is decided by NetworkApi.
   */
  private INotificationsApi getINotificationsApi() {
    return NetworkApi_ProvideNotificationsApiFactory.proxyProvideNotificationsApi(
        networkApi, provideRetrofitProvider.get());
  }

  /**
   * Used only by SplashActivity. Like every helper of this shape, it pulls Retrofit first, so
   * calling it also builds UserPreferences through the client chain.
   */
  private IDomainsApi getIDomainsApi() {
    return NetworkApi_ProvideDomainsApiFactory.proxyProvideDomainsApi(
        networkApi, provideRetrofitProvider.get());
  }

  /**
   * Requested by seven injections, for example PostsFragment and PostingService, and each makes
   * its own proxy call. Injecting one PostsFragment twice therefore asks NetworkApi for a post API
   * twice, but reuses one Retrofit.
   */
  private IPostApi getIPostApi() {
    return NetworkApi_ProvidePostApiFactory.proxyProvidePostApi(
        networkApi, provideRetrofitProvider.get());
  }

  private IEventsApi getIEventsApi() {
    return NetworkApi_ProvideEventsApiFactory.proxyProvideEventsApi(
        networkApi, provideRetrofitProvider.get());
  }

  /**
   * The most requested lookup in this component. Every login, signup, profile and settings screen,
   * as well as the registration service and the view-model factory, goes through it separately.
   */
  private IUsersApi getIUsersApi() {
    return NetworkApi_ProvideUsersApiFactory.proxyProvideUsersApi(
        networkApi, provideRetrofitProvider.get());
  }

  private IIMApi getIIMApi() {
    return NetworkApi_ProvideImApiFactory.proxyProvideImApi(
        networkApi, provideRetrofitProvider.get());
  }

  private ILineupApi getILineupApi() {
    return NetworkApi_ProvideLineupApiFactory.proxyProvideLineupApi(
        networkApi, provideRetrofitProvider.get());
  }

  private IGalleryApi getIGalleryApi() {
    return NetworkApi_ProvideGalleryApiFactory.proxyProvideGalleryApi(
        networkApi, provideRetrofitProvider.get());
  }

  private ILikesApi getILikesApi() {
    return NetworkApi_ProvideLikesApiFactory.proxyProvideLikesApi(
        networkApi, provideRetrofitProvider.get());
  }

  private IAdvertisingApi getIAdvertisingApi() {
    return NetworkApi_ProvideAdvertisingApiFactory.proxyProvideAdvertisingApi(
        networkApi, provideRetrofitProvider.get());
  }

  private ICommentsApi getICommentsApi() {
    return NetworkApi_ProvideCommentsApiFactory.proxyProvideCommentsApi(
        networkApi, provideRetrofitProvider.get());
  }

  private IMapsApi getIMapsApi() {
    return NetworkApi_ProvideMapsApiFactory.proxyProvideMapsApi(
        networkApi, provideRetrofitProvider.get());
  }

  /**
   * Shared by MapFragment, SitemapFragment and CacheIntentService, each through a separate proxy
   * call.
   */
  private IDownloadApi getIDownloadApi() {
    return NetworkApi_ProvideDownloadApiFactory.proxyProvideDownloadApi(
        networkApi, provideRetrofitProvider.get());
  }

  private ICategoryApi getICategoryApi() {
    return NetworkApi_ProvideCategoryApiFactory.proxyProvideCategoryApi(
        networkApi, provideRetrofitProvider.get());
  }

  private ISitemapApi getISitemapApi() {
    return NetworkApi_ProvideSitemapApiFactory.proxyProvideSitemapApi(
        networkApi, provideRetrofitProvider.get());
  }

  /**
   * Only VotesFragment uses the polls API.
   */
  private IPollsApi getIPollsApi() {
    return NetworkApi_ProvidePollsApiFactory.proxyProvidePollsApi(
        networkApi, provideRetrofitProvider.get());
  }

  private ISearchApi getISearchApi() {
    return NetworkApi_ProvideSearchApiFactory.proxyProvideSearchApi(
        networkApi, provideRetrofitProvider.get());
  }

  /**
   * Only MusicService uses the musics API.
   */
  private IMusicsApi getIMusicsApi() {
    return NetworkApi_ProvideMusicsApiFactory.proxyProvideMusicsApi(
        networkApi, provideRetrofitProvider.get());
  }

  /**
   * Order matters here. Each create call captures the provider fields as they are at that moment,
   * so a provider must be assigned before any later one that depends on it. For example, moving
   * the Retrofit assignment above the OkHttpClient one would give the Retrofit factory a null
   * instead of the client provider. Nothing is constructed yet; every wrapper defers its work to
   * its first get().
   */
  private void initialize(final Builder builder) {
    // Root of the graph. It depends on nothing but AppModule, so it must be assigned first, since
    // the next five providers take it as an argument.
    this.providesApplicationProvider =
        DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(builder.appModule));
    // Needs the already-assigned application provider. UserModule is never null here, because
    // build supplies a default.
    this.obfuscatorProvider =
        DoubleCheck.provider(
            UserModule_ObfuscatorFactory.create(builder.userModule, providesApplicationProvider));
    this.userPreferencesProvider =
        DoubleCheck.provider(
            UserModule_UserPreferencesFactory.create(
                builder.userModule, providesApplicationProvider, obfuscatorProvider));
    // The helpers read this field, while the factories below read builder.networkApi. Both refer
    // to the same object, so API lookups and the client/Retrofit chain share one module instance.
    this.networkApi = builder.networkApi;
    // Cached even though only the client provider reads it, so repeated client lookups would not
    // rebuild it.
    this.provideNetworkMonitorProvider =
        DoubleCheck.provider(
            NetworkApi_ProvideNetworkMonitorFactory.create(
                builder.networkApi, providesApplicationProvider));
    // Takes the network monitor and UserPreferences as well as the application, so the first
    // request for the client also builds UserPreferences if no earlier injection did.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkApi_ProvideOkHttpClientFactory.create(
                builder.networkApi,
                providesApplicationProvider,
                provideNetworkMonitorProvider,
                userPreferencesProvider));
    // Depends only on the client provider. Once cached, this one Retrofit backs every API lookup
    // for the lifetime of the component.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkApi_ProvideRetrofitFactory.create(builder.networkApi, provideOkHttpClientProvider));
    // Independent of every other provider, so its position in this sequence is free. It only needs
    // builder.appModule, which build has already checked for null.
    this.localBroadcastManagerProvider =
        DoubleCheck.provider(AppModule_LocalBroadcastManagerFactory.create(builder.appModule));
  }

  /**
   * Each public overload just forwards to the matching private helper and ignores its return
   * value. Java picks the overload from the argument's static type at compile time, so a subclass
   * passed through a supertype reference only gets the supertype's fields filled.
   */
  @Override
  public void inject(MainActivity target) {
    injectMainActivity(target);
  }

  @Override
  public void inject(SplashActivity target) {
    injectSplashActivity(target);
  }

  @Override
  public void inject(PostsActivity target) {
    injectPostsActivity(target);
  }

  @Override
  public void inject(PostDetailActivity target) {
    injectPostDetailActivity(target);
  }

  @Override
  public void inject(EventDetailActivity target) {
    injectEventDetailActivity(target);
  }

  @Override
  public void inject(UserProfileActivity target) {
    injectUserProfileActivity(target);
  }

  @Override
  public void inject(MessageActivity target) {
    injectMessageActivity(target);
  }

  @Override
  public void inject(ChatActivity target) {
    injectChatActivity(target);
  }

  @Override
  public void inject(ArtistProfileActivity target) {
    injectArtistProfileActivity(target);
  }

  @Override
  public void inject(ArtistsActivity target) {
    injectArtistsActivity(target);
  }

  @Override
  public void inject(PhotoViewActivity target) {
    injectPhotoViewActivity(target);
  }

  @Override
  public void inject(LoginFragment target) {
    injectLoginFragment(target);
  }

  @Override
  public void inject(SignUpFragment target) {
    injectSignUpFragment(target);
  }

  @Override
  public void inject(ConfirmNewsletterFragment target) {
    injectConfirmNewsletterFragment(target);
  }

  @Override
  public void inject(PostsFragment target) {
    injectPostsFragment(target);
  }

  @Override
  public void inject(PostDetailFragment target) {
    injectPostDetailFragment(target);
  }

  @Override
  public void inject(ForgotPasswordFragment target) {
    injectForgotPasswordFragment(target);
  }

  @Override
  public void inject(ChangePasswordFragment target) {
    injectChangePasswordFragment(target);
  }

  @Override
  public void inject(FlagPostFragment target) {
    injectFlagPostFragment(target);
  }

  @Override
  public void inject(LineupFragment target) {
    injectLineupFragment(target);
  }

  @Override
  public void inject(StageFragment target) {
    injectStageFragment(target);
  }

  @Override
  public void inject(MapFragment target) {
    injectMapFragment(target);
  }

  @Override
  public void inject(MapsFragment target) {
    injectMapsFragment(target);
  }

  @Override
  public void inject(EventsFragment target) {
    injectEventsFragment(target);
  }

  @Override
  public void inject(CategoryFragment target) {
    injectCategoryFragment(target);
  }

  @Override
  public void inject(SitemapFragment target) {
    injectSitemapFragment(target);
  }

  @Override
  public void inject(UsersFragment target) {
    injectUsersFragment(target);
  }

  @Override
  public void inject(SettingsFragment target) {
    injectSettingsFragment(target);
  }

  @Override
  public void inject(NotificationsFragment target) {
    injectNotificationsFragment(target);
  }

  @Override
  public void inject(NotificationsSettingsFragment target) {
    injectNotificationsSettingsFragment(target);
  }

  @Override
  public void inject(GalleryFragment target) {
    injectGalleryFragment(target);
  }

  @Override
  public void inject(ChatFragment target) {
    injectChatFragment(target);
  }

  @Override
  public void inject(MessageFragment target) {
    injectMessageFragment(target);
  }

  @Override
  public void inject(CreatePostFragment target) {
    injectCreatePostFragment(target);
  }

  @Override
  public void inject(VotesFragment target) {
    injectVotesFragment(target);
  }

  @Override
  public void inject(ArtistsListFragment target) {
    injectArtistsListFragment(target);
  }

  @Override
  public void inject(SearchFragment target) {
    injectSearchFragment(target);
  }

  /**
   * Services are injected the same way as screens. This one and the four after it share the
   * component's cached Retrofit with the UI.
   */
  @Override
  public void inject(PostingService target) {
    injectPostingService(target);
  }

  @Override
  public void inject(CacheIntentService target) {
    injectCacheIntentService(target);
  }

  @Override
  public void inject(RegistrationJobService target) {
    injectRegistrationJobService(target);
  }

  @Override
  public void inject(MusicService target) {
    injectMusicService(target);
  }

  @Override
  public void inject(LineupIntentService target) {
    injectLineupIntentService(target);
  }

  /**
   * The view-model factory is filled like a screen: a users API lookup, the cached application and
   * the cached UserPreferences.
   */
  @Override
  public void inject(BaseViewModelFactory target) {
    injectBaseViewModelFactory(target);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    MainActivity_MembersInjector.injectMObfuscator(instance, obfuscatorProvider.get());
    MainActivity_MembersInjector.injectMNotificationsApi(instance, getINotificationsApi());
    return instance;
  }

  /**
   * Here the domains lookup runs before UserPreferences is requested. Building the client for
   * Retrofit already creates UserPreferences, so the following get() returns that cached value
   * instead of building a second one.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectMDomainsApi(instance, getIDomainsApi());
    SplashActivity_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    return instance;
  }

  private PostsActivity injectPostsActivity(PostsActivity instance) {
    PostsActivity_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    return instance;
  }

  private PostDetailActivity injectPostDetailActivity(PostDetailActivity instance) {
    PostDetailActivity_MembersInjector.injectMPostApi(instance, getIPostApi());
    return instance;
  }

  private EventDetailActivity injectEventDetailActivity(EventDetailActivity instance) {
    EventDetailActivity_MembersInjector.injectMEventsApi(instance, getIEventsApi());
    return instance;
  }

  /**
   * Draws on both kinds of source in the component: two fresh API lookups plus three cached values
   * (broadcast manager, application, preferences).
   */
  private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
    UserProfileActivity_MembersInjector.injectMUsersApi(instance, getIUsersApi());
    UserProfileActivity_MembersInjector.injectMPostApi(instance, getIPostApi());
    UserProfileActivity_MembersInjector.injectMLocalBroadcastManager(
        instance, localBroadcastManagerProvider.get());
    UserProfileActivity_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    UserProfileActivity_MembersInjector.injectMUserPreferences(
        instance, userPreferencesProvider.get());
    return instance;
  }

  private MessageActivity injectMessageActivity(MessageActivity instance) {
    MessageActivity_MembersInjector.injectMImApi(instance, getIIMApi());
    return instance;
  }

  private ChatActivity injectChatActivity(ChatActivity instance) {
    ChatActivity_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    return instance;
  }

  private ArtistProfileActivity injectArtistProfileActivity(ArtistProfileActivity instance) {
    ArtistProfileActivity_MembersInjector.injectMLineupApi(instance, getILineupApi());
    return instance;
  }

  private ArtistsActivity injectArtistsActivity(ArtistsActivity instance) {
    ArtistsActivity_MembersInjector.injectMLineupApi(instance, getILineupApi());
    return instance;
  }

  private PhotoViewActivity injectPhotoViewActivity(PhotoViewActivity instance) {
    PhotoViewActivity_MembersInjector.injectMGalleryApi(instance, getIGalleryApi());
    return instance;
  }

  /**
   * Login, signup and newsletter confirmation all get the same trio: users API, UserPreferences
   * and application.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectMUsersApi(instance, getIUsersApi());
    LoginFragment_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    LoginFragment_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    return instance;
  }

  private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
    SignUpFragment_MembersInjector.injectMUsersApi(instance, getIUsersApi());
    SignUpFragment_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    SignUpFragment_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    return instance;
  }

  private ConfirmNewsletterFragment injectConfirmNewsletterFragment(
      ConfirmNewsletterFragment instance) {
    ConfirmNewsletterFragment_MembersInjector.injectMUsersApi(instance, getIUsersApi());
    ConfirmNewsletterFragment_MembersInjector.injectMUserPreferences(
        instance, userPreferencesProvider.get());
    ConfirmNewsletterFragment_MembersInjector.injectMApplication(
        instance, providesApplicationProvider.get());
    return instance;
  }

  /**
   * The widest injection, with five API lookups. Each lookup calls provideRetrofitProvider.get(),
   * which returns the cached Retrofit after the first call, so only the module's per-API proxy
   * methods run repeatedly.
   */
  private PostsFragment injectPostsFragment(PostsFragment instance) {
    PostsFragment_MembersInjector.injectMPostApi(instance, getIPostApi());
    PostsFragment_MembersInjector.injectMLikesApi(instance, getILikesApi());
    PostsFragment_MembersInjector.injectMUsersApi(instance, getIUsersApi());
    PostsFragment_MembersInjector.injectMEventsApi(instance, getIEventsApi());
    PostsFragment_MembersInjector.injectMAdvertisingApi(instance, getIAdvertisingApi());
    PostsFragment_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    PostsFragment_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    PostsFragment_MembersInjector.injectMLocalBroadcastManager(
        instance, localBroadcastManagerProvider.get());
    return instance;
  }

  /**
   * Same shape as the posts list, with comments instead of events and advertising. The broadcast
   * manager it gets is the one shared with the posts list and the users list.
   */
  private PostDetailFragment injectPostDetailFragment(PostDetailFragment instance) {
    PostDetailFragment_MembersInjector.injectMPostApi(instance, getIPostApi());
    PostDetailFragment_MembersInjector.injectMLikesApi(instance, getILikesApi());
    PostDetailFragment_MembersInjector.injectMCommentsApi(instance, getICommentsApi());
    PostDetailFragment_MembersInjector.injectMUsersApi(instance, getIUsersApi());
    PostDetailFragment_MembersInjector.injectMUserPreferences(
        instance, userPreferencesProvider.get());
    PostDetailFragment_MembersInjector.injectMApplication(
        instance, providesApplicationProvider.get());
    PostDetailFragment_MembersInjector.injectMLocalBroadcastManager(
        instance, localBroadcastManagerProvider.get());
    return instance;
  }

  private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
    ForgotPasswordFragment_MembersInjector.injectMUsersApi(instance, getIUsersApi());
    return instance;
  }

  private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
    ChangePasswordFragment_MembersInjector.injectMUsersApi(instance, getIUsersApi());
    ChangePasswordFragment_MembersInjector.injectMUserPreferences(
        instance, userPreferencesProvider.get());
    return instance;
  }

  private FlagPostFragment injectFlagPostFragment(FlagPostFragment instance) {
    FlagPostFragment_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    FlagPostFragment_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    FlagPostFragment_MembersInjector.injectMPostApi(instance, getIPostApi());
    return instance;
  }

  private LineupFragment injectLineupFragment(LineupFragment instance) {
    LineupFragment_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    LineupFragment_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    LineupFragment_MembersInjector.injectMLineupApi(instance, getILineupApi());
    return instance;
  }

  private StageFragment injectStageFragment(StageFragment instance) {
    StageFragment_MembersInjector.injectMLikesApi(instance, getILikesApi());
    return instance;
  }

  /**
   * Map-related targets reach the download API through their own lookups; MapsFragment, below,
   * does not receive it.
   */
  private MapFragment injectMapFragment(MapFragment instance) {
    MapFragment_MembersInjector.injectMMapsApi(instance, getIMapsApi());
    MapFragment_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    MapFragment_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    MapFragment_MembersInjector.injectMDownloadApi(instance, getIDownloadApi());
    return instance;
  }

  private MapsFragment injectMapsFragment(MapsFragment instance) {
    MapsFragment_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    MapsFragment_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    MapsFragment_MembersInjector.injectMMapsApi(instance, getIMapsApi());
    return instance;
  }

  private EventsFragment injectEventsFragment(EventsFragment instance) {
    EventsFragment_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    EventsFragment_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    EventsFragment_MembersInjector.injectMEventsApi(instance, getIEventsApi());
    return instance;
  }

  private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
    CategoryFragment_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    CategoryFragment_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    CategoryFragment_MembersInjector.injectMCategoryApi(instance, getICategoryApi());
    return instance;
  }

  private SitemapFragment injectSitemapFragment(SitemapFragment instance) {
    SitemapFragment_MembersInjector.injectMSitemapApi(instance, getISitemapApi());
    SitemapFragment_MembersInjector.injectMDownloadApi(instance, getIDownloadApi());
    SitemapFragment_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    SitemapFragment_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    return instance;
  }

  /**
   * The setters here are named for services, but they receive the users and post API objects from
   * the same helpers as other targets.
   */
  private UsersFragment injectUsersFragment(UsersFragment instance) {
    UsersFragment_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    UsersFragment_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    UsersFragment_MembersInjector.injectMUsersService(instance, getIUsersApi());
    UsersFragment_MembersInjector.injectMPostService(instance, getIPostApi());
    UsersFragment_MembersInjector.injectMLocalBroadcastManager(
        instance, localBroadcastManagerProvider.get());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectMUsersService(instance, getIUsersApi());
    SettingsFragment_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    return instance;
  }

  private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
    NotificationsFragment_MembersInjector.injectMNotificationsApi(
        instance, getINotificationsApi());
    NotificationsFragment_MembersInjector.injectMUserPreferences(
        instance, userPreferencesProvider.get());
    NotificationsFragment_MembersInjector.injectMApplication(
        instance, providesApplicationProvider.get());
    return instance;
  }

  private NotificationsSettingsFragment injectNotificationsSettingsFragment(
      NotificationsSettingsFragment instance) {
    NotificationsSettingsFragment_MembersInjector.injectMUserPreferences(
        instance, userPreferencesProvider.get());
    NotificationsSettingsFragment_MembersInjector.injectMApplication(
        instance, providesApplicationProvider.get());
    // This setter is named for a notifications service and receives the INotificationsApi from
    // getINotificationsApi.
    NotificationsSettingsFragment_MembersInjector.injectMNotificationsService(
        instance, getINotificationsApi());
    return instance;
  }

  private GalleryFragment injectGalleryFragment(GalleryFragment instance) {
    GalleryFragment_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    GalleryFragment_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    GalleryFragment_MembersInjector.injectMGalleryApi(instance, getIGalleryApi());
    return instance;
  }

  private ChatFragment injectChatFragment(ChatFragment instance) {
    ChatFragment_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    ChatFragment_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    ChatFragment_MembersInjector.injectMImApi(instance, getIIMApi());
    return instance;
  }

  /**
   * Also receives the OkHttpClient itself: the same cached instance that backs the Retrofit used
   * for the IIMApi set just before.
   */
  private MessageFragment injectMessageFragment(MessageFragment instance) {
    MessageFragment_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    MessageFragment_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    MessageFragment_MembersInjector.injectMImApi(instance, getIIMApi());
    MessageFragment_MembersInjector.injectMHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  private CreatePostFragment injectCreatePostFragment(CreatePostFragment instance) {
    CreatePostFragment_MembersInjector.injectMUsersApi(instance, getIUsersApi());
    CreatePostFragment_MembersInjector.injectMApplication(
        instance, providesApplicationProvider.get());
    return instance;
  }

  /**
   * Three separate API lookups plus two cached values; the polls lookup is the only use of
   * getIPollsApi.
   */
  private VotesFragment injectVotesFragment(VotesFragment instance) {
    VotesFragment_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    VotesFragment_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    VotesFragment_MembersInjector.injectMEventsApi(instance, getIEventsApi());
    VotesFragment_MembersInjector.injectMPollsApi(instance, getIPollsApi());
    VotesFragment_MembersInjector.injectMLikesApi(instance, getILikesApi());
    return instance;
  }

  private ArtistsListFragment injectArtistsListFragment(ArtistsListFragment instance) {
    ArtistsListFragment_MembersInjector.injectMUserPreferences(
        instance, userPreferencesProvider.get());
    ArtistsListFragment_MembersInjector.injectMApplication(
        instance, providesApplicationProvider.get());
    ArtistsListFragment_MembersInjector.injectMLineupApi(instance, getILineupApi());
    return instance;
  }

  private SearchFragment injectSearchFragment(SearchFragment instance) {
    SearchFragment_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    SearchFragment_MembersInjector.injectMSearchApi(instance, getISearchApi());
    return instance;
  }

  /**
   * Needs only the post API. If this service is the first target of the component, this single
   * lookup still builds the full client chain, including UserPreferences, even though the service
   * never receives them.
   */
  private PostingService injectPostingService(PostingService instance) {
    PostingService_MembersInjector.injectMPostService(instance, getIPostApi());
    return instance;
  }

  /**
   * Three API lookups and cached preferences. The setter order does not change which values are
   * handed over, because each value comes either from a cache or from an independent proxy call.
   */
  private CacheIntentService injectCacheIntentService(CacheIntentService instance) {
    CacheIntentService_MembersInjector.injectMSitemapApi(instance, getISitemapApi());
    CacheIntentService_MembersInjector.injectMCategoryApi(instance, getICategoryApi());
    CacheIntentService_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    CacheIntentService_MembersInjector.injectMDownloadApi(instance, getIDownloadApi());
    return instance;
  }

  private RegistrationJobService injectRegistrationJobService(RegistrationJobService instance) {
    RegistrationJobService_MembersInjector.injectMUsersApi(instance, getIUsersApi());
    return instance;
  }

  private MusicService injectMusicService(MusicService instance) {
    MusicService_MembersInjector.injectMMusicsApi(instance, getIMusicsApi());
    return instance;
  }

  private LineupIntentService injectLineupIntentService(LineupIntentService instance) {
    LineupIntentService_MembersInjector.injectMLineupApi(instance, getILineupApi());
    return instance;
  }

  /**
   * Receives the users API, the application and UserPreferences. Its fields are set only when
   * inject(BaseViewModelFactory) is called on the component.
   */
  private BaseViewModelFactory injectBaseViewModelFactory(BaseViewModelFactory instance) {
    BaseViewModelFactory_MembersInjector.injectMUsersApi(instance, getIUsersApi());
    BaseViewModelFactory_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    BaseViewModelFactory_MembersInjector.injectMUserPreferences(
        instance, userPreferencesProvider.get());
    return instance;
  }

  /**
   * Collects the three modules. Setters can be called in any order and repeated; the last value
   * set wins.
   */
  public static final class Builder {
    private NetworkApi networkApi;
    private AppModule appModule;
    private UserModule userModule;

    private Builder() {
    }

    /**
     * Validates, applies defaults, then constructs. AppModule and NetworkApi are required, and
     * UserModule is optional. For example, builder().appModule(a).networkApi(n).build() succeeds
     * with a new UserModule. Leaving out networkApi throws IllegalStateException, with
     * NetworkApi's canonical name followed by " must be set" as the message.
     */
    public MainAppComponent build() {
      // Checked first, so a builder missing both required modules reports AppModule, not
      // NetworkApi.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The default is stored on the Builder itself. A later build from the same Builder reuses
      // that UserModule, and a module set earlier through userModule is kept.
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (networkApi == null) {
        throw new IllegalStateException(NetworkApi.class.getCanonicalName() + " must be set");
      }
      // Each call makes a separate component with fresh DoubleCheck caches, even from the same
      // Builder, so a second build shares the modules but not the cached objects.
      return new DaggerMainAppComponent(this);
    }

    /**
     * checkNotNull rejects null straight away with a NullPointerException. The only way for
     * networkApi to stay null is never calling this setter, which build then reports.
     */
    public Builder networkApi(NetworkApi networkApi) {
      this.networkApi = Preconditions.checkNotNull(networkApi);
      return this;
    }

    /**
     * Same null rejection as the other setters. This module must be set before build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional. A null argument still throws here rather than falling back to the default, which
     * only applies when this setter is never called.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }
  }
}
