// Stand-in for Tink's PRF for short inputs.
package prfs;

import prf.Prf;
import prf.PrfPrimitive;

public interface ShortInputPrf extends PrfPrimitive, Prf {
}
