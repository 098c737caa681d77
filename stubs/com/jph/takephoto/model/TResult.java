/* Stand-in for TakePhoto's TResult: the outcome of a photo request. */
package com.jph.takephoto.model;

/**
 * The image a photo request produced.
 */
public class TResult {

    private TImage image;

    public TImage getImage() {
        // Always null in this stub, since nothing sets it.
        return image;
    }
}
