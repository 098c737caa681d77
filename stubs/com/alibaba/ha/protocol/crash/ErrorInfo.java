/* Stand-in for AliHA's ErrorInfo: a crash being reported. */
package com.alibaba.ha.protocol.crash;

/**
 * The crash: its type and throwable.
 */
public class ErrorInfo {

    private int errorType;
    private Throwable throwable;

    public int getErrorType() {
        return errorType;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
