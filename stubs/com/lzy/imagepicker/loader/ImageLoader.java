/* Stand-in for imagepicker's ImageLoader: the app's image loading engine given to ImagePicker. The
 * plain stand-in shows no pictures, so it calls nothing on it. */
package com.lzy.imagepicker.loader;

import java.io.Serializable;

/**
 * Image loading engine of the picker.
 */
public interface ImageLoader extends Serializable {
}
