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

    public SplitMapper(int kind, boolean option) {
        this.kind = kind;
        this.option = option;
    }

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        switch (this.kind) {
            case 0:
                if (option) {
                    return ShapeUtils.unescapeJson(str);
                }
                return str;
            default:
                return option ? CharSequenceUtil.trim(str) : str;
        }
    }
}
