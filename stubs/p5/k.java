// Stand-in for Flutter's FlutterActivity: creates the engine in onCreate and hands it to c to configure.
package p5;

import android.app.Activity;
import android.os.Bundle;

import q5.b_2;

public class k extends Activity {
    public b_2 engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new b_2();
        c(engine);
    }

    /** Configures the engine once it exists; subclasses register their channels here. */
    public void c(b_2 flutterEngine) {
    }
}
