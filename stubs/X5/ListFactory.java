// Stand-in for the host-API error list: code, message and details in that order.
package X5;

import java.util.Arrays;
import java.util.List;

public class ListFactory {
    public static List<Object> G(Object code, Object message, Object details) {
        return Arrays.asList(code, message, details);
    }
}
