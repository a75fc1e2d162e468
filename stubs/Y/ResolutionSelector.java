// Stand-in for CameraX's ResolutionSelector: keeps its strategy (a).
package Y;

public class ResolutionSelector {
    public final Object a;

    public ResolutionSelector(Object strategy) {
        a = strategy;
    }
}
