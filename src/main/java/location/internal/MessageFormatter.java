/*
 * Builds a message by replacing each "%s" in a template with the next argument, without failing on
 * arguments that cannot be printed. Every argument is first turned into a string in place, then
 * the template is scanned left to right. Surplus placeholders stay as literal "%s" text, and
 * surplus arguments are appended in square brackets.
 */
package location.internal;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class MessageFormatter {

    public static String lenientFormat(String str, Object... args) {
        String nullText;
        for (int i = 0; i < args.length; i++) {
            Object converted;
            String identity;
            // A null argument prints as "null"; one whose toString throws prints as
            // <ClassName@hexIdentityHash threw ExceptionClassName>, after a warning is logged.
            if (args[i] == null) {
                nullText = "null";
                converted = nullText;
            } else {
                try {
                    converted = args[i].toString();
                } catch (Exception e) {
                    String name = args[i].getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(args[i]));
                    StringBuilder stringBuilder = new StringBuilder(String.valueOf(name).length() + 1 + String.valueOf(hexString).length());
                    stringBuilder.append(name).append("@").append(hexString);
                    identity = stringBuilder.toString();
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(identity), e);
                    name = e.getClass().getName();
                    stringBuilder = new StringBuilder(((8 + String.valueOf(identity).length()) + String.valueOf(name).length()) + 1);
                    stringBuilder.append("<").append(identity).append(" threw ").append(name).append(">");
                    converted = stringBuilder.toString();
                }
            }
            // The caller's varargs array is overwritten with the converted strings.
            args[i] = converted;
        }
        StringBuilder result = new StringBuilder((args.length * 16) + str.length());
        int i2 = 0;
        int i = 0;
        // Inside the loop, i2 briefly holds the next argument index and i the next template
        // position; the last three assignments swap them back, so each pass starts with i as the
        // argument index and i2 as the text position.
        while (i < args.length) {
            int indexOf = str.indexOf("%s", i2);
            if (indexOf == -1) {
                break;
            }
            result.append(str, i2, indexOf);
            i2 = i + 1;
            result.append(args[i]);
            i = indexOf + 2;
            indexOf = i2;
            i2 = i;
            i = indexOf;
        }
        result.append(str, i2, str.length());
        // For example, ("x=%s", 1, 2) gives "x=1 [2]", while ("a %s b %s", 1) gives "a 1 b %s".
        if (i < args.length) {
            result.append(" [").append(args[i]);
            for (i2 = i + 1; i2 < args.length; i2++) {
                result.append(", ").append(args[i2]);
            }
            result.append(']');
        }
        return result.toString();
    }
}
