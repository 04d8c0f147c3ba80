package model;

/**
 * The lookup API's answer for a number.
 */
public class NumberInfo {
    public String mobileNumber;
    public String state;
    public String serviceProvider;
    public Double latitude;
    public Double longitude;
}
