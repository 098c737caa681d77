/* Stand-in for AliHA's AliHaAdapter: crash reporting. The reporting service can't be had, so the
 * stand-in keeps the settings and reports nothing. */
package com.alibaba.ha.adapter;

import com.alibaba.ha.protocol.crash.ErrorCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Crash reporting set-up (plain stand-in).
 */
public class AliHaAdapter {

    private static final AliHaAdapter INSTANCE = new AliHaAdapter();

    private final Map<String, String> customInfo = new HashMap<>();
    private final List<Plugin> plugins = new ArrayList<>();
    private ErrorCallback errorCallback;

    private AliHaAdapter() {
    }

    public static AliHaAdapter getInstance() {
        return INSTANCE;
    }

    public void addCustomInfo(String key, String value) {
        customInfo.put(key, value);
    }

    public void setErrorCallback(ErrorCallback callback) {
        this.errorCallback = callback;
    }

    public void addPlugin(Plugin plugin) {
        plugins.add(plugin);
    }

    /** Starts nothing: no report is ever sent. */
    public void start(AliHaConfig config) {
    }
}
