/*
 * Holds seven ad unit ids, one per placement, as a plain data object; each getter returns its
 * public field unchanged, with no default or check. The fields are public, so they can also be set
 * directly.
 */
package unnamed;

/**
 * The ad unit ids of one ad network, one per placement, read from a remote value ("fbAdIds",
 * "admobAdIds"); a placement the network has no id for reads null.
 */
public class FacebookAdModel {
    public String mainBBottom;
    public String pageBBottom;
    public String pageBBottomSecLevel;
    public String banOnScreen;
    public String splashBBottom;
    public String interstitial;
    public String appOpen;

    public String getMainBBottom() {
        return mainBBottom;
    }

    public String getPageBBottom() {
        return pageBBottom;
    }

    public String getPageBBottomSecLevel() {
        return pageBBottomSecLevel;
    }

    public String getBanOnScreen() {
        return banOnScreen;
    }

    public String getSplashBBottom() {
        return splashBBottom;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public String getAppOpen() {
        return appOpen;
    }
}
