/* Stand-in for AliHA's Plugin: the parts of the crash reporting service. */
package com.alibaba.ha.adapter;

/**
 * Crash reporting plugins.
 */
public enum Plugin {
    crashreporter
}
