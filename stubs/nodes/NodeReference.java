// Stand-in for the reference to the processing node a frame callback delivers to.
package nodes;

public final class NodeReference {
    public Object node;
}
