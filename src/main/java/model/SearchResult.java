package model;

/**
 * The lookup API's detailed answer for a number; status 1 means the number is unknown.
 */
public class SearchResult extends NumberInfo {
    public Integer status;
}
