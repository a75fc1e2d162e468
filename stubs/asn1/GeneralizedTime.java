// Stand-in for BouncyCastle's ASN1GeneralizedTime: contents are the time's ASCII text.
package asn1;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class GeneralizedTime extends Asn1Primitive {
    public GeneralizedTime() {
        super(0x18, null);
    }

    /** Reads YYYYMMDDHHMMSS followed by Z, a +hhmm/-hhmm offset, or nothing (local time). */
    public Date getDate() throws ParseException {
        // Only the full-seconds form parses here; fractional seconds or a missing minute or second
        // throws, though BouncyCastle's getDate accepts them.
        String text = new String(contents, StandardCharsets.US_ASCII);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss"
                + (text.endsWith("Z") ? "'Z'" : text.length() > 14 ? "Z" : ""));
        format.setLenient(false);
        if (text.endsWith("Z")) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(text, position);
        if (date == null || position.getIndex() != text.length()) {
            throw new ParseException("bad generalized time " + text, position.getErrorIndex());
        }
        return date;
    }
}
