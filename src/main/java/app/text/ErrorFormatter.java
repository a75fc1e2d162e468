/*
 * String joining for error texts; null parts come out as "null".
 */
package app.text;

/**
 * Joins the parts of an error text.
 */
public final class ErrorFormatter {
    private ErrorFormatter() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Each part goes through StringBuilder.append(Object), so format("code ", 5) gives "code 5".
     */
    public static String format(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }
}
