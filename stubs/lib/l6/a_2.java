// Stand-in for the permission helper's error kinds.
package l6;

public enum a_2 {
    NO_PERMISSIONS_REQUESTED
}
