// Stand-in for the shrunk Kotlin function type () -> Any?: a lazily built log message.
package i6;

public interface a_2 {
    Object get();
}
