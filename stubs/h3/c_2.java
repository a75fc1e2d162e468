// Stand-in for Play services' shrunk Feature: an API feature that a call needs (only its identity matters here).
package h3;

public final class c_2 {
}
