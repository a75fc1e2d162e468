// Stand-in for emoji2's EmojiSpan: the span that marks an emoji with its metadata.
package emoji;

public final class EmojiSpan {
    public final EmojiMetadata metadata;

    public EmojiSpan(EmojiMetadata metadata) {
        this.metadata = metadata;
    }
}
