import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/** Sends a text as an SMS on a thread of its own; -1 stands for true, as in M. */
public class SM implements Runnable {
 static volatile int sending, status;
 static String url, text;

 public static int send(String u, String t) {
  // Refuses with 0 while an earlier send is still running.
  if (sending != 0) return 0;
  // status is written before sending, here and in run. So once isSending gives 0, getStatus holds
  // this send's result.
  url = u; text = t; status = 0; sending = -1;
  new Thread(new SM()).start();
  return -1;
 }
 public static int isSending() { return sending; }
 public static int getStatus() { return status; }

 public void run() {
  try {
   MessageConnection c = (MessageConnection) Connector.open(url);
   TextMessage m = (TextMessage) c.newMessage(MessageConnection.TEXT_MESSAGE);
   m.setPayloadText(text);
   c.send(m);
   c.close();
   status = -1;
  } catch (Exception e) {}
  // Any failure leaves status 0; sending is cleared either way.
  sending = 0;
 }
}
