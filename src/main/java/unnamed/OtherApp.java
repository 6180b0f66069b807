/*
 * Three strings with getters. No constructor sets them, so each stays null until it is assigned.
 */
package unnamed;

/**
 * Another app by the same developer, as listed in res/raw/other_apps.json.
 */
public class OtherApp {
    public String appName;
    public String playStoreLink;
    public String iconUrl;

    public String getAppName() {
        return appName;
    }

    public String getPlayStoreLink() {
        return playStoreLink;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
