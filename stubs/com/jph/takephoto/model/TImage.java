/* Stand-in for TakePhoto's TImage: one image of a TakePhoto result. */
package com.jph.takephoto.model;

/**
 * A taken image and the path of its compressed copy.
 */
public class TImage {

    private String compressPath;

    public String getCompressPath() {
        // Always null in this stub, since nothing sets it.
        return compressPath;
    }
}
