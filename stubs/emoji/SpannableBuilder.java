// Stand-in for emoji2's SpannableBuilder: a spannable copy of the text that emoji spans are set on.
package emoji;

import android.text.SpannableStringBuilder;

public final class SpannableBuilder extends SpannableStringBuilder {
    public SpannableBuilder(CharSequence text) {
        super(text);
    }
}
