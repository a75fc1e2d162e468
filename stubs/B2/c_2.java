// Stand-in for Kotlin's NoWhenBranchMatchedException: a `when` met a value it has no branch for.
package B2;

public class c_2 extends RuntimeException {
}
