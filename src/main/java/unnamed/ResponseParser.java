/*
 * Reads characters from a CommandTarget until a complete response of comma-separated fields has
 * been accepted, then returns those fields as a string array, or null otherwise. The parser state,
 * field buffer and field list persist across calls, so a response cut off when the target runs out
 * of input resumes on the next call. A lock serialises parse calls. reset returns the machine to
 * the idle state and drops the collected fields.
 */
package unnamed;

/**
 * Parses responses of the form $field,field,...*hh using a state machine, where hh is the
 * XOR checksum of the characters between the '$' and the '*'.
 */
public final class ResponseParser implements ResponseReader {

   /** Current state of the state machine */
   private int state = 0;
   /** Fields of the current response */
   private final CommandList lines = new ArrayCommandList();
   /** Accumulation buffer for the current field */
   private final char[] buffer = new char[4352];
   /** Number of characters in the buffer */
   private int length = 0;
   /** Running XOR checksum of the received characters */
   private int checksum = 0;
   /** Checksum received after the '*' */
   private int hexValue;
   /** When set, a response whose first field starts with "GP" does not end the read */
   private static boolean verifyGp = false;
   private final Lock lock = ObjectFactory.createLock();

   /**
    * The setting is static, so it applies to every parser, and each parse call reads it once at
    * the start.
    */
   public static final void setVerifyGp(boolean verifyGp) {
      ResponseParser.verifyGp = verifyGp;
   }

   public final Object parse(CommandTarget target) {
      String[] response = null;
      this.lock.acquire();
      try {
         ResponseParser parser = this;
         PortSettings settings = target.portSettings;
         final int SUCCESS_BLANK_LINE_TERMINATION = 0,
            ERR_CHECKSUM = 1,
            ERR_BAD_BYTE = 2,
            ERR_BUFFER_OVERFLOW = 3,
            ERR_TIMEOUT = 7;
         int reason = SUCCESS_BLANK_LINE_TERMINATION;
         final boolean checkGp = ResponseParser.verifyGp;
         // With a closed port the loop never runs, and null is returned because a leftover RECOVER
         // state has already become START.
         boolean running = settings.isOpen();
         final int RESPONSE_IDLE = 0,
            RESPONSE_START = 1,
            RESPONSE_DATA = 2,
            RESPONSE_CHECKSUM_1 = 3,
            RESPONSE_CHECKSUM_2 = 4,
            RESPONSE_TERMINATE_1 = 6,
            RESPONSE_TERMINATE_2 = 7,
            RESPONSE_RECOVER = 8;
         // RECOVER marks a response returned by the previous call; moving to START means that
         // stray bytes before the next '$' now count as errors.
         if (parser.state == RESPONSE_RECOVER) {
            parser.state = RESPONSE_START;
         }
         while (running && !target.isEnd()) {
            char ch = target.read();
            switch (parser.state) {
               // This falls through so that the first byte after a finished response is handled as
               // in START.
               case RESPONSE_RECOVER:
                  parser.state = RESPONSE_START;
               case RESPONSE_IDLE:
               case RESPONSE_START:
                  parser.lines.removeAllElements();
                  if (ch == '$') {
                     parser.state = RESPONSE_DATA;
                     parser.length = 0;
                     parser.checksum = 0;
                  } else if (ch != '\n' && ch != '\r' && parser.state == RESPONSE_START) {
                     reason = ERR_BAD_BYTE;
                     parser.state = RESPONSE_TERMINATE_2;
                  }
                  break;

               case RESPONSE_DATA:
                  // A line ending here accepts the response without any checksum.
                  if (ch == '\n' || ch == '\r') {
                     parser.state = RESPONSE_TERMINATE_1;
                     parser.lines.addElement(new String(parser.buffer, 0, parser.length));
                  } else if (ch == '*') {
                     parser.state = RESPONSE_CHECKSUM_1;
                     parser.lines.addElement(new String(parser.buffer, 0, parser.length));
                  } else if (ch == ',') {
                     // The comma counts toward the checksum but is not stored; the '$' and the '*'
                     // are both excluded from it.
                     parser.checksum ^= ch;
                     parser.lines.addElement(new String(parser.buffer, 0, parser.length));
                     parser.length = 0;
                  } else {
                     parser.buffer[parser.length++] = ch;
                     parser.checksum ^= ch;
                  }
                  break;

               case RESPONSE_CHECKSUM_1:
                  if (ch == '\n' || ch == '\r') {
                     parser.state = RESPONSE_TERMINATE_2;
                  } else if ((ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'F') || (ch >= 'a' && ch <= 'f')) {
                     if (ch >= '0' && ch <= '9') {
                        // The first hex digit gives the high nibble: for example, '4' yields 64,
                        // and a following 'A' adds 10 for 74, which matches a checksum of 0x4A.
                        parser.hexValue = (ch - '0') << 4;
                     } else if (ch >= 'A' && ch <= 'F') {
                        parser.hexValue = (ch - 'A' + 10) << 4;
                     } else {
                        parser.hexValue = (ch - 'a' + 10) << 4;
                     }
                     parser.state = RESPONSE_CHECKSUM_2;
                  } else {
                     reason = ERR_BAD_BYTE;
                     parser.state = RESPONSE_TERMINATE_2;
                  }
                  break;

               case RESPONSE_CHECKSUM_2:
                  if (ch == '\n' || ch == '\r') {
                     reason = ERR_BAD_BYTE;
                     parser.state = RESPONSE_TERMINATE_2;
                  } else if ((ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'F') || (ch >= 'a' && ch <= 'f')) {
                     if (ch >= '0' && ch <= '9') {
                        parser.hexValue = parser.hexValue + (ch - '0');
                     } else if (ch >= 'A' && ch <= 'F') {
                        parser.hexValue = parser.hexValue + (ch - 'A' + 10);
                     } else {
                        parser.hexValue = parser.hexValue + (ch - 'a' + 10);
                     }
                     if (parser.hexValue == parser.checksum) {
                        parser.state = RESPONSE_TERMINATE_1;
                     } else {
                        reason = ERR_CHECKSUM;
                        parser.state = RESPONSE_TERMINATE_2;
                     }
                  } else {
                     reason = ERR_BAD_BYTE;
                     parser.state = RESPONSE_TERMINATE_2;
                  }
                  break;

               case RESPONSE_TERMINATE_1:
                  // One line-ending byte ends the response here: after a checksum it is the first
                  // one, and after unchecked data it is the second of a pair such as CR LF. The
                  // first field always exists, because every path into TERMINATE_1 adds one.
                  if (ch == '\n' || ch == '\r') {
                     parser.state = RESPONSE_RECOVER;
                     running = false;
                     if (checkGp) {
                        // With GP checking on, a response whose first field starts with "GP" keeps
                        // the loop reading, and unless input ends first, the next byte clears its
                        // fields.
                        running = ((String) parser.lines.get(0)).startsWith("GP");
                     }
                     // break loop
                  } else {
                     parser.state = RESPONSE_TERMINATE_2;
                  }
                  break;

               case RESPONSE_TERMINATE_2:
                  if (ch == '\n' || ch == '\r') {
                     parser.state = RESPONSE_START;
                  }
                  break;

               default:
                  parser.state = RESPONSE_TERMINATE_2;
                  break;
            }
            // This is checked after the store, so a write at index 4351 still fits, and the
            // resulting length of 4352 then aborts the response.
            if (parser.length > 4351) {
               reason = ERR_BUFFER_OVERFLOW;
               parser.state = RESPONSE_TERMINATE_2;
            }
            // Every error is turned into IDLE at once, and the collected fields are discarded.
            if (parser.state == RESPONSE_TERMINATE_2) {
               parser.state = RESPONSE_IDLE;
               parser.lines.removeAllElements();
            }
         }
         if (reason == ERR_TIMEOUT) {
            parser.lines.removeAllElements();
         }
         // Fields are returned only when the loop stopped on a finished response; running out of
         // input mid-response gives null and keeps the partial state.
         response = parser.state == RESPONSE_RECOVER ? ObjectFactory
            .toStringArray(parser.lines) : null;
      } catch (Exception e) {
         DebugLog.log("getResponse exception", e);
      }
      this.lock.release();
      return response;
   }

    /**
     * Clears the fields but leaves the buffer length and checksum, which are reset when the next
     * '$' arrives.
     */
    public final void reset() {
        state = 0;
        lines.removeAllElements();
    }

    public final void close() {}

}
