/*
 * Holds one searched number, as HistoryStore reads it from the database.
 */
package model;

public class HistoryItem {
    public String mobileNumber;
}
