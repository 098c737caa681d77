/* Stand-in for AliHA's ErrorCallback: asked for extra information when a crash is reported. */
package com.alibaba.ha.protocol.crash;

import java.util.Map;

/**
 * Extra fields for a crash report.
 */
public interface ErrorCallback {
    Map<String, String> onError(ErrorInfo info);
}
