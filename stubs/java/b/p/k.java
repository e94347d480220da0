package b.p;

/** Stand-in for the lifecycle library's lifecycle owner marker interface. */
public interface k {
}
