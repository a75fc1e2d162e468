// Stand-in for CameraX's Camera2 device quirks: the quirks that apply to this device (none on the JVM host).
package B;

import java.util.ArrayList;

import app.capture.PkiKeyManager;

public class c_2 {
    public static final PkiKeyManager a = new PkiKeyManager(new ArrayList<>());
}
