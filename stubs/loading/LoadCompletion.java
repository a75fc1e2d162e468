// Stand-in for emoji2's MetadataRepoLoaderCallback.
package loading;

public interface LoadCompletion {
    void fail(Throwable error);
}
