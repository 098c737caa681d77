/* Stand-in for AliHA's AliHaConfig: the crash reporting account settings. */
package com.alibaba.ha.adapter;

import android.app.Application;
import android.content.Context;

/**
 * Crash reporting settings.
 */
public class AliHaConfig {
    public String appKey;
    public String appSecret;
    public String appVersion;
    public String channel;
    public String userNick;
    public String rsaPublicKey;
    public Application application;
    public Context context;
    public boolean isAliyunos;
}
