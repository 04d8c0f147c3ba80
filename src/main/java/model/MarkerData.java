package model;

/**
 * What a map marker's info window shows: address, latitude and longitude.
 */
public class MarkerData {
    public String address, latitude, longitude;
}
