package b.p;

/** Stand-in for the lifecycle library's observer marker interface. */
public interface j {
}
