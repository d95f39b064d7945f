// Stand-in for the Wireless Messaging API (JSR 120), which no served package gives MicroEmulator: only what SM calls.
package javax.wireless.messaging;

public interface Message {
}
