package data;

/**
 * Links that the promo server hands out with its app list.
 */
public class LinkConfig {
    public static String acLink = "";
    public static String privacyLink = "";
}
