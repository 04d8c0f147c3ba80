// Shrunk name of the image loader's decode options (none are used here).
package q1;

public class h_2 {
}
