// Stand-in for Flutter's MethodChannel.Result under its shrunk name (also channels.ResultSink): the reply to one method call.
package y5;

import channels.ResultSink;

public interface k extends ResultSink {
}
