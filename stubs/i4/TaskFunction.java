// Stand-in for a function from one value to another (here, to a future result).
package i4;

public interface TaskFunction {
    Object apply(Object input);
}
