// Stand-in for the selection's data source: an id and an optional payload.
package session;

public interface Source {
    Object payload();

    Object id();
}
