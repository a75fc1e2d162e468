// Stand-in for Media3's Extractor (also named L1.Extractor): the type that extractor constructors build.
package extractor;

public interface Extractor {
}
