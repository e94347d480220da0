package c.e.e.y;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import c.e.b.b.n.i_2;

/** Stand-in for a Firestore document reference: a file of the document store. */
public class g_2 {
    public final File file;

    public g_2(File file) {
        this.file = file;
    }

    /** Reads the document; the task fails when there is none. */
    public i_2<h_2> a() {
        i_2<h_2> task = new i_2<>();
        if (file == null || !file.isFile()) {
            task.fail(new IOException("No document " + file));
            return task;
        }
        Properties fields = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            fields.load(in);
            task.succeed(new h_2(fields));
        } catch (IOException e) {
            task.fail(e);
        }
        return task;
    }
}
