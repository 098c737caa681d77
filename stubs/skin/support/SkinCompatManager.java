/* Stand-in for skin-support's SkinCompatManager: theme skinning. The app ships one look, so the
 * stand-in keeps the settings and changes nothing. */
package skin.support;

import android.app.Application;

import skin.support.design.app.SkinMaterialViewInflater;

/**
 * Skin set-up (plain stand-in).
 */
public class SkinCompatManager {

    private static SkinCompatManager instance;

    private final Application application;
    private boolean statusBarColorEnable = true;
    private boolean windowBackgroundEnable = true;

    private SkinCompatManager(Application application) {
        this.application = application;
    }

    public static synchronized SkinCompatManager withoutActivity(Application application) {
        if (instance == null) {
            instance = new SkinCompatManager(application);
        }
        return instance;
    }

    /**
     * The inflater is dropped here; the library registers it so views it inflates get skinned.
     */
    public SkinCompatManager addInflater(SkinMaterialViewInflater inflater) {
        return this;
    }

    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        this.statusBarColorEnable = enable;
        return this;
    }

    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        this.windowBackgroundEnable = enable;
        return this;
    }

    /** Loads the default skin: the app's own resources, as they are. */
    public void loadSkin() {
    }
}
