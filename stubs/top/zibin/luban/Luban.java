/* Stand-in for Luban: image compression. The stand-in compresses nothing: launch() hands each given
 * image (a path, File or file Uri) back to the listener as its file. */
package top.zibin.luban;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * {@code Luban.with(context).load(list).ignoreBy(kb).setCompressListener(l).launch()}.
 */
public class Luban {

    private final Context context;
    private final List<Object> sources = new ArrayList<>();
    private int ignoreBy = 100;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    /** Images to handle: paths, Files or file Uris. */
    public <T> Luban load(List<T> list) {
        sources.addAll(list);
        return this;
    }

    /** Files up to this size in KB would be left uncompressed (the stand-in leaves all). */
    public Luban ignoreBy(int size) {
        this.ignoreBy = size;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /** Hands each image to the listener's onSuccess as a File, in order. */
    public void launch() {
        if (listener == null) {
            return;
        }
        // This stub calls back synchronously with the untouched source files; the library
        // compresses on a worker thread and reports compressed copies.
        listener.onStart();
        for (Object source : sources) {
            File file = toFile(source);
            if (file == null) {
                listener.onError(new IllegalArgumentException("not an image file: " + source));
            } else {
                listener.onSuccess(file);
            }
        }
    }

    private static File toFile(Object source) {
        if (source instanceof File) {
            return (File) source;
        }
        if (source instanceof String) {
            return new File((String) source);
        }
        if (source instanceof Uri && ((Uri) source).getPath() != null) {
            return new File(((Uri) source).getPath());
        }
        return null;
    }
}
