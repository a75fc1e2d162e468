// Stand-in for Media3's extension loader role of the extractor factory.
package extensions;

public interface ExtensionSource {
}
