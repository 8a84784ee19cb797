package london.secondscreen;

import ly.img.android.pesdk.annotations.StateEvents;

public final class BuildConfig {
    public static final String APPLICATION_ID = "london.secondscreen.handmade";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "handmade";
    public static final boolean PESDK_ENABLED = true;
    public static final int VERSION_CODE = 1083;
    public static final String VERSION_NAME = "3.71";

    @StateEvents
    private static class PESDK_PROCESSOR_INIT extends PESDKEvents {
    }
}
