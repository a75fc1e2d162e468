// Stand-in for a marker listener type that the dispatcher is registered as.
package j1;

public interface DispatchListener {
}
