// Stand-in for the HeyTap (OPPO) push SDK (not served by any registry here): push is unsupported, registration answers an error with no id, and nothing arrives.
package com.heytap.msp.push.mode;

public class DataMessage {
}
