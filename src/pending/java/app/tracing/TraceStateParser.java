package app.tracing;

import tracestate.TraceStateList;
import tracestate.TraceStateListBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Helper methods for parsing/interpreting tracestate
 */
public abstract class TraceStateParser {

  public static final Pattern listMemberSeparator = Pattern.compile("[ \t]*,[ \t]*");

  /**
   * Parses a tracestate value. Returns the empty trace state if any list-member is
   * dropped as invalid.
   */
  public static TraceStateList parseTraceState(String traceState) {
    TraceStateListBuilder traceStateBuilder = new TraceStateListBuilder();
    // Spaces and tabs around each comma are dropped, so "a=1 , b=2" splits into "a=1" and "b=2".
    // An empty input yields one empty member, which then throws for lacking '='.
    String[] listMembers = listMemberSeparator.split(traceState);

    // This limit is checked on the raw split, before any member is validated.
    if (listMembers.length > 32) {
      throw new IllegalArgumentException("TraceState has too many elements.");
    }

    // Validate and add entries, starting from the last list-member.
    ArrayList entries = traceStateBuilder.entries;
    // Members are walked from last to first. With a repeated key, the earlier member's value
    // replaces the later one's in the same slot.
    for (int i = listMembers.length - 1; i >= 0; i--) {
      String listMember = listMembers[i];
      int equalsCharPosition = listMember.indexOf('=');
      if (equalsCharPosition == -1) {
        throw new IllegalArgumentException("Invalid TraceState list-member format.");
      }
      String key = listMember.substring(0, equalsCharPosition);
      String value = listMember.substring(equalsCharPosition + 1);

      if (!isValidKey(key) || !isValidValue(value)) {
        // An invalid member is skipped here. The size check at the end then turns the whole result
        // into EMPTY.
        continue;
      }

      // No more than 32 entries are kept.
      if (traceStateBuilder.count >= 32) {
        continue;
      }

      // Replace the value of an existing key, or append a new key-value pair.
      boolean found = false;
      // Entries are stored flat as key, value, key, value, so j steps by 2 and j + 1 holds the
      // value.
      for (int j = 0; j < entries.size(); j += 2) {
        if (((String) entries.get(j)).equals(key)) {
          String oldValue = (String) entries.get(j + 1);
          entries.set(j + 1, value);
          if (oldValue == null) {
            traceStateBuilder.count++;
          }
          found = true;
          break;
        }
      }
      if (!found) {
        entries.add(key);
        entries.add(value);
        traceStateBuilder.count++;
      }
    }

    TraceStateList parsedTraceState;
    if (traceStateBuilder.count == 0) {
      parsedTraceState = TraceStateListBuilder.EMPTY;
    } else if (entries.size() == 2) {
      parsedTraceState = new TraceStateList(new ArrayList(entries));
    } else {
      // Copy the pairs that still have a value, last pair first.
      String[] pairs = new String[traceStateBuilder.count * 2];
      int next = 0;
      for (int j = entries.size() - 2; j >= 0; j -= 2) {
        String entryKey = (String) entries.get(j);
        String entryValue = (String) entries.get(j + 1);
        if (entryValue != null) {
          pairs[next] = entryKey;
          pairs[next + 1] = entryValue;
          next += 2;
        }
      }
      List pairList = Arrays.asList(pairs);
      parsedTraceState = new TraceStateList(pairList);
    }
    // Any member that was dropped or merged as a duplicate key makes the counts differ. For
    // example, "a=1,a=2" gives one entry against two members, so EMPTY is returned.
    if (parsedTraceState.entries.size() / 2 != listMembers.length) {
      return TraceStateListBuilder.EMPTY;
    }
    return parsedTraceState;
  }

  private static boolean isValidKey(String key) {
    if (key == null || key.length() > 256 || key.isEmpty()) {
      return false;
    }

    char firstChar = key.charAt(0);
    if (!(firstChar >= 'a' && firstChar <= 'z') && !(firstChar >= '0' && firstChar <= '9')) {
      return false;
    }

    boolean multiTenant = false;
    for (int i = 1; i < key.length(); i++) {
      char ch = key.charAt(i);
      if (!(ch >= 'a' && ch <= 'z')
          && !(ch >= '0' && ch <= '9')
          && ch != '_'
          && ch != '-'
          && ch != '@'
          && ch != '*'
          && ch != '/') {
        return false;
      }
      if (ch == '@') {
        // A tenant key allows at most one '@' at index 240 or lower, followed by 1 to 13
        // characters.
        if (multiTenant || i > 240) {
          return false; // At most one '@', at position 240 or earlier.
        }
        int tenantLength = key.length() - i - 1;
        if (tenantLength > 13 || tenantLength == 0) {
          return false; // The part after '@' must be 1 to 13 characters.
        }
        multiTenant = true;
      }
    }
    if (multiTenant) {
      return true;
    }
    // Without '@', the key must start with a lowercase letter.
    firstChar = key.charAt(0);
    // Only a tenant key may start with a digit.
    return (firstChar >= 'a' && firstChar <= 'z');
  }

  private static boolean isValidValue(String value) {
    if (value == null || value.length() > 256 || value.isEmpty()) {
      return false;
    }

    // A trailing space is rejected, while leading and inner spaces pass the range check below.
    if (value.charAt(value.length() - 1) == ' ') {
      return false;
    }
    // Value string has to be between 0x20 and 0x7E inclusive and cannot contain , or =
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == ',' || c == '=' || c < 0x20 || c > 0x7E) {
        return false;
      }
    }
    return true;
  }
}
