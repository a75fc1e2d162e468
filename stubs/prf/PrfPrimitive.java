// Stand-in for the Tink PRF primitive a PRF holder is built from.
package prf;

public interface PrfPrimitive {
}
