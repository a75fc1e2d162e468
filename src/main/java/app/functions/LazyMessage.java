package app.functions;

/**
 * A log message built only when it is logged.
 */
public interface LazyMessage extends i6.a_2 {
}
