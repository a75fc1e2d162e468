// Stand-in for the shrunk androidx host type that an activity-result contract makes its intent with.
package androidx.fragment.app;

public class A_2 {
}
