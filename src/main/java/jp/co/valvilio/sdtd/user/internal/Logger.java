/*
 * Formats variadic log arguments into one Android log message written under the logger's tag.
 * Arguments are joined with spaces and a trailing Throwable becomes a stack trace. An optional
 * bracketed prefix and the caller's class, method and line go in front, and debug output is
 * dropped unless the shared debugEnabled flag is set. Messages of 4000 characters or more are
 * written in pieces cut at newlines, each at most 4000 characters.
 */
package jp.co.valvilio.sdtd.user.internal;

import android.util.Log;

// spotbugs-annotations is not on the build class path: import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger {
    /**
     * Static, so it applies to every Logger; only DEBUG calls check it.
     */
    public static boolean debugEnabled;
    private final String prefix;
    private final String tag;

    public Logger(String tag) {
        this(tag, null);
    }

    // @SuppressFBWarnings("INFORMATION_EXPOSURE_THROUGH_AN_ERROR_MESSAGE")
    private synchronized void log(int priority, Object... args) {
        if (priority == Log.DEBUG) {
            if (!debugEnabled) {
                return;
            }
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        int length = args.length;
        Throwable throwable = null;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            Object arg = args[index];
            // A trailing Throwable is printed as a stack trace
            if (index == length - 1 && (arg instanceof Throwable)) {
                // Only the last argument is handled this way; a Throwable anywhere else is
                // appended through toString.
                throwable = (Throwable) arg;
                break;
            }
            if (!first) {
                sb.append(" ");
            }
            // A null argument prints as "(null)" instead of throwing on toString.
            if (arg == null) {
                arg = "(null)";
            }
            sb.append(arg.toString());
            index++;
            first = false;
        }
        StringWriter stringWriter = new StringWriter(256);
        if (this.prefix != null) {
            stringWriter.append("[");
            stringWriter.append(this.prefix);
            stringWriter.append("] ");
        }
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Frames 2 and 3 are log and the debug, error or info wrapper, so after the platform's
        // stack-walking frames, index 4 is the code that called the logger. Calling log through
        // any other path would shift this.
        if (stackTrace.length > 4) {
            StackTraceElement stackTraceElement = stackTrace[4];
            String className = stackTraceElement.getClassName();
            String methodName = stackTraceElement.getMethodName();
            Integer lineNumber = Integer.valueOf(stackTraceElement.getLineNumber());
            stringWriter.append("(");
            if (className == null) {
                className = "null";
            }
            stringWriter.append(className);
            stringWriter.append("#");
            if (methodName == null) {
                methodName = "null";
            }
            stringWriter.append(methodName);
            stringWriter.append(":");
            stringWriter.append(lineNumber.toString());
            stringWriter.append(") ");
        }
        stringWriter.append(sb.toString());
        if (throwable != null) {
            stringWriter.append("\nCaused by: ");
            PrintWriter printWriter = new PrintWriter(stringWriter, false);
            throwable.printStackTrace(printWriter);
            printWriter.flush();
        }
        String message = stringWriter.toString();
        int messageLength = message.length();
        // A short message goes out in one call, and ASSERT priority is routed to Log.wtf.
        if (messageLength < 4000) {
            if (priority == Log.ASSERT) {
                Log.wtf(this.tag, message);
            } else {
                Log.println(priority, this.tag, message);
            }
        } else {
            // Split long messages into chunks of at most 4000 characters, breaking at newlines
            int start = 0;
            while (start < messageLength) {
                // 10 is the newline character; each outer pass handles the text up to the next
                // newline.
                int lineEnd = message.indexOf(10, start);
                if (lineEnd == -1) {
                    lineEnd = messageLength;
                }
                while (true) {
                    // For example, a 9000-character text with no newline prints 0–4000, 4000–8000
                    // and 8000–9000. start then becomes 9001 and the outer loop ends.
                    int end = Math.min(lineEnd, start + 4000);
                    String substring = message.substring(start, end);
                    if (priority == Log.ASSERT) {
                        Log.wtf(this.tag, substring);
                    } else {
                        Log.println(priority, this.tag, substring);
                    }
                    if (end >= lineEnd) {
                        // Moves past the newline itself, so it does not start the next piece.
                        start = end + 1;
                        break;
                    }
                    start = end;
                }
            }
        }
    }

    public void debug(Object... args) {
        log(Log.DEBUG, args);
    }

    public void error(Object... args) {
        log(Log.ERROR, args);
    }

    public void info(Object... args) {
        log(Log.INFO, args);
    }

    /**
     * prefix may be null, in which case no bracketed prefix is written.
     */
    public Logger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }
}
