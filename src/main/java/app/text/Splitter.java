/*
 * Splits a char sequence on one separator char through Hutool's SplitIter, unescaping each piece
 * when option is set and skipping empty pieces when ignoreEmpty is set.
 */
package app.text;

import cn.hutool.core.text.finder.CharFinder;
import cn.hutool.core.text.split.SplitIter;

import java.util.ArrayList;
import java.util.List;

public final class Splitter {
    public static List<String> split(CharSequence sequence, char separator, int limit, boolean option, boolean ignoreEmpty) {
        SplitMapper mapper = new SplitMapper(0, option);
        // A null sequence gives an empty ArrayList instead of throwing.
        return sequence == null ? new ArrayList<>(0)
                : new SplitIter(sequence, new CharFinder(separator, false), limit, ignoreEmpty).toList(mapper);
    }
}
