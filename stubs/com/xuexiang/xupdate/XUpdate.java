/* Stand-in for XUpdate: the app-update service's settings. The update service can't be had, so the
 * stand-in keeps the settings and never checks for an update. */
package com.xuexiang.xupdate;

import android.app.Application;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

/**
 * Update service set-up (plain stand-in).
 */
public class XUpdate {

    private static final XUpdate INSTANCE = new XUpdate();

    private boolean debug;
    private boolean wifiOnly;
    private boolean get;
    private boolean autoMode;
    private boolean silentInstall;
    private OnUpdateFailureListener onUpdateFailureListener;
    private IUpdateHttpService updateHttpService;
    private Application application;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate debug(boolean isDebug) {
        this.debug = isDebug;
        return this;
    }

    public XUpdate isWifiOnly(boolean isWifiOnly) {
        this.wifiOnly = isWifiOnly;
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        this.get = isGet;
        return this;
    }

    public XUpdate isAutoMode(boolean isAutoMode) {
        this.autoMode = isAutoMode;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        this.onUpdateFailureListener = listener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean supportSilentInstall) {
        this.silentInstall = supportSilentInstall;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        this.updateHttpService = updateHttpService;
        return this;
    }

    public void init(Application application) {
        // Only keeps the application; nothing reads it or any other setting here, so no update
        // check ever runs, unlike XUpdate, whose init starts its update service.
        this.application = application;
    }
}
