// Stand-in for Flutter's MethodCall: its arguments.
package messaging;

public final class IncomingCall {
    public Object arguments;
}
