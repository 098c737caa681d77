/* Stand-in for TakePhoto's CompressConfig: the compression settings of a photo request (unused by
 * the plain stand-in). */
package com.jph.takephoto.compress;

/**
 * Compression settings (plain stand-in).
 */
public class CompressConfig {
}
