package com.calrovex.dms.lf.utils;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

/**
 * The network service given to the XUpdate update library (which is a stand-in and makes no
 * requests through it).
 */
public class XUpdateHttpService implements IUpdateHttpService {
}
