// Stand-in for emoji2's EmojiProcessCallback: told of each emoji found, then asked for the result.
package emoji;

public interface EmojiProcessCallback {
    boolean handleEmoji(CharSequence text, int start, int end, EmojiMetadata metadata);

    Object getResult();
}
