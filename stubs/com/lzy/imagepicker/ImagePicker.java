/* Stand-in for imagepicker's ImagePicker: the picker's settings and the keys of its result (the
 * picked ImageItems under EXTRA_RESULT_ITEMS with result code RESULT_CODE_ITEMS). */
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

/**
 * Image picker settings (plain stand-in: picking screens are not part of it).
 */
public class ImagePicker {

    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private boolean crop;
    private boolean saveRectangle;

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        // Stored only; nothing here reads crop or saveRectangle, while the library's picking
        // screens use them.
        this.saveRectangle = saveRectangle;
    }
}
