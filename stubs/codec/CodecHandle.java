// Stand-in for Media3's media codec handle kept by a codec holder.
package codec;

public class CodecHandle {
}
