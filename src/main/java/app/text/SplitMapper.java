package app.text;

import cn.hutool.core.text.CharSequenceUtil;

import java.util.function.Function;

/**
 * Kind 0 unescapes only when option is set and otherwise returns the piece unchanged. Every other
 * kind trims the piece when option is set.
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
                    return ShapeUtils.unescapeJson(str);
                }
                return str;
            default:
                return z ? CharSequenceUtil.trim(str) : str;
        }
    }
}
