// Stand-in for a shrunk interface PkiKeyManager implements; none of its methods is called through it.
package M0;

public interface o_2 {
}
