/* Stand-in for imagepicker's ImageItem: one picked image in the picker's result. */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * A picked image: its file path.
 */
public class ImageItem implements Serializable {
    /**
     * The library's ImageItem also holds the name, size and dimensions.
     */
    public String path;
}
