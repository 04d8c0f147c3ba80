package data;

/**
 * One promoted app: its name, store link, icon and (for the start screen) banner image URL.
 */
public class AppItem {
    public String appName;
    public String link;
    public String iconUrl;
    public String bannerUrl;

    public AppItem(String appName, String link, String iconUrl) {
        this.appName = appName;
        this.link = link;
        this.iconUrl = iconUrl;
    }

    public AppItem(String appName, String link, String iconUrl, String bannerUrl) {
        this(appName, link, iconUrl);
        this.bannerUrl = bannerUrl;
    }
}
