/*
 * Static helpers for pixel conversion, char and region checks, lenient number parsing, quoted
 * joining, concatenation, JSON-style unescaping and rotating an arrow icon. The instance side
 * returns ShapeButton styleable indices through its many short accessors, and through construct
 * hands out a new ConcurrentHashMap on each call. The class has no fields, so no call depends on
 * an earlier one. unescapeJson is also the per-piece mapper that SplitMapper applies when Splitter
 * splits with option set.
 */
package app.text;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.google.gson.internal.ObjectConstructor;
import com.hjq.shape.R;
import com.jayway.jsonpath.JsonPathException;

import java.io.Closeable;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class ShapeUtils implements ObjectConstructor, h5.b, h5.c {
    /**
     * Linear scan that stops at the first equal element; a null or empty array gives false without
     * scanning.
     */
    public static boolean containsChar(char[] chars, char c) {
        boolean found = false;
        int indexOf = -1;
        if (chars == null || chars.length == 0) {
            return false;
        }
        int length = chars.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            if (c == chars[i]) {
                indexOf = i;
                break;
            } else {
                i++;
            }
        }
        if (indexOf > -1) {
            found = true;
        }
        return found;
    }

    /**
     * Scales dp by the display density and adds 0.5 before the int cast, so positive results round
     * to nearest: 10 dp at density 2.75 is 27.5, and adding 0.5 gives 28.
     */
    public static int dipToPx(Context context, float dp) {
        return (int) ((dp * context.getApplicationContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Same rounding through TypedValue, but a positive dp that would round to 0 becomes 1: 0.1 dp
     * at density 1 is 0.1, (int) 0.6 is 0, so 1 is returned. Zero or negative input is not bumped.
     */
    public static int dipToPxNonZero(Context context, float dp) {
        float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        int px = (int) (applyDimension + 0.5d);
        return (px == 0 && applyDimension > 0.0f) ? 1 : px;
    }

    /**
     * The context must be an Activity, because it is cast to reach its WindowManager; any other
     * Context throws ClassCastException. The width is read from the default display's metrics.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Builds a new array in which each row holds the first two strings of the input row in
     * reversed order, so {{a,b}} becomes {{b,a}}. Every input row needs at least two entries, and
     * entries past the second are dropped.
     */
    public static String[][] swapPairs(String[][] pairs) {
        String[][] swapped = new String[pairs.length][2];
        for (int i = 0; i < pairs.length; i++) {
            swapped[i][0] = pairs[i][1];
            swapped[i][1] = pairs[i][0];
        }
        return swapped;
    }

    /**
     * Null and zero-length arrays both count as empty.
     */
    public static boolean isEmptyBytes(byte[] value) {
        return value == null || value.length == 0;
    }

    /**
     * Each element is wrapped in quote on both sides. For example, join(",", "'", [a, b]) gives
     * 'a','b'. An empty iterable gives "".
     */
    public static String join(String separator, String quote, Iterable<?> iterable) {
        // A null iterable throws here. Elements go through StringBuilder.append(Object), so a null
        // element prints as null.
        Iterator<?> it = iterable.iterator();
        if (!it.hasNext()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        while (true) {
            sb.append(quote);
            sb.append(it.next());
            sb.append(quote);
            // The separator is added only when another element follows, so a single element gives
            // quote, element, quote with no separator.
            if (it.hasNext()) {
                sb.append(separator);
            } else {
                return sb.toString();
            }
        }
    }

    /**
     * Throws IllegalArgumentException rather than NullPointerException, carrying the caller's
     * message.
     */
    public static void requireNotNull(Object obj, String message) {
        if (obj == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Compares length chars of charSequence, starting at offset, against str from index 0. A negative
     * offset or length, or a region past either end, gives false.
     */
    public static boolean regionMatches(CharSequence charSequence, int offset, String str, int length, boolean ignoreCase) {
        // Plain Strings take String.regionMatches, which returns false for the same out-of-range
        // cases; other CharSequence types fall through to the manual loop.
        if ((charSequence instanceof String) && (str instanceof String)) {
            return ((String) charSequence).regionMatches(ignoreCase, offset, str, 0, length);
        }
        int charsLeft = charSequence.length() - offset;
        int strLeft = str.length();
        // Bounds are checked once up front so the loop can index both sequences without further
        // checks. For example, offset 3 in a length-5 sequence leaves 2 chars, so a length of 3
        // returns false.
        if (offset < 0 || length < 0 || charsLeft < length || strLeft < length) {
            return false;
        }
        int strIndex = 0;
        while (true) {
            // length counts down as chars match; reaching 0, including a length of 0 from the
            // start, means the whole region matched.
            int remaining = length - 1;
            if (length <= 0) {
                return true;
            }
            int nextOffset = offset + 1;
            char charAt = charSequence.charAt(offset);
            int nextStrIndex = strIndex + 1;
            char charAt2 = str.charAt(strIndex);
            if (charAt == charAt2) {
                offset = nextOffset;
                length = remaining;
                strIndex = nextStrIndex;
            } else if (!ignoreCase) {
                return false;
            } else {
                // Comparing uppercase forms treats 'a' and 'A' as equal, since both uppercase to
                // 'A'. Comparing the lowercase of those uppercase forms also accepts chars whose
                // uppercase forms differ but lowercase to the same char.
                char upperCase = Character.toUpperCase(charAt);
                char upperCase2 = Character.toUpperCase(charAt2);
                if (upperCase != upperCase2 && Character.toLowerCase(upperCase) != Character.toLowerCase(upperCase2)) {
                    return false;
                }
                offset = nextOffset;
                length = remaining;
                strIndex = nextStrIndex;
            }
        }
    }

    /**
     * Each interface accessor from here on returns a fixed index into the ShapeButton styleable
     * array, taken from the generated R class, with no other logic.
     */
    @Override
    public int A() {
        return R.styleable.ShapeButton_shape_ringThicknessRatio;
    }

    @Override
    public int B() {
        return R.styleable.ShapeButton_shape_strokeColor;
    }

    @Override
    public int E() {
        return R.styleable.ShapeButton_shape_shadowOffsetX;
    }

    @Override
    public int F() {
        return R.styleable.ShapeButton_shape_strokeDashSize;
    }

    @Override
    public int G() {
        return R.styleable.ShapeButton_shape_radiusInTopEnd;
    }

    @Override
    public int H() {
        return R.styleable.ShapeButton_shape_radiusInBottomRight;
    }

    @Override
    public int I() {
        return R.styleable.ShapeButton_shape_strokeFocusedColor;
    }

    @Override
    public int J() {
        return R.styleable.ShapeButton_shape_solidGradientType;
    }

    @Override
    public int K() {
        return R.styleable.ShapeButton_shape_strokePressedColor;
    }

    @Override
    public int L() {
        return R.styleable.ShapeButton_shape_textFocusedColor;
    }

    @Override
    public int M() {
        return R.styleable.ShapeButton_shape_strokeDisabledColor;
    }

    @Override
    public int O() {
        return R.styleable.ShapeButton_shape_solidGradientCenterY;
    }

    @Override
    public int P() {
        return R.styleable.ShapeButton_shape_shadowOffsetY;
    }

    @Override
    public int Q() {
        return R.styleable.ShapeButton_shape_strokeGradientCenterColor;
    }

    @Override
    public int R() {
        return R.styleable.ShapeButton_shape_solidGradientRadius;
    }

    @Override
    public int S() {
        return R.styleable.ShapeButton_shape_solidSelectedColor;
    }

    @Override
    public int T() {
        return R.styleable.ShapeButton_shape_solidGradientEndColor;
    }

    @Override
    public int U() {
        return R.styleable.ShapeButton_shape_textDisabledColor;
    }

    @Override
    public int V() {
        return R.styleable.ShapeButton_shape_height;
    }

    @Override
    public int W() {
        return R.styleable.ShapeButton_shape_solidPressedColor;
    }

    @Override
    public int Y() {
        return R.styleable.ShapeButton_shape_radius;
    }

    @Override
    public int Z() {
        return R.styleable.ShapeButton_shape_strokeSize;
    }

    @Override
    public int a() {
        return R.styleable.ShapeButton_shape_strokeGradientEndColor;
    }

    @Override
    public int a0() {
        return R.styleable.ShapeButton_shape_radiusInTopStart;
    }

    @Override
    public int b() {
        return R.styleable.ShapeButton_shape_solidGradientCenterX;
    }

    @Override
    public int b0() {
        return R.styleable.ShapeButton_shape_textGradientOrientation;
    }

    @Override
    public int c() {
        return R.styleable.ShapeButton_shape_strokeSelectedColor;
    }

    @Override
    public int c0() {
        return R.styleable.ShapeButton_shape_ringInnerRadiusRatio;
    }

    @Override
    public int d() {
        return R.styleable.ShapeButton_shape_solidGradientStartColor;
    }

    @Override
    public int e() {
        return R.styleable.ShapeButton_shape_solidGradientOrientation;
    }

    @Override
    public int e0() {
        return R.styleable.ShapeButton_shape_shadowColor;
    }

    @Override
    public int f() {
        return R.styleable.ShapeButton_shape_solidGradientCenterColor;
    }

    @Override
    public int f0() {
        return R.styleable.ShapeButton_shape_strokeGradientOrientation;
    }

    @Override
    public int g() {
        return R.styleable.ShapeButton_shape_textStrokeColor;
    }

    @Override
    public int h() {
        return R.styleable.ShapeButton_shape_strokeDashGap;
    }

    @Override
    public int h0() {
        return R.styleable.ShapeButton_shape_solidColor;
    }

    @Override
    public int i() {
        return R.styleable.ShapeButton_shape_textPressedColor;
    }

    @Override
    public int i0() {
        return R.styleable.ShapeButton_shape_textStrokeSize;
    }

    @Override
    public int j() {
        return R.styleable.ShapeButton_shape_radiusInBottomStart;
    }

    @Override
    public int j0() {
        return R.styleable.ShapeButton_shape_textCenterColor;
    }

    @Override
    public int k0() {
        return R.styleable.ShapeButton_shape_textStartColor;
    }

    /**
     * Each call returns a fresh, empty ConcurrentHashMap, which lets an instance serve as a Gson
     * ObjectConstructor for map values.
     */
    @Override
    public Object construct() {
        return new ConcurrentHashMap();
    }

    @Override
    public int l0() {
        return R.styleable.ShapeButton_shape_ringInnerRadiusSize;
    }

    @Override
    public int m() {
        return R.styleable.ShapeButton_shape_shadowSize;
    }

    @Override
    public int m0() {
        return R.styleable.ShapeButton_shape_radiusInTopRight;
    }

    @Override
    public int n() {
        return R.styleable.ShapeButton_shape_type;
    }

    @Override
    public int n0() {
        return R.styleable.ShapeButton_shape_textSelectedColor;
    }

    @Override
    public int o() {
        return R.styleable.ShapeButton_shape_textColor;
    }

    @Override
    public int o0() {
        return R.styleable.ShapeButton_shape_radiusInTopLeft;
    }

    @Override
    public int p() {
        return R.styleable.ShapeButton_shape_solidFocusedColor;
    }

    @Override
    public int q() {
        return R.styleable.ShapeButton_shape_width;
    }

    @Override
    public int r() {
        return R.styleable.ShapeButton_shape_ringThicknessSize;
    }

    @Override
    public int s() {
        return R.styleable.ShapeButton_shape_lineGravity;
    }

    @Override
    public int t() {
        return R.styleable.ShapeButton_shape_solidDisabledColor;
    }

    @Override
    public int u() {
        return R.styleable.ShapeButton_shape_strokeGradientStartColor;
    }

    @Override
    public int w() {
        return R.styleable.ShapeButton_shape_textEndColor;
    }

    @Override
    public int y() {
        return R.styleable.ShapeButton_shape_radiusInBottomLeft;
    }

    @Override
    public int z() {
        return R.styleable.ShapeButton_shape_radiusInBottomEnd;
    }

    /**
     * Animates between the fixed angles 0 and 180 degrees over 250 ms at constant speed: expanding
     * goes from 0 to 180 and collapsing from 180 to 0. The start angle is set explicitly, not read
     * from the view's current rotation.
     */
    public static void animateRotation(ImageView arrowIcon, boolean expand) {
        float rotation = expand ? 180f : 0f;
        float startRotation = expand ? 0f : 180f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrowIcon, "rotation", startRotation, rotation);
        animator.setDuration(250);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * A null argument is ignored, and any Throwable from close, Errors included, is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Trims before parsing. Null or unparsable text gives 0.0, so a result of 0.0 cannot tell "0"
     * from bad input; for example " 2.5 " gives 2.5.
     */
    public static double toDoubleSafe(String value) {
        if (value != null) {
            try {
                return Double.parseDouble(value.toString().trim());
            } catch (Exception e) {
            }
        }
        return 0.0d;
    }

    /**
     * Everything from the last '.' onward is dropped before parsing, so "12.7" gives 12, truncated
     * rather than rounded. Text that still fails to parse gives 0, as does null. This covers
     * "1.2.3" (cut to "1.2"), ".5" (cut to empty) and values beyond the int range.
     */
    public static int toIntSafe(Object value) {
        if (value != null) {
            try {
                String val = value.toString().trim();
                if (val.contains(".")) {
                    val = val.substring(0, val.lastIndexOf("."));
                }
                return Integer.parseInt(val);
            } catch (Exception e) {
            }
        }
        return 0;
    }

    /**
     * Zero arguments give an empty string, and a single argument is returned through its own
     * toString without summing any lengths.
     */
    public static String concat(CharSequence... sequences) {
        int sum = 0;
        int singleCharBuilderIndex = -1;
        // sum up lengths, and find the only non-empty sequence if there is exactly one
        if (sequences.length == 0) {
            return "";
        } else if (sequences.length == 1) {
            return sequences[0].toString();
        }
        int length = sequences.length;
        for (int i = 0; i < length; i++) {
            // A null element throws NullPointerException here when its length is read.
            int currentLength = sequences[i].length();
            sum += currentLength;
            // singleCharBuilderIndex stays -1 until a non-empty sequence is seen, then holds that
            // sequence's index, and becomes -2 once a second non-empty one appears; ("", "ab", "")
            // leaves it at 1.
            if (singleCharBuilderIndex != -2 && currentLength > 0) {
                if (singleCharBuilderIndex == -1) {
                    singleCharBuilderIndex = i;
                } else {
                    singleCharBuilderIndex = -2;
                }
            }
        }
        // All-empty input gives "". A lone non-empty sequence past index 0 is returned by itself,
        // as "ab" above. Every other case, including a lone non-empty first sequence, is appended
        // into a builder presized to the total length.
        if (sum == 0) {
            return "";
        } else if (singleCharBuilderIndex <= 0) {
            StringBuilder builder = new StringBuilder(sum);
            length = sequences.length;
            for (int i = 0; i < length; i++) {
                CharSequence chars = sequences[i];
                builder.append(chars);
            }
            return builder.toString();
        } else {
            return sequences[singleCharBuilderIndex].toString();
        }
    }

    public static long toLongSafe(Object value) {
        if (value != null) {
            try {
                String val = value.toString().trim();
                if (val.contains(".")) {
                    val = val.substring(0, val.lastIndexOf("."));
                }
                return Long.parseLong(val);
            } catch (Exception e) {
            }
        }
        return 0L;
    }

    public static String numberToString(Number number) {
        try {
            return number.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A null input returns null. The scan keeps two flags: hadSlash after a backslash, and
     * inUnicode while it collects the four hex digits that follow a backslash and u.
     */
    public static String unescapeJson(final String input) {
        if (input == null) {
            return null;
        }
        final int length = input.length();
        final StringWriter writer = new StringWriter(length);
        boolean hadSlash = false;
        boolean inUnicode = false;
        final StringBuilder unicode = new StringBuilder(4);

        for (int i = 0; i < length; i++) {
            final char ch = input.charAt(i);
            if (inUnicode) {
                unicode.append(ch);
                // After four chars are collected, they are parsed as base 16 and written as one
                // char, so the digits 0041 give 'A'; a non-hex digit throws JsonPathException. If
                // the input ends before four digits arrive, nothing is written for the partial
                // run.
                if (unicode.length() == 4) {
                    // unhex the next four chars and write the appropriate character
                    try {
                        final int value = Integer.parseInt(unicode.toString(), 16);
                        writer.write((char) value);
                        unicode.setLength(0);
                        inUnicode = false;
                        hadSlash = false;
                    } catch (final NumberFormatException nfe) {
                        throw new JsonPathException("Unable to parse unicode value: " + unicode, nfe);
                    }
                }
                continue;
            }
            if (hadSlash) {
                hadSlash = false;
                // The char after a backslash picks the output: the listed letters map to their
                // control chars, u starts a unicode run, and any other char, such as x, is written
                // without the backslash.
                switch (ch) {
                    case '\\':
                        writer.write('\\');
                        break;
                    case '\'':
                        writer.write('\'');
                        break;
                    case '\"':
                        writer.write('"');
                        break;
                    case 'r':
                        writer.write('\r');
                        break;
                    case 'f':
                        writer.write('\f');
                        break;
                    case 't':
                        writer.write('\t');
                        break;
                    case 'n':
                        writer.write('\n');
                        break;
                    case 'b':
                        writer.write('\b');
                        break;
                    case 'u':
                        inUnicode = true;
                        break;
                    default:
                        writer.write(ch);
                }
                continue;
            } else if (ch == '\\') {
                hadSlash = true;
                continue;
            }
            writer.write(ch);
        }
        // A backslash that ends the input has no char to escape, so it is written back as is.
        if (hadSlash) {
            writer.write('\\');
        }
        return writer.toString();
    }
}
