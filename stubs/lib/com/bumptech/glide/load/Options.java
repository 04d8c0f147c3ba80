// Stand-in for the image loader's decode options (none are used here).
package com.bumptech.glide.load;

public class Options {
}
