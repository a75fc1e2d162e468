// Stand-in for Flutter's FlutterActivity: creates the engine in onCreate and hands it to configureFlutterEngine.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine();
        // Overrides run with no plugins registered here; Flutter's default configureFlutterEngine
        // registers the generated plugins.
        configureFlutterEngine(flutterEngine);
    }

    /** Configures the engine once it exists; subclasses register their channels here. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    /** Public here, so that the start and the tests can reach the Dart side. */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
