// Stand-in for emoji2's DefaultEmojiCompatConfig: a config only when the device has an emoji font provider.
package fonts;

import android.content.Context;
import android.content.Intent;
import emoji.FontMetadataLoader;

public final class FontProviders {
    public final Object metadataLoader = new FontMetadataLoader();

    public static FontProviders find(Context context) {
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        // Any matching provider counts here; emoji2 takes only a system-installed one.
        return context.getPackageManager().queryIntentContentProviders(intent, 0).isEmpty() ? null : new FontProviders();
    }
}
