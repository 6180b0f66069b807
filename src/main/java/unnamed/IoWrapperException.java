/*
 * IOException whose message names the cause's simple class and message; for example, a cause new
 * IllegalStateException("bad") gives "Unexpected IllegalStateException: bad".
 */
package unnamed;

import java.io.IOException;

/**
 * An {@link IOException} wrapping an underlying cause.
 */
public final class IoWrapperException extends IOException {

  public IoWrapperException(Throwable cause) {
    super(buildMessage(cause), cause);
  }

  private static String buildMessage(Throwable cause) {
    String simpleName = cause.getClass().getSimpleName();
    String message = cause.getMessage();
    // 13 is the length of the fixed text "Unexpected " (11) plus ": " (2); String.valueOf turns a
    // null message into "null".
    return new StringBuilder(String.valueOf(simpleName).length() + 13 + String.valueOf(message).length())
        .append("Unexpected ")
        .append(simpleName)
        .append(": ")
        .append(message)
        .toString();
  }
}
