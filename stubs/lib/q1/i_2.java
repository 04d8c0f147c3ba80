// Shrunk name of the image loader's resource decoder type: decodes a model into a resource.
package q1;

import t1.w_2;

public interface i_2<T, Z> {
    w_2<Z> a(T model, int width, int height, h_2 options);

    boolean a(T model, h_2 options);
}
