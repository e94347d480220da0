package c.e.e.y;

import java.util.Properties;

/** Stand-in for a Firestore document snapshot: the document's fields. */
public class h_2 {
    public final Properties fields;

    public h_2(Properties fields) {
        this.fields = fields;
    }

    /** A text field, or null when the document has none. */
    public String getString(String field) {
        return fields.getProperty(field);
    }
}
