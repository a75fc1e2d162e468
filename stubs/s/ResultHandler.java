// Stand-in for a consumer of one value.
package s;

public interface ResultHandler {
    void accept(Object value);
}
