package c.e.e.y;

import java.io.File;

/** Stand-in for a Firestore collection: a folder of the document store. */
public class b_2 {
    public final File folder;

    public b_2(File folder) {
        this.folder = folder;
    }

    /** A document. */
    public g_2 a(String path) {
        return new g_2(folder == null ? null : new File(folder, path + ".properties"));
    }
}
