// Stand-in for Guava's Supplier.
package base;

public interface ValueSupplier {
    Object get();
}
