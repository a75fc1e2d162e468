// Stand-in for the camera plugin's host-API success wrapper: a reply list holding the one result.
package C3;

import java.util.Collections;
import java.util.List;

public class ResultWrapper {
    public static List<Object> o(Object value) {
        return Collections.singletonList(value);
    }
}
