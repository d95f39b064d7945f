/*
 * A static menu-driven canvas application for browsing, searching and forwarding text messages
 * stored in resource files. R sets up the shared state, then loops on a main menu whose choices
 * call readrazd0, poisk and oprogramme. Every screen draws through the shared Graphics G, calls
 * repaint and serviceRepaints on the canvas T, and then blocks in menu, which polls the key code
 * and touch state until a choice is made. Messages from one file go into the shared array
 * read_temp through read, and readrazd, poisk and readnomer all index that array. The static
 * fields q and fspec carry results between these methods.
 */
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Key callbacks only record codes, and menu polls KC, so input is handled on the thread running R,
 * not in the callbacks.
 */
public class M extends GameCanvas implements Runnable{
 public static Random RNG;
 public static Image I;
 public static M T;
 public static Graphics G; 
 /**
  * KC holds the last pressed key until menu consumes it; KP holds the key that is currently down
  * and drops to 0 on release.
  */
 public static int KC,KP;
 public static int [] IC;
 /**
  * q holds the last menu result. fspec set to 5 before calling menu makes menu return when the
  * selection wraps past either end, and menu reports the direction as 2 (up) or 3 (down).
  */
 public static int q,fspec;
 public static int col1,col2,col3,col4,col5,col6;
 public static Image fon;
 public static String t;
 
 public static String[] read_temp;
 public static String txt_poisk;

 public M() {
  // Passing false keeps keyPressed and keyReleased events coming, and the menu input depends on
  // them.
  super(false);
  setFullScreenMode(true);
 }
 public void paint(Graphics graphics) {
  graphics.drawImage(I, 0, 0, Graphics.LEFT | Graphics.TOP);
 }
 /**
  * Any exception thrown from R, including the InterruptedException raised if the final join is
  * interrupted, ends the thread silently here.
  */
 public void run() { try { R(); } catch (Exception e) {} }
 public void keyPressed(int keyCode) { KC = KP = keyCode; }
 public void keyReleased(int keyCode) { KP = 0; }
 public void pointerPressed(int x, int y) { Lib_sensor.pointer_pressed(x, y); }
 public void pointerReleased(int x, int y) { Lib_sensor.pointer_released(); }
 /**
  * Splits str at '|' into at most 30 lines, draws them as a box and waits for a choice. It returns
  * the 1-based line index, or 0 for the right soft key or a tap in the right corner. With an empty
  * str no box is drawn, FIRE is ignored, and only the soft keys, taps or fspec wrapping can end
  * it.
  */
 public static int menu(int boxmenu,int boxadd,String str,String left,String right) throws Exception { 
  int cm,dd,width=0,d,i,x,y,x1,l,ok,key,action;
  String[] sstrel=new String[30]; IC[0]=0; do{ sstrel[IC[0]]=new String(); IC[0]++; } while(IC[0]<=29);
  ok=0;
  l=1;
  cm=0; dd=0; 
  // The x value -200 marks "no items". The FIRE test checks it, and it also keeps taps from
  // hitting any line.
  if (str.compareTo("")==0) {x=-200; y=-200; cm=-1;} else {
  // подготовка текста
  for(i=1;i<=str.length();i++) {
   // On '|' the index skips the separator, so the character after it starts the next line and the
   // '|' itself is never stored.
   if (str.substring(i-1,i).compareTo("|")==0) {l=l+1; i=i+1;}
   sstrel[l-1]=sstrel[l-1]+str.substring(i-1,i);
  }
  // The box width is the widest line, capped at 10 pixels less than the image width.
  for(i=1;i<=l;i++) { if (width<G.getFont().stringWidth(sstrel[i-1])) width=G.getFont().stringWidth(sstrel[i-1]); }
  if (width>I.getWidth()-10) width=I.getWidth()-10;
  // рисуем меню
  if (boxmenu>=1000) {// точное указание
   // Explicit placement is chosen by boxmenu values of 1000 or more: the value minus 1000 becomes
   // the left offset and the box sits at the bottom. In that mode cm stays 0, so lines are centred
   // within the box and not on the screen. For example, 1000 gives x=5.
   dd=-1;
   boxmenu=boxmenu-1000;
   x=boxmenu+5;
   y=(I.getHeight()-G.getFont().getHeight()*l)-6+boxadd;
  }
  else { // по центру
   x=I.getWidth()/2-width/2+boxmenu; cm=-1;
   y=(I.getHeight()/2)-(G.getFont().getHeight()*l)/2+boxadd;
  }
  G.setColor(250,250,0); 
  // dd is nonzero only in explicit placement, so only that mode fills a yellow background.
  if (dd!=0) {              
   G.fillRoundRect(x-3,y-3,width+7,G.getFont().getHeight()*l+7,3,3);
  }
  G.setColor(0,0,0); 
    for(i=1;i<=l;i++) {          
    if (cm!=0) { 
     x1=(I.getWidth()/2)-G.getFont().stringWidth(sstrel[i-1])/2+boxmenu;
    } else { 
     x1=(width-G.getFont().stringWidth(sstrel[i-1]))/2+boxmenu+5; 
    };
    if (x1<0) x1=5;
    G.drawString(sstrel[i-1], x1,y+(i-1)*G.getFont().getHeight(), Graphics.LEFT | Graphics.TOP);  
   }
   G.setColor(250,0,0); 
 
   if (cm!=0) {               
    x1=(I.getWidth()/2)-G.getFont().stringWidth(sstrel[0])/2+boxmenu;
   } else { 
    x1=(width-G.getFont().stringWidth(sstrel[0]))/2+boxmenu+5; 
   }
   if (x1<0) x1=5;
   G.drawString(sstrel[0], x1,y,Graphics.LEFT | Graphics.TOP);  
 
   G.setColor(128,0,128); 
   G.drawRoundRect(x-4,y-4,width+8,G.getFont().getHeight()*l+8,3,3);
   G.drawRoundRect(x-5,y-5,width+10,G.getFont().getHeight()*l+10,3,3);
  } 
  // Both soft-key labels are drawn only when cm is nonzero and left is not empty. Explicit
  // placement (cm=0) goes to the next block, which draws the right label alone.
  if ((cm&(left.compareTo("")==0?0:-1))!=0) {
   G.setColor(250,250,0); 
   G.fillRoundRect(0,I.getHeight()-G.getFont().getHeight()-4,G.getFont().stringWidth(left)+3,G.getFont().getHeight()+3,3,3);
   G.fillRoundRect(I.getWidth()-G.getFont().stringWidth(right)-4,I.getHeight()-G.getFont().getHeight()-4,G.getFont().stringWidth(right)+3,G.getFont().getHeight()+3,3,3);
   G.setColor(128,0,128);
   G.drawRoundRect(0,I.getHeight()-G.getFont().getHeight()-4,G.getFont().stringWidth(left)+3,G.getFont().getHeight()+3,3,3);
   G.drawRoundRect(1,I.getHeight()-G.getFont().getHeight()-3,G.getFont().stringWidth(left)+1,G.getFont().getHeight()+1,3,3);
   G.drawRoundRect(I.getWidth()-G.getFont().stringWidth(right)-4,I.getHeight()-G.getFont().getHeight()-4,G.getFont().stringWidth(right)+3,G.getFont().getHeight()+3,3,3);
   G.drawRoundRect(I.getWidth()-G.getFont().stringWidth(right)-3,I.getHeight()-G.getFont().getHeight()-3,G.getFont().stringWidth(right)+1,G.getFont().getHeight()+1,3,3);
   G.setColor(0,0,0);                                                                                  
   G.drawString(left,2,I.getHeight()-G.getFont().getHeight()-2, Graphics.LEFT | Graphics.TOP);
   G.drawString(right,I.getWidth()-G.getFont().stringWidth(right)-2,I.getHeight()-G.getFont().getHeight()-2, Graphics.LEFT | Graphics.TOP);
  }
  if ((~cm&(left.compareTo("")==0?0:-1))!=0) {
   G.setColor(250,250,0); 
   G.fillRoundRect(I.getWidth()-G.getFont().stringWidth(right)-4,I.getHeight()-G.getFont().getHeight()-4,G.getFont().stringWidth(right)+3,G.getFont().getHeight()+3,3,3);
   G.setColor(128,0,128);
   G.drawRoundRect(I.getWidth()-G.getFont().stringWidth(right)-4,I.getHeight()-G.getFont().getHeight()-4,G.getFont().stringWidth(right)+3,G.getFont().getHeight()+3,3,3);
   G.drawRoundRect(I.getWidth()-G.getFont().stringWidth(right)-3,I.getHeight()-G.getFont().getHeight()-3,G.getFont().stringWidth(right)+1,G.getFont().getHeight()+1,3,3);
   G.setColor(0,0,0);                                             
   G.drawString(right,I.getWidth()-G.getFont().stringWidth(right)-2,I.getHeight()-G.getFont().getHeight()-2, Graphics.LEFT | Graphics.TOP);
  }
  
  T.repaint();
  T.serviceRepaints();


  d=1;
  do {        
    // определяем нажатую кнопку
    key=KC;
    // Clearing KC consumes the key, so each press acts once. Presses that arrive between two 50 ms
    // polls overwrite each other.
    KC = 0;
    action=(key!=0)?T.getGameAction(key):0;
    //Выбор снизу вверх (-)
    if ((action==Canvas.UP)|(key==Canvas.KEY_NUM2)) {
       // The current line is redrawn in black to remove its red highlight before d moves.
       G.setColor(250,250,0); 
       G.setColor(0,0,0);    
       if (cm!=0) { 
      x1=(I.getWidth()/2)-G.getFont().stringWidth(sstrel[d-1])/2+boxmenu;
       } else { 
      x1=(width-G.getFont().stringWidth(sstrel[d-1]))/2+boxmenu+5;
       }
       if (x1<0) x1=5;
       G.drawString(sstrel[d-1], x1,y+(d-1)*G.getFont().getHeight(), Graphics.LEFT | Graphics.TOP);  
       d=d-1;
       if (d==0) {d=l; if (fspec==5) {fspec=2; ok=-1;}}
  
       if (fspec!=2) {
  G.setColor(250,0,0); 
         if (cm!=0) { 
        x1=(I.getWidth()/2)-G.getFont().stringWidth(sstrel[d-1])/2+boxmenu;
         } else { 
        x1=(width-G.getFont().stringWidth(sstrel[d-1]))/2+boxmenu+5;
         }
         if (x1<0) x1=5;
         G.drawString(sstrel[d-1], x1,y+(d-1)*G.getFont().getHeight(), Graphics.LEFT | Graphics.TOP);  
  
       }
       T.repaint();
       T.serviceRepaints();
     }
     //Выбор сверху вниз  (+)
     if ((action==Canvas.DOWN)|(key==Canvas.KEY_NUM8)) {
       G.setColor(250,250,0); 
       G.setColor(0,0,0);       
       if (cm!=0) { 
      x1=(I.getWidth()/2)-G.getFont().stringWidth(sstrel[d-1])/2+boxmenu;
       } else { 
      x1=(width-G.getFont().stringWidth(sstrel[d-1]))/2+boxmenu+5;
       }
       if (x1<0) x1=5;
       G.drawString(sstrel[d-1], x1,y+(d-1)*G.getFont().getHeight(), Graphics.LEFT | Graphics.TOP);  
       d=d+1;
       if (d>l) {d=1; if (fspec==5) {fspec=3; ok=-1;}} 
       
       if (fspec!=3) {
  G.setColor(250,0,0); 
         if (cm!=0) { 
        x1=(I.getWidth()/2)-G.getFont().stringWidth(sstrel[d-1])/2+boxmenu;
         } else { 
        x1=(width-G.getFont().stringWidth(sstrel[d-1]))/2+boxmenu+5;
         }
         if (x1<0) x1=5;
         G.drawString(sstrel[d-1], x1,y+(d-1)*G.getFont().getHeight(), Graphics.LEFT | Graphics.TOP);  
       }
  
       T.repaint();
       T.serviceRepaints();
     }
    // применение кнопки
   if (((action==Canvas.FIRE)|(key==Canvas.KEY_NUM5))&(x!=-200)) {
    ok=-1; 
   }
   // Key codes -6 and -7 are taken as the left and right soft keys; they count only when a left
   // label was given. -7 returns 0.
   if ((key==-6)&(left.compareTo("")!=0)) {
    ok=-1; 
   }
   if ((key==-7)&(left.compareTo("")!=0)) {
    ok=-1; d=0; 
   }
 
 
    if (Lib_sensor.pointer_state()==1) { 
     for(i=1;i<=l;i++) {
      // Line i is hit when the tap lies inside the box width plus 5 pixels on each side and within
      // that line's height. Both bounds are inclusive, so a tap on a shared edge matches two lines
      // and the later one wins.
      if ((Lib_sensor.pointer_pressed_x()>=x-5)&
          (Lib_sensor.pointer_pressed_x()<=x+width+5)&(Lib_sensor.pointer_pressed_y()>=y+(i-1)*G.getFont().getHeight())&
          (Lib_sensor.pointer_pressed_y()<=y+(i-1)*G.getFont().getHeight()+G.getFont().getHeight())) {
       
       G.setColor(250,250,0); 
       G.setColor(0,0,0);       
       if (cm!=0) { 
        G.drawString(sstrel[d-1], (I.getWidth()/2)-G.getFont().stringWidth(sstrel[d-1])/2+boxmenu,y+(d-1)*G.getFont().getHeight(), Graphics.LEFT | Graphics.TOP);
       } else { 
        G.drawString(sstrel[d-1], (width-G.getFont().stringWidth(sstrel[d-1]))/2+boxmenu+5,y+(d-1)*G.getFont().getHeight(), Graphics.LEFT | Graphics.TOP); 
       }
  
       d=i;
       G.fillRoundRect(x-3,y+(d-1)*G.getFont().getHeight()-1,width+6,G.getFont().getHeight()+2,3,3);

       G.setColor(250,250,0); 
       if (cm!=0) { 
        G.drawString(sstrel[d-1], (I.getWidth()/2)-G.getFont().stringWidth(sstrel[d-1])/2+boxmenu,y+(d-1)*G.getFont().getHeight(), Graphics.LEFT | Graphics.TOP);  
       } else { 
        G.drawString(sstrel[d-1], (width-G.getFont().stringWidth(sstrel[d-1]))/2+boxmenu+5,y+(d-1)*G.getFont().getHeight(), Graphics.LEFT | Graphics.TOP);  
       }
  
       T.repaint();
       T.serviceRepaints();
       ok=-1;
      }
     }
     if (left.compareTo("")!=0) {

      // The left-corner tap zone is checked only in centred mode, where the left label is drawn.
      if ((cm!=0)&(Lib_sensor.pointer_pressed_x()<=G.getFont().stringWidth(left)+10)&
          (Lib_sensor.pointer_pressed_y()>=I.getHeight()-G.getFont().getHeight()-11)) {
       ok=-1;
      }
      if ((Lib_sensor.pointer_pressed_x()>=I.getWidth()-G.getFont().stringWidth(right)-11)&
          (Lib_sensor.pointer_pressed_y()>=I.getHeight()-G.getFont().getHeight()-11)) {
       ok=-1; d=0;
      }
      // In fspec mode 5, a tap that hit nothing above sets the scroll direction from the screen
      // half: the lower half gives 3 (down) and the upper half gives 2 (up).
      if ((fspec==5)&(ok==0)) {
       if (Lib_sensor.pointer_pressed_y()>(I.getHeight()/2)) fspec=3; else fspec=2;
       ok=-1;
      }
     };

    }
   Thread.sleep(50);
  }
  while (ok==0);
  Thread.sleep(100);
  return d;
 }        
         

 /**
  * Reads count non-blank lines, after skipping start lines, from the resource named by str into
  * read_temp. count must not exceed the 100 slots of read_temp. It returns the number of lines
  * read, 0 when count or start is out of range or when the data ends during the skip, and -1 when
  * S.open returns null.
  */
 public static int read(String str,int start,int count) throws Exception {
  int i, read, l, la, eof, plain;
  InputStream is=null;
  String s1,upper,lower;
  read=0;
  if ((count>0)&(start>=0)) {
   is = S.open(str);
   if(is!=null) {
    eof=1;
    // A byte value of 0 ends the data and 13 ends a line. The byte that follows each 13 is read
    // and discarded.
    if (start>0) {
     // Пропускаем заданное количество строк
     for(i=1;i<=start;i++) {
      s1="";
      do {
       eof=S.readByte(is);
       s1=s1+(char)eof;
      } 
      while ((eof!=0)&(eof!=13));
      if (eof==0)  break;
      eof=S.readByte(is);
      // Lines that sort below " ", such as empty ones (which hold only the 13), are not counted
      // toward start.
      if (s1.compareTo(" ")<0) {i=i-1;};
     };
    }
    l=0;
    if (eof!=0) {
     upper = "АБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ";
     lower = "абвгдежзийклмнопрстуфхцчшщъыьэюя";
     // читаем построчно
     for(i=1;i<=count;i++) {
      s1="";
      do {
       eof=S.readByte(is);
       plain=-1;
       if (eof!=13) {
        // перевод кириллицы из однобайтовой кодировки
        for (la=0; la<=31; la++) {
         // Values from -64 to -1 are mapped to the two 32-letter alphabets. For example, -62 gives
         // la=2, which selects the third character of upper. Other nonzero values are kept as they
         // are.
         if (eof==-64+la) {s1=s1+upper.substring(la,la+1); plain=0; break;}
         if (eof==-32+la) {s1=s1+lower.substring(la,la+1); plain=0; break;}
        }
        if (eof==-88) {s1=s1+'Ё'; plain=0;}
        if (eof==-72) {s1=s1+'ё'; plain=0;}
        if ((plain!=0)&(eof!=0)) s1=s1+(char)eof;
       };
      } while ((eof!=0)&(eof!=13));
      if (eof!=0) eof=S.readByte(is);
      read_temp[i-1]=s1;
      // A line that sorts below " ", such as an empty one, lowers i, so the next line overwrites
      // that slot and it is not counted.
      if (s1.compareTo(" ")<0) i=i-1;
      if (eof==0) break;
     }
     l=i;
    }
    S.close(is);
    // Example: three lines and then a 0 byte. The fourth pass reads "", so i drops to 3 and the
    // loop breaks, which gives l=3 and a result of 3. If the loop ends without reaching 0, i is
    // count+1 and the result is count.
    if (eof==0) read=l; else read=l-1;
   }
   else read=-1;
  }
  return read;
 }

 /**
  * Fills the whole image with white, shows it, and leaves the drawing colour black for the caller.
  */
 public static void cls() throws Exception {
  G.setColor(255,255,255);
  G.fillRect(0,0,I.getWidth(),I.getHeight());
  G.setColor(0,0,0); 
  T.repaint();
  T.serviceRepaints();
 }
 public static void oprogramme() throws Exception {
  cls();
  q = menu(0,0,"РАЗРАБАТЫВАЕТСЯ|КОМАНДОЙ САЙТА|appsite.example","класс!","здорово!");
  q=3; 
 }

 // Поиск ================================================================
 public static void poisk() throws Exception {
  Command C1,C2,C3; 
  String s1;
  int i,k,k1;
  cls();
  FW.CD = FW.F; 
  C1 = new Command("Дальше", Command.OK,0);
  C2 = new Command("Отмена", Command.EXIT,1);
  FW.CD.addCommand(C1);
  FW.CD.addCommand(C2);
  // Step one collects the search text, pre-filled with the previous query so that it carries over
  // between searches.
  k=FS.addTextField("ШАГ 1 - Текст для поиска",txt_poisk,20,TextField.ANY);
  // The Form is shown once it holds its fields: a Form shown empty gives no field the focus.
  Display.getDisplay(FW.fw).setCurrent(FW.F);
  // Waits, polling every 100 ms, until FW.LC holds a command, then clears it so the next form
  // cannot see a stale command.
  do {                
  Thread.sleep(100);
   C3=FW.LC; 
   FW.LC=null;
  } while (C3 == null);
  if (C3 == C1) {
   s1 = FS.getText(k);
   txt_poisk=s1;
   // A new empty Form with the same listener replaces the one that held the text field and
   // commands, and the display goes back to the canvas.
   FW.F = new Form(new String());
   FW.F.setCommandListener(FW.fw);
   FW.CD = FW.F; 
   Display.getDisplay(FW.fw).setCurrent(T);
   FW.CD = T; 
   s1="ШАГ 2 - Раздел для поиска";
   cls();
   G.drawString(s1,I.getWidth()/2-G.getFont().stringWidth(s1)/2,0,Graphics.LEFT | Graphics.TOP);
   q=menu(0,0,"поздравления|анекдоты","выбор","отмена");
   if (q>0) {
    // The section number (1 or 2) picks the file /sms1.txt or /sms2.txt. On cancel q is 0 and
    // nothing is read.
    k=read("/sms"+q+".txt",0,100); 
   }
   if ((q>0)&(k>0)) {
    k1=0;
    // отбираем сообщения, содержащие искомый текст
    txt_poisk=txt_poisk.toLowerCase();
    // Matches are moved forward within read_temp. k1 never exceeds i, so no unread entry is
    // overwritten. For example, matches at entries 2 and 5 end up in slots 1 and 2, with k1=2.
    for (i=1;i<=k;i++) if (read_temp[i-1].toLowerCase().indexOf(txt_poisk)!=-1) {k1=k1+1; read_temp[k1-1]=read_temp[i-1]; } 
    if (k1>0) {
     readnomer(1,k1);  
    }
    else { cls(); q=menu(0,0,"Ничего не найдено!","ok","ok"); 
    }
   }
  } else {
   FW.F = new Form(new String());
   FW.F.setCommandListener(FW.fw);
   FW.CD = FW.F; 
   Display.getDisplay(FW.fw).setCurrent(T);
   FW.CD = T; 
  }
  q=2; 
 }
 // Отправка СМС ================================================================
  public static void otpravkasms(int k1) throws Exception {
  Command C1,C2,C3; 
  int k,k2,err;
  String s1,s2;
  err=0;
  cls();
  FW.CD = FW.F; 
  C1 = new Command("Отправить", Command.OK,0);
  C2 = new Command("Отмена", Command.EXIT,1);
  FW.CD.addCommand(C1);
  FW.CD.addCommand(C2);
  // The phone field allows up to 14 characters. The text field is pre-filled with the chosen
  // message plus a fixed suffix, up to 400 characters.
  k2=FS.addTextField("Номер:","",14,TextField.PHONENUMBER);
  s1=read_temp[k1-1];
  k=FS.addTextField("Текст",s1+" boxArmy",400,TextField.ANY);
  Display.getDisplay(FW.fw).setCurrent(FW.F);
  do {                
  Thread.sleep(100);
   C3=FW.LC; 
   FW.LC=null;
  } while (C3 == null);
  s1 = FS.getText(k2);
  s1="sms://"+s1;
  s2 = FS.getText(k);
  if (C3 == C1) {
   if (SM.send(s1,s2)!=-1) err=-1;
   // Polls every 100 ms until SM.isSending() returns 0, and only then checks SM.getStatus().
   while(SM.isSending()!=0) {
    Thread.sleep(100);
   }
   if (SM.getStatus()!=0) {
    FW.F = new Form(new String());
    FW.F.setCommandListener(FW.fw);
    FW.CD = FW.F; 
    Display.getDisplay(FW.fw).setCurrent(T);
    FW.CD = T; 
    q=menu(0,0,"СМС отправлено!","ok","ok"); 
   } else err=-1;
   if (err!=0) {
    FW.F = new Form(new String());
    FW.F.setCommandListener(FW.fw);
    FW.CD = FW.F; 
    Display.getDisplay(FW.fw).setCurrent(T);
    FW.CD = T; 
    q=menu(0,0,"ошибка отправки!","ok","ok"); 
   }
  } else {
   FW.F = new Form(new String());
   FW.F.setCommandListener(FW.fw);
   FW.CD = FW.F; 
   Display.getDisplay(FW.fw).setCurrent(T);
   FW.CD = T; 
  }
  q=2; 
 }

 // Просмотр сообщения ================================================================
 public static void readnomer(int np, int max) throws Exception {
   // Shows message np of max from read_temp with a counter at the bottom. Up and down scroll the
   // text, the right soft key advances with wraparound, and the left soft key opens a
   // previous/send/back menu. The method returns only when that menu returns 3.
   int n; 
   
   do { 
   cls(); 
   // Обрабатываем заданный текст
   q   = Lib_font32.format("", 0);
   // The formatter is called with an empty string and 0 before the message text is passed with 1.
   q   = Lib_font32.format(read_temp[np-1], 1);
   Lib_font32.drawtextwindow();
   // Надпись с номером сообщения
   G.setColor( 128, 0, 128);
   G.drawString(""+np+'/'+max, I.getWidth()/2-G.getFont().stringWidth("123"), I.getHeight() - G.getFont().getHeight(), Graphics.LEFT|Graphics.TOP);
   
   T.repaint(); T.serviceRepaints();
   
   do {
    // An empty menu in fspec mode 5 acts as a scroll handler. A wrap key or a half-screen tap
    // returns with fspec set to 2 or 3 and the loop repeats, and only a soft key leaves fspec at
    // 5.
    fspec=5;
   q   = menu(0,0,"","меню","следующее");
   if (fspec==2) {
   // Scrolls by the screen height minus one font line and 25, as single moveup(1) calls. For
   // example, with a height of 320 and a font height of 16 that is 279 calls.
   for(n=1;n<=I.getHeight()-G.getFont().getHeight()-25;n++) q   = Lib_font32.moveup(1); 
    cls(); 
    // Надпись с номером сообщения
    G.setColor( 128, 0, 128);
    G.drawString(""+np+'/'+max, I.getWidth()/2-G.getFont().stringWidth("123"), I.getHeight() - G.getFont().getHeight(), Graphics.LEFT|Graphics.TOP);
   
     Lib_font32.drawtextwindow();
    T.repaint(); T.serviceRepaints();
   }
   if (fspec==3) {
   for(n=1;n<=I.getHeight()-G.getFont().getHeight()-25;n++) q   = Lib_font32.movedown(1); 
    cls(); 
    // Надпись с номером сообщения
    G.setColor( 128, 0, 128);
    G.drawString(""+np+'/'+max, I.getWidth()/2-G.getFont().stringWidth("123"), I.getHeight() - G.getFont().getHeight(), Graphics.LEFT|Graphics.TOP);
   
     Lib_font32.drawtextwindow();
    T.repaint(); T.serviceRepaints();
   }
   }
   while (fspec!=5);
   // прокручиваем текст в начало
   while (Lib_font32.moveup(1)!=0) {}
   // q here is menu's index 1 for the left soft key or 0 for the right one. 0 moves to the next
   // message, and after the last one it goes back to 1.
   if (q==0) if (np+1<=max) np=np+1; else np=1;
   if (q==1) {
   fspec=0;
   cls(); 
     Lib_font32.drawtextwindow();
   // Before the option menu opens, fon is drawn at opacity 200 over the text, and then its opacity
   // is set back to 255.
   fon = Lib_alpha.setopaque(fon,200);
   G.drawImage(fon,0,0,Graphics.LEFT | Graphics.TOP);
   T.repaint(); T.serviceRepaints();
   fon = Lib_alpha.setopaque(fon,255);
   // This menu is explicitly placed at x=5 at the bottom. It returns 1, 2 or 3 for its items, or 0
   // on cancel, which shows the same message again.
   q   = menu(1000,0,"предыдущее|отправить|назад","м","отмена");}
   if (q==1) if (np>1) np=np-1; else np=max;
   if (q==2) otpravkasms(np);
   
   }
   while (q!=3);
 } 

 /**
  * Lists the messages of one section a page at a time. Menu item 1 turns the page, and item q>1
  * opens message n+q-2; for example, n=17 and q=3 opens message 18. The method returns when menu
  * returns 0.
  */
 public static void readrazd(String path) throws Exception
 {
  String sss;
  int n,k,maxln,maxcol,u,kol_str; 
  String s1;
  // чтение всех сообщений в разделе
  kol_str=read(path,0,100);
  // вывод списка сообщений 
  if (kol_str>0) {
   // Items per page, for example with a height of 320 and a font height of 16: (320-21)/16 = 18,
   // minus 2 gives 16. maxcol is how many widths of "a" fit across the screen, less 4, and
   // previews are cut to that length.
   maxln   = ((I.getHeight()-G.getFont().getHeight() - 5)/G.getFont().getHeight())-2;
   maxcol  = (I.getWidth()/G.getFont().stringWidth("a"))-4;
   n=1;
   do {                     
    cls();
    if (n+maxln-1<=kol_str) u=n+maxln-1; else u=kol_str; 
    // составляем строки меню
    s1="*ПРОЛИСТАТЬ*|";
    for (k=n;k<=u-1;k++) {
     sss=read_temp[k-1].substring(0, Math.min(maxcol, read_temp[k-1].length()));
     s1=s1+sss+"...|";
    }
    // After the loop, k equals u, so the last item is added without a trailing separator.
    sss=read_temp[k-1].substring(0, Math.min(maxcol, read_temp[k-1].length()));
    s1=s1+sss+"...";
    // надпись с количеством сообщений
    G.setColor(128,0,128);
    G.drawString(""+u+'/'+kol_str, I.getWidth()/2-G.getFont().stringWidth("123"), I.getHeight() - G.getFont().getHeight(), Graphics.LEFT|Graphics.TOP);
    // вывод меню
    fspec=5;
    // The centred menu is moved up by the font height minus 2, and the u/kol_str counter sits on
    // the bottom line.
    q   = menu(0,2-G.getFont().getHeight(),s1,"выбор","назад");
    // Wrapping up moves back one page only if one exists, so the first page does not wrap
    // backward. Wrapping down, or choosing item 1, moves forward one page, and from the last page
    // it returns to the first.
    if ((fspec==2)&(n-maxln>0)) n=n-maxln;
    if ((q==1)&(fspec==5)) fspec=3;  
    if (fspec==3) 
     if (n+maxln<=kol_str) n=n+maxln; else n=1;
    // A message opens only when fspec is still 5, meaning an item was chosen and not a wrap.
    if ((q>0)&(fspec==5)) { fspec=0; 
     readnomer(n+q-2,kol_str);
     }
   } 
   while(q!=0); 
  } 
  q   = 99;
  fspec    = 0;
 }

 public static void readrazd0() throws Exception
 {
  do {
   cls();
   q = menu(0,0,"поздравления|анекдоты","выбор","назад");
   if (q>0) {
    readrazd("/sms"+q+".txt");
   }
  } 
  while(q!=0); 
  // q=1 is left for the caller; a back choice here does not reach the main menu's exit test.
  q=1;
 }
  
 public static void R() throws Exception
 {
     // Fills read_temp with empty strings so that entries never read are not null.
     RNG =new Random();
     IC       = new int[25];
     KC       = 0;
     KP       = 0;   
     q=0;
     fspec=0;
     // переменные для поиска и текст из файла        
     t = new String();
     txt_poisk = new String();
     read_temp = new String[100];
     IC[0]=0; do {
     read_temp[IC[0]] = new String();
     IC[0] = IC[0] + 1;
     } while (IC[0] <= 99);
     col1=0; col2=0; col3=0;
     col4=0; col5=0; col6=0;
     // Картинка для альфы
     fon = Image.createImage(I.getWidth(),I.getHeight());

     // Creates fon with the size of I. It is the overlay that readnomer draws with reduced
     // opacity.
     Lib_sensor.init();
     // инициализация шрифта
     Lib_font32.init(1);
     Lib_font32.font(0);
     Lib_font32.loadfont("Boyarsky_12");
     // Sets the text window from (3,3), with its height reduced by one digit width and 20 pixels.
     Lib_font32.textwindow(3,3,I.getWidth(),I.getHeight()-G.getFont().stringWidth("1")-20);
     col4=255;col5=255;col6=255; 
     do
     { 
    Thread.sleep(100);
      cls();
     // Основное меню программы
     q=menu(0,0,"ЧИТАТЬ|ПОИСК|О ПРОГРАММЕ|ВЫХОД","выбор","выход");
     if (q==1) {readrazd0();}
     if (q==2) {poisk();}
     if (q==3) {oprogramme();}
     // Choice 4, or the right soft key (0), exits. Joining the current thread never returns, so
     // this thread stays blocked after destroyApp.
     if ((q==4)|(q==0)) {
    FW.fw.destroyApp(true);
    Thread.currentThread().join();
    Thread.sleep(1000); 
     }
    }  
     while (0==0);
 }
}
