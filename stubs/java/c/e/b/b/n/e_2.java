package c.e.b.b.n;

/** Stand-in for the tasks library's failure listener. */
public interface e_2 {
    void a(Exception e);
}
