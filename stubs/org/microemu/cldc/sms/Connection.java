// Stand-in for the phone's SMS network, which these machines lack: MicroEmulator's Connector.open loads this class
// for "sms://<number>", and a sent text message is delivered by printing it on standard output.
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {
 private String number;

 public javax.microedition.io.Connection open(String name) throws IOException {
  number = name.substring(name.indexOf(':') + 1);
  if (number.startsWith("//")) number = number.substring(2);
  if (number.length() == 0) throw new IOException("no number in " + name);
  return this;
 }

 /**
  * type is ignored here; JSR 120 rejects an unknown type with IllegalArgumentException.
  */
 public Message newMessage(String type) {
  return new Text();
 }

 public void send(Message msg) throws IOException {
  System.out.println("SMS to " + number + ": " + ((Text) msg).text);
 }

 public void close() {
 }

 static class Text implements TextMessage {
  String text;

  public void setPayloadText(String data) {
   text = data;
  }
 }
}
