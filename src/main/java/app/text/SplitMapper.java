package app.text;

import cn.hutool.core.text.split.SplitIter;

import java.util.function.Function;

/**
 * Kind 0 unescapes only when option is set and otherwise returns the piece unchanged. Every other
 * kind hands the piece to SplitIter.a with option.
 */
public final class SplitMapper implements Function {
    public final int kind;
    public final boolean option;

    public SplitMapper(int i, boolean z) {
        this.kind = i;
        this.option = z;
    }

    @Override
    public final Object apply(Object obj) {
        boolean z = this.option;
        String str = (String) obj;
        switch (this.kind) {
            case 0:
                if (z) {
                    return Unescaper.unescape(str);
                }
                return str;
            default:
                return SplitIter.a(str, z);
        }
    }
}
