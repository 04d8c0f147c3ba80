// Stand-in for the image loader's resource type: its class, the value, its size, and recycling.
package com.bumptech.glide.load.engine;

public interface Resource<Z> {
    Class<Z> getResourceClass();

    Z get();

    int getSize();

    void recycle();
}
