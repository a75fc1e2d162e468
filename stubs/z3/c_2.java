// Stand-in for a shrunk play services key type (only its identity is used).
package z3;

public class c_2 {
}
