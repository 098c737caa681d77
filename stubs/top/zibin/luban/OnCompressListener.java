/* Stand-in for Luban's OnCompressListener: told about each file of a compression run. */
package top.zibin.luban;

import java.io.File;

/**
 * onStart before the run, onSuccess with each resulting file, onError on a failure.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
