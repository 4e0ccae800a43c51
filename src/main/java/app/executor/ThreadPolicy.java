package app.executor;

/** What the threads of an executor are used for. */
public enum ThreadPolicy {
    LOW_POWER,
    HIGH_SPEED
}
