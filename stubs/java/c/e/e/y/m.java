package c.e.e.y;

import com.google.firebase.firestore.FirebaseFirestore;

/** Stand-in for Firestore's component, which hands out a database by id. */
public class m {
    public FirebaseFirestore a(String databaseId) {
        return new FirebaseFirestore();
    }
}
