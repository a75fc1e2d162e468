// Stand-in for emoji2's EmojiMetadata: the flags of one emoji.
package emoji;

public final class EmojiMetadata {
    public int flags;
}
