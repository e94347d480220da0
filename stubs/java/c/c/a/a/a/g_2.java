package c.c.a.a.a;

/** Stand-in for the billing library's purchase details. */
public class g_2 {
}
