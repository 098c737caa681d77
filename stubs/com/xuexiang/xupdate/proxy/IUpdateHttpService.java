/* Stand-in for XUpdate's IUpdateHttpService: the app's network access for update checks, given to
 * XUpdate. The plain stand-in never checks for updates, so it calls nothing on it. */
package com.xuexiang.xupdate.proxy;

/**
 * The network service XUpdate would use.
 */
public interface IUpdateHttpService {
}
