// Stand-in for an event sink: f, d and e take an event's payload, b and c signal without one.
package E2;

public interface EventSink {
    void f(EventPayload payload);

    void d(EventPayload payload);

    void e(EventPayload payload);

    void b();

    void c();
}
