// Stand-in for the image loader's request options: a() is a chain step, a(drawableRes) sets the
// drawable shown when the image cannot be loaded.
package j2;

public class f_2 {
    public int errorDrawable;

    public f_2 a() {
        return this;
    }

    public f_2 a(int drawableRes) {
        errorDrawable = drawableRes;
        return this;
    }
}
