/*
 * Input filter that drops inserted characters that do not match a pattern, testing each character
 * on its own.
 */
package app.ui.cards;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PatternInputFilter implements InputFilter {

    public Pattern pattern;

    public StringBuilder buffer;

    @Override
    public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart,
                               int destEnd) {

        // The shared buffer is cleared on every call, so pattern and buffer must both be set
        // before the first edit.
        buffer.setLength(0);

        // Keeps every single character of the source that matches the pattern
        int i = sourceStart;
        int length = sourceEnd;
        while (i < length) {
            CharSequence codePoint = source.subSequence(i, ++i);

            Matcher matcher = pattern.matcher(codePoint);
            if (matcher.matches()) {
                buffer.append(codePoint);
            }
        }

        // Always returns a string, so the kept characters replace the inserted text. With the
        // pattern [0-9], typing "4a2" yields "42".
        return buffer.toString();
    }

}
