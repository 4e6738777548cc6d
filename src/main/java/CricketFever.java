/*
 * Runs a limited-overs cricket game for a Nokia phone as a MIDlet whose fields hold all the state,
 * shared by three full-screen canvases: Intro for loading, title, menu and info pages, GameCanvas
 * for the match, and Gameover for the result. A FieldMover timer task fires every 60 ms and, by
 * the value of screen, asks either GameCanvas or Intro to scroll; each scroll turns pending key
 * flags into screen changes and requests a repaint. Nearly all match logic runs inside
 * GameCanvas.paint, which steps a stage number through team choice, overs, toss, two innings and
 * the end, so each painted frame advances the game by one tick. Key handlers only set flags and
 * counters that the next tick or paint reads. The best run rate is kept as two one-byte records,
 * whole part and tenths, in two record stores written from Gameover.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.sound.SoundListener;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The MIDlet and the shared state. Every canvas holds a reference to this object and reads and
 * writes its fields directly, so a value set by a key handler is what the next timer-driven scroll
 * and paint see.
 */
public class CricketFever extends MIDlet implements SoundListener
{
Display display;
Intro intro;
GameCanvas gamecanvas;
Gameover gameover;
FieldMover mover;
/**
 * Created in startApp with the FieldMover task scheduled on it; destroyApp cancels it, which stops
 * every tick.
 */
Timer timer;
	public Image loading,imggameover,imgintro;
	public Image	imgbg;
	/**
	 * Flag images for the four teams, indexed by team number 0 to 3 in the same order as country;
	 * the same index picks that team's kit in keeper, filder1 and the bat arrays.
	 */
	public Image iteam[]=new Image[4];
	public Image scale1,arrow1;
	public Image uwon,ulost,tie;
    public Image keeper[]=new Image[4];
	public Image filder1[]=new Image[4];
	/**
	 * Five batsman poses per team; GameCanvas picks one each frame from the bcount frame counter.
	 */
	public Image bat1[]=new Image[4];
	public Image bat2[]=new Image[4];
	public Image bat3[]=new Image[4];
	public Image bat4[]=new Image[4];
	public Image bat5[]=new Image[4];
	/**
	 * bottom[0] and scale[0] form the batting meter; bottom[1] is the bowling panel and scale[1]
	 * to scale[3] its track for bowling directions 1 to 3.
	 */
	public Image bottom[]=new Image[2];
	public Image scale[]=new Image[4];
	/**
	 * Game state shared by the canvases. stage is the GameCanvas phase; overs is the match length
	 * and balls the balls still to bowl in the current innings; toss is the player's call and
	 * rantoss the coin; urteam and oppteam are team indices 0 to 3; teamy is the selector's y;
	 * arrow1x and ranspot are the batting cursor and target; bcount and balln drive the batsman
	 * and ball animations.
	 */
	int stage,overs,balls,toss,rantoss,bb,obb,urteam,oppteam,teamy,oppteamy,arrow1x,bcount,k,balln,open;
	/**
	 * uts and ots are the player's and opponents' totals, utw and otw their wickets in hand
	 * starting at 10. lbt and rbt are the batting-order indices of the two batsmen in, lbtr and
	 * rbtr their runs, and lrbtno picks the striker: 0 for lbt, 1 for rbt. batno is the last index
	 * sent in, bn the balls of this over, gavj its runs, lst the result-box timer, uavjr1 and
	 * uavjr2 the run rate's whole part and tenths, and uu and dd the scoreboard page shifts.
	 */
	int p,r2b,arrowspeed,ranspot,uts,ots,utw,otw,ls,lst,bn,bowler,gavj,lbt,rbt,lrbtno,batno,lbtr,rbtr,avjr,result,uavjr1,uavjr2,uu=9,dd=60;
	/**
	 * randir (1 to 3) picks the bowling direction, ak is the bowling cursor's index on that
	 * direction's track and akspd its step per frame; innings counts innings started, fdir selects
	 * the scoreboard page and gameframes counts painted game frames.
	 */
	int randir,ak,akspd,innings,fdir,gameframes,ufow,ofow;    
	/**
	 * One generator, created by the GameCanvas constructor and used for the toss, targets, cursor
	 * speeds and ball paths.
	 */
	private Random mRandom;
	
	/**
	 * Short team codes indexed by team number; the overs and toss screens join two of them as
	 * player/opponent in their header.
	 */
	String country[]={"Ind","Pak","Aus","Eng"};
	/**
	 * Eleven batsmen per team in batting order, plus a blank twelfth entry: after the tenth wicket
	 * batno reaches 11 and the striker's slot takes it, so the name line then draws nothing.
	 */
	String team1[]={"Ganguly","Ten'kar","Dravid","Sehwag","Laxman","Yuvraj","Kaif","Kumble","H.Singh","Agarkar","Zaheer",""};
	String team2[]={"Inzy","Latif","Yousuf","Younis","Iqbal","Razzaq","Malik","Saqlain","Mushtaq","Shoaib","Sami",""};
	String team3[]={"Gilchrist","Hayden","Ponting","Symonds","Bevan","Martyn","Clarke","Harvey","Bichel","McGrath","Lee",""};
	String team4[]={"T'thick","Vaughan","Knight","Solanki","Stewart","Irani","Co'wood","Blackwell","Flintoff","Giles","Anderson",""};
	/**
	 * Five bowlers per team, indexed by bowler, which moves on by one after each completed over
	 * and wraps from 4 back to 0.
	 */
	String teamb1[]={"Zaheer","Agarkar","Zaheer","H.Singh","Kumble"};
	String teamb2[]={"Shoaib","Razzaq","Shoaib","Saqlain","Sami"};
	String teamb3[]={"McGrath","Lee","McGrath","Lee","Bichel"};
	String teamb4[]={"Anderson","Giles","Anderson","Flintoff","Irani"};
	/**
	 * Status of each of the eleven batsmen per team, keyed by batting order: the first two start
	 * as Batting and the rest as Yet2bat; a wicket sets the striker to out and the next in to
	 * Batting, and the scoreboard colours the Batting rows.
	 */
	String teambs1[]={"Batting","Batting","Yet2bat","Yet2bat","Yet2bat","Yet2bat","Yet2bat","Yet2bat","Yet2bat","Yet2bat","Yet2bat"};
	String teambs2[]={"Batting","Batting","Yet2bat","Yet2bat","Yet2bat","Yet2bat","Yet2bat","Yet2bat","Yet2bat","Yet2bat","Yet2bat"};
	String teambs3[]={"Batting","Batting","Yet2bat","Yet2bat","Yet2bat","Yet2bat","Yet2bat","Yet2bat","Yet2bat","Yet2bat","Yet2bat"};
	String teambs4[]={"Batting","Batting","Yet2bat","Yet2bat","Yet2bat","Yet2bat","Yet2bat","Yet2bat","Yet2bat","Yet2bat","Yet2bat"};
	/**
	 * Result of each ball in the current over, as the run count or W; cleared when the bowler
	 * changes and when an innings is set up.
	 */
	String bowanlys[]={"","","","","",""};
	/**
	 * The three teams other than the player's, in index order, as listed on the opponent screen.
	 */
	int addoppteam[]=new int[3];
	/**
	 * Ball positions per animation frame, with ballsx and ballsy the shadow below it. Two paths
	 * are stored, starting at index 0 and at index 14; a ball is scored once balln reaches 14 or
	 * 29, the end of its path.
	 */
	int ballx[]={36,37,38,38,39,39,39,39,39,32,24,17,10,4,42,43,44,44,45,45,46,47,47,56,65,74,83,90,97,100};
	int bally[]={45,42,39,36,33,33,29,25,17,17,17,17,17,17,45,42,39,36,33,33,28,20,15,16,16,16,17,17,17,17};
	int ballsx[]={36,37,38,38,39,39,39,39,39,32,25,18,10,4,42,43,44,44,45,45,46,47,48,57,66,75,84,91,97,100};
	int ballsy[]={-9,-9,-9,62,53,49,50,48,44,44,44,44,44,44,54,49,44,45,34,33,32,29,27,27,27,27,27,27,27,27};
	int urbatsmen[]={0,0,0,0,0,0,0,0,0,0,0};
	int oppbatsmen[]={0,0,0,0,0,0,0,0,0,0,0};
	/**
	 * Runs of each batsman per team and batting order; the player's and the opponents' innings
	 * write different arrays because the two team indices always differ.
	 */
	int team1bt[]={0,0,0,0,0,0,0,0,0,0,0};
	int team2bt[]={0,0,0,0,0,0,0,0,0,0,0};
	int team3bt[]={0,0,0,0,0,0,0,0,0,0,0};
	int team4bt[]={0,0,0,0,0,0,0,0,0,0,0};
	/**
	 * Projected runs for each over, the player's in runsover1 and the opponents' in runsover2,
	 * indexed by over number; the graph reads indexes 0 to 9 and uses each value as a bar height
	 * in pixels.
	 */
	int runsover1[]={0,0,0,0,0,0,0,0,0,0,0};
	int runsover2[]={0,0,0,0,0,0,0,0,0,0,0};
    /**
     * Fifteen points, index 0 to 14, of the bowling cursor's track for directions 1, 2 and 3; ak
     * walks along the chosen track and ranspot (0 to 13) marks the target on it.
     */
    int a1x[]={70,70,71,71,72,73,74,75,77,78,80,82,84,87,89};
    int a1y[]={57,54,51,48,45,41,38,36,33,30,27,25,22,20,18};
    int a2x[]={93,93,92,92,91,90,89,88,86,85,83,81,79,76,74};
    int a2y[]={58,54,51,48,45,42,39,36,33,30,28,25,23,21,19};
    int a3x[]={82,82,82,82,82,82,82,82,82,82,82,82,82,82,82};
    int a3y[]={59,57,54,51,48,46,43,40,38,35,32,30,27,24,21};
	public Image imgmenu;
	/**
	 * screen selects the Intro page: 0 loading, 1 title, 2 menu, 3 game guide, 4 controls, 5 top
	 * score, 6 about, 7 exit and 10 hand-over to the match. no is the highlighted menu item 1 to 7
	 * and add its vertical shift; fire is a one-shot flag raised by a key and cleared by
	 * Intro.scroll; sound 0 means on; gameend 1 marks a finished match and game 1 a match under
	 * way.
	 */
	int xy,xy11,add,no,pagescroll,screen,count,introcnt,titleshown,selectx,selecty,selectno,up,down,fire,sound, gameend,game;
	/**
	 * w and h are the layout size, 96 by 65, set in startApp and PlayAgain.
	 */
	int score,w,h;
	  
	/**
	 * The first store keeps the best run rate's whole part, the second its tenths digit, each as a
	 * single one-byte record with ID 1.
	 */
	static final String DBNAME = "CricketFever";
	static final String DBNAME1 = "CricketFever1";
	
	/**
	 * highscorecheck lets Gameover compare and save the run rate on its first paint only;
	 * checkPause freezes the match because GameCanvas.scroll stops repainting while it is set.
	 */
	public boolean highscorecheck = true, highscoretext=false;
	public boolean checkPause;
   	public boolean avgcheck=false;
	
	/**
	 * Five tone sequences in the Nokia tone format, written in hex and turned into bytes by
	 * toBytes as the fields are initialised. sound1 plays on the title, sound4 for a four or six,
	 * sound5 for a wicket, sound2 for a win or tie and sound3 for a loss.
	 */
	byte soundData1[] = toBytes("024A3A5DA5B9D1C9BCC0C404004320B24C51B62C93146D8B28C51C62CA314718B24C51B62C93146D8B28C51762CA3145DA00");
  Sound sound1 = new Sound(soundData1, Sound.FORMAT_TONE);
  byte soundData2[] = toBytes("024A3A699D85B595BDD995C97DDC04008320B230514828CC14520B230514828CC14520A370512828B4144A0A370512828B4144A0B230514828CC14520B230514828CC14520A370512828B4144A0A370512828B41449800");
  Sound sound2 = new Sound(soundData2, Sound.FORMAT_TONE);
  byte soundData3[] = toBytes("024A3A699D85B595BDD995C97DB004001B20B24859642CA2564A0B2305192000");
  Sound sound3 = new Sound(soundData3, Sound.FORMAT_TONE);
  byte soundData4[] = toBytes("024A3A4DCDA5E004001B20A255516AA895545AAA335592A000");
  Sound sound4 = new Sound( soundData4, Sound.FORMAT_TONE );
    byte soundData5[] = toBytes("024A3A4DBDD5D004001320A2514998A89454598000");
  Sound sound5 = new Sound( soundData5, Sound.FORMAT_TONE );

  /**
   * Builds both long-lived canvases before startApp; creating GameCanvas also seeds mRandom and
   * draws the toss. The images are loaded later in startApp, so the canvases' painting depends on
   * that having run.
   */
  public CricketFever()
  {
    intro = new Intro(this);
    gamecanvas = new GameCanvas(this);
    display=Display.getDisplay(this);
  }
  
  /**
   * Shows the result screen. The Gameover constructor resets the match through PlayAgain, which
   * sets stage to 0, so the stage that called this is not reached again on the game canvas.
   */
  public void End() 
  {  
    gameover = new Gameover(this);
    display.setCurrent(gameover);
  }
  
  /**
   * Stores score as the best whole-part run rate when it beats the stored byte, returning true
   * only when it wrote. A missing record counts as 0 and any RecordStoreException gives false. The
   * cast to byte keeps only the low eight bits of score.
   */
  public boolean HighScore(int score) 
  {
	    RecordStore rs = null;
	    byte [] h = new byte[1];
	    try
		{
	  rs = RecordStore.openRecordStore(DBNAME, true);
	  // Opening with create set to true makes an empty store on first use, where getRecord(1)
	  // throws InvalidRecordIDException and h[0] stays 0.
	  try
	  {h = rs.getRecord(1);} 
	  catch (InvalidRecordIDException e){h[0] = 0;}
	  // For example stored 5 and score 6: 5 < 6, so the store is rewritten with 6; with score 5
	  // nothing changes.
	  if(h[0] < (byte)score)
	  {
	    rs.closeRecordStore();
	    rs = null;
	    // RMS refuses to delete an open store, hence the close first; recreating it makes the new
	    // value record ID 1 again, the ID every reader fetches.
	    RecordStore.deleteRecordStore(DBNAME);
	    rs = RecordStore.openRecordStore(DBNAME, true);
	    byte[] rec_byte= new byte[1];
	    rec_byte[0]=(byte)score;
	    rs.addRecord(rec_byte, 0, rec_byte.length);
	    rs.closeRecordStore();
	    return true;
      }
	  rs.closeRecordStore();
	  }catch(RecordStoreException e) {}
	  return false;
  }
  	  /**
  	   * Reads the stored whole part; 0 when the store has no record 1 or cannot be opened. Opening
  	   * with create set to true makes an empty store on the first call.
  	   */
  	  public byte HighScoreDisplayDB() 
  	{ 
		RecordStore rs = null; 
		byte[] h = new byte[1]; 
		try 
		{ 
			rs = RecordStore.openRecordStore(DBNAME, true); 
			try 
			{ 
				h = rs.getRecord(1); 
				rs.closeRecordStore(); 
				rs = null; 
				return h[0]; 
			}
			catch (InvalidRecordIDException e) 
			{ 
				rs.closeRecordStore(); 
				rs = null; 
				return 0; 
			} 
		} 
		catch (RecordStoreException e) { return 0; } 
	}
	
  /**
   * Overwrites the tenths store with value whatever it held, by the same delete-and-recreate steps
   * as HighScore, and always returns true.
   */
  public boolean Decimal(int value)
  {
	  RecordStore rs = null;
	  byte [] h = new byte[1];  
	try
	{
		rs = RecordStore.openRecordStore(DBNAME1, true);
		try
		{h = rs.getRecord(1);} 
		catch (InvalidRecordIDException e){h[0] = 0;}
		rs.closeRecordStore();
		rs = null;
		RecordStore.deleteRecordStore(DBNAME1);
		rs = RecordStore.openRecordStore(DBNAME1, true);
		
		byte[] rec_byte= new byte[1];
		rec_byte[0]=(byte)value;
		rs.addRecord(rec_byte, 0, rec_byte.length);
		rs.closeRecordStore();
		
	}catch(RecordStoreException e) {}
	return true;
  }
	
	/**
	 * Reads the tenths digit written by Decimal, with the same fallbacks to 0 as
	 * HighScoreDisplayDB.
	 */
	public byte DecimalDB() 
	{ 
		RecordStore rs = null;  
		byte[] h = new byte[1]; 
		try 
		{ 
			rs = RecordStore.openRecordStore(DBNAME1, true); 
			try 
			{ 
				h = rs.getRecord(1); 
				rs.closeRecordStore(); 
				rs = null; 
				return h[0]; 
			} 
			catch (InvalidRecordIDException e) 
			{ 
				rs.closeRecordStore(); 
				rs = null; 
				return 0; 
			} 
		} 
		catch (RecordStoreException e) { return 0; } 
	}	
   
  /**
   * Resets menu and match state for a new match; called from the Gameover constructor. It leaves
   * uts, ots, uavjr1, uavjr2 and sound untouched, so the result screen can still show and save the
   * finished match; the totals are cleared when the next match starts from screen 10. stage 0
   * sends the game canvas back to team choice.
   */
  public void PlayAgain()
  {
	  highscorecheck = true;
	  highscoretext=false; 
	  screen=0;	
	  count=0;
	  up=0;
	  down=0;
	  fire=0;
	  selectno=1;
	  selectx=9;
	  selecty=14;
	  no=1;
	  w=96;h=65;
	  // The loop covers the eleven batting slots; bowanlys has only six entries and only the two
	  // openers start as Batting, hence the inner tests.
	  for(int i=0;i<=10;i++)
		{
			if(i<6)
			{
				bowanlys[i]="";
			}
			urbatsmen[i]=0;
			oppbatsmen[i]=0;
			team1bt[i]=0;
			team2bt[i]=0;
			team3bt[i]=0;
			team4bt[i]=0;
			runsover1[i]=0;
			runsover2[i]=0;
			if(i<2)
			{
				teambs1[i]="Batting";
				teambs2[i]="Batting";
				teambs3[i]="Batting";
				teambs4[i]="Batting";
			}
			else
			{
				teambs1[i]="Yet2bat";
				teambs2[i]="Yet2bat";
				teambs3[i]="Yet2bat";
				teambs4[i]="Yet2bat";
			}
		}
	  stage=0;
	  bb=0;
	  teamy=13;
	  arrow1x=12;
	  bcount=0;	
	  balln=0;
	  open=0;
	  r2b=0;
	  utw=10;otw=10;
	  bn=0;
	  lst=0;
	  bowler=0;
	  lbt=0;rbt=1;lrbtno=0;
	  batno=1;
	  lbtr=0;rbtr=0;
	  gavj=0;
	  avjr=0;
	  ak=0;
	  innings=0;
	  result=0;
	  fdir=0;
	  ufow=0;ofow=0;
  }
	
  /**
   * Converts a string of hex digit pairs into bytes, two characters per byte. For example "4A"
   * gives 4*16+10 = 74. An odd trailing character is ignored because the length is halved. Letters
   * must be upper case 'A'-'F': the mapping subtracts 'A'.
   */
  public static byte[] toBytes(String s) {
    byte[] buffer=new byte[s.length()/2];
    // k counts the pairs left, j walks the characters two at a time and i the output bytes.
    for(int i=0, j=0, k=s.length()/2; k>0; k--) {
      // The high digit is multiplied by 16 and the low digit added; the sum can exceed 127, and
      // the byte cast and compound assignment keep its low eight bits.
      buffer[i]=(byte)(s.charAt(j)>='0'&&s.charAt(j)<='9' ? (s.charAt(j)-'0')*16 : (s.charAt(j)-'A'+10)*16);
      buffer[i]+=(s.charAt(j+1)>='0'&&s.charAt(j+1)<='9' ? (s.charAt(j+1)-'0') : (s.charAt(j+1)-'A'+10));
      j+=2;
      i++;
    }
    return buffer;
  }	
  
  public void startApp() 
  {
  // startApp is called again when the platform resumes the MIDlet: the match and the timer go on.
  if(timer!=null){return;}
  try
    {
  
      	// All images load inside one try, so the first missing resource leaves that image and
      	// every later one null.
      	imgbg = Image.createImage("/bg1.png");
      	iteam[0]=Image.createImage("/board_ind.png");
	    iteam[1]=Image.createImage("/flag_pak.png");
		iteam[2]=Image.createImage("/flag_aus.png");
		iteam[3]=Image.createImage("/flag_eng.png");
		arrow1=Image.createImage("/arrow1.png");
		keeper[0]=Image.createImage("/ki.png");
		keeper[1]=Image.createImage("/kp.png");
		keeper[2]=Image.createImage("/ka.png");
		keeper[3]=Image.createImage("/ke.png");
		filder1[0]=Image.createImage("/filder2i.png");
		filder1[1]=Image.createImage("/filder2p.png");
	    filder1[2]=Image.createImage("/filder2a.png");
	    filder1[3]=Image.createImage("/filder2e.png");
		bat1[0]=Image.createImage("/bat1i.png");
	    bat1[1]=Image.createImage("/bat1p.png");
		bat1[2]=Image.createImage("/bat1a.png");
		bat1[3]=Image.createImage("/bat1e.png");
		bat2[0]=Image.createImage("/bat2i.png");
	    bat2[1]=Image.createImage("/bat2p.png");
		bat2[2]=Image.createImage("/bat2a.png");
		bat2[3]=Image.createImage("/bat2e.png");
		bat3[0]=Image.createImage("/bat3i.png");
	    bat3[1]=Image.createImage("/bat3p.png");
		bat3[2]=Image.createImage("/bat3a.png");
		bat3[3]=Image.createImage("/bat3e.png");
		bat4[0]=Image.createImage("/bat4i.png");
	    bat4[1]=Image.createImage("/bat4p.png");
		bat4[2]=Image.createImage("/bat4a.png");
		bat4[3]=Image.createImage("/bat4e.png");
		bat5[0]=Image.createImage("/bat5i.png");
	    bat5[1]=Image.createImage("/bat5p.png");
		bat5[2]=Image.createImage("/bat5a.png");
		bat5[3]=Image.createImage("/bat5e.png");
		imggameover=Image.createImage("/gameover.png");
		uwon=Image.createImage("/uwon.png");
		ulost=Image.createImage("/ulost.png");
		tie=Image.createImage("/tie.png");
		bottom[0]=Image.createImage("/bottom.png");
	    scale[0]=Image.createImage("/scale_1.png");
	    bottom[1]=Image.createImage("/bottom_1.png");
	    scale[1]=Image.createImage("/scale_2.png");
	    scale[2]=Image.createImage("/scale_3.png");
	    scale[3]=Image.createImage("/scale_4.png");
		
  }
  catch(Exception e){}
  
   // Initial menu and match state; it matches PlayAgain but also turns sound on and clears both
   // totals and the saved run rate parts.
   screen=0;	
  count=0;
  up=0;
  down=0;
  fire=0;
  sound=0;
  selectno=1;
  selectx=9;
  selecty=14;
  no=1;
  w=96;h=65;
  stage=0;
  bb=0;
  teamy=13;
  arrow1x=12;
  bcount=0;	
  balln=0;
  open=0;
  r2b=0;
  uts=0;ots=0;utw=10;otw=10;
  bn=0;
  lst=0;
  bowler=0;
  lbt=0;rbt=1;lrbtno=0;
  batno=1;
  lbtr=0;rbtr=0;
  gavj=0;
  avjr=0;
  ak=0;
  innings=0;
  uavjr1=0;uavjr2=0;
  result=0;
  fdir=0;
  ufow=0;ofow=0;
  // The task runs at once and then every 60 ms on the Timer's thread; its ticks drive every
  // animation and state change of Intro and GameCanvas.
  mover=new FieldMover(this);
  timer=new Timer();
  timer.schedule(mover, 0, 60);
  // Each tone is set to gain 255 before any is played.
  sound1.setGain(255);
  sound2.setGain(255);
  sound3.setGain(255);
  sound4.setGain(255);
  sound5.setGain(255);
  display.setCurrent(intro);
  }
  
  public void pauseApp() 
  {
  }
  
  /**
   * Stops the tick task; the Exit screen calls this before notifyDestroyed.
   */
  public void destroyApp(boolean unconditional) 
  {
  timer.cancel();
  }
  
  public void soundStateChanged(Sound sound, int event) {}
  
  /**
   * Timer task that advances the visible canvas: screen 10 means a match is in progress, any other
   * value the Intro pages. Because GameCanvas logic lives in paint, each tick is one game frame
   * when that canvas is shown and not paused.
   */
  static class FieldMover extends TimerTask
  {
	private final CricketFever owner;
  	FieldMover(CricketFever owner) { this.owner = owner; }
	public void run()
	{
		if(owner.screen==10)
		{
			owner.gamecanvas.scroll();
		}else {
			owner.intro.scroll();
		}
	}
  }
   
  /**
   * Canvas for everything outside a match. paint draws the page named by screen and, for screens 7
   * and 10, acts on it; scroll, called by FieldMover, turns the fire flag into page changes;
   * keyPressed moves the menu highlight, scrolls the text pages and raises fire.
   */
  public static class Intro extends FullCanvas 
  {
	private final CricketFever owner;

	public Intro(CricketFever owner) { this.owner = owner; }

    public void paint(Graphics g)
    {
		DirectGraphics dg = DirectUtils.getDirectGraphics(g);
		// count is the loading bar's progress, one step per paint.
		owner.count++;
		if(owner.screen==0)
      	{	     
		     // The loading image is created again on each paint of this screen and dropped once
		     // the title follows.
		     try{owner.loading = Image.createImage("/loading.png");}
		     catch(Exception ex){}
              
			g.drawImage(owner.loading, 0, 0,  Graphics.LEFT | Graphics.TOP);
			g.setColor(0,0,0); 
		    // The bar grows 5 pixels per frame; after 17 frames it reaches 85, the width of the
		    // outline, and the title screen follows.
		    g.fillRect(5, 55, owner.count*5, 5);
		    g.setColor(255,180,0); 
		    g.drawRect(5, 55, 85, 5);
				
			if(owner.count>16)
			{
				owner.screen=1;
				owner.count=0;
				owner.titleshown=0;
				// sound1 starts with the title only when sound is on; scroll stops it when the
				// menu opens.
				if(owner.sound==0) {
				try{owner.sound1.play(2);}
				catch(Exception ex){}}
				owner.loading = null;
				try{owner.imgintro = Image.createImage("/intro.png");}
				catch(Exception ex){}
   			}   
			
        } 	
		else if(owner.screen==1)
		{
		 g.drawImage(owner.imgintro, 0,0,Graphics.LEFT|Graphics.TOP);
		 // introcnt runs 1 to 11 and back to 0; the red marker is hidden when it is 5 or 10,
		 // making it blink.
		 owner.introcnt++;
		 if(owner.introcnt%5!=0)
		 {
		 	dg.fillTriangle(7, 63, 2, 58, 12, 58, 0xffff0000);					
			g.setColor(0xff0000);
			g.fillRect(5, 56, 5, 2);
		 }
		 if(owner.introcnt>10)
		 {
		    owner.introcnt=0;
		 }
		// titleshown==5 marks the title as shown, so FIRE from it goes to the menu.
		owner.titleshown=5;
		}
		else if(owner.screen==2)
		{
			// Entering the menu drops the title image and resets the text pages to their top.
			owner.imgintro=null;
			owner.pagescroll=0;
			g.drawImage(owner.imgbg,0,0,Graphics.LEFT|Graphics.TOP);
		
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
			// The first item reads Continue2play while game is 1 (set by each game frame), Play
			// Again after a finished match (gameend 1 with game 0 from Gameover) and Start2play
			// otherwise. Each item turns red when no points at it, and add shifts the whole list.
			if(owner.gameend==1)
			{
				if(owner.game==1)
				{
					if(owner.no==1){g.setColor(0xff0000); g.drawString("Continue2play",24,15+owner.add,Graphics.LEFT|Graphics.TOP);}
					else {g.setColor(0);}
					g.drawString("Continue2play",24,15+owner.add,Graphics.LEFT|Graphics.TOP);
				}
				else 
				{
					if(owner.no==1){g.setColor(0xff0000); g.drawString("Play Again",24,15+owner.add,Graphics.LEFT|Graphics.TOP);}
					else {g.setColor(0xffffff);}
					g.drawString("Play Again",24,15+owner.add,Graphics.LEFT|Graphics.TOP);
				}
			}
			if(owner.gameend!=1)
			{
				if(owner.game==1)
				{
					if(owner.no==1){g.setColor(0xff0000); g.drawString("Continue2play",24,15+owner.add,Graphics.LEFT|Graphics.TOP);}
					else {g.setColor(0);}
					g.drawString("Continue2play",24,15+owner.add,Graphics.LEFT|Graphics.TOP);
				}
				else
				{if(owner.no==1){g.setColor(0xff0000); g.drawString("Start2play",24,15+owner.add,Graphics.LEFT|Graphics.TOP);}
					else {g.setColor(0); g.drawString("Start2play",24,15+owner.add,Graphics.LEFT|Graphics.TOP);}
				}
			}
			if(owner.no==2){g.setColor(0xff0000); g.drawString("Game2play",24,25+owner.add,Graphics.LEFT|Graphics.TOP);}
			else {g.setColor(0); g.drawString("Game2play",24,25+owner.add,Graphics.LEFT|Graphics.TOP);}			
			if(owner.no==3){g.setColor(0xff0000); g.drawString("How2play",24,35+owner.add,Graphics.LEFT|Graphics.TOP);}
			else {g.setColor(0); g.drawString("How2play",24,35+owner.add,Graphics.LEFT|Graphics.TOP);}			
			// The sound item shows the current setting: sound 0 reads on, 1 reads off.
			if(owner.no==4){if(owner.sound==0){g.setColor(0xff0000); g.drawString("Sound(on)",24,45+owner.add,Graphics.LEFT|Graphics.TOP);}
			else{g.setColor(0xff0000); g.drawString("Sound(off)",24,45+owner.add,Graphics.LEFT|Graphics.TOP);}}
			else {g.setColor(0); if(owner.sound==0){g.drawString("Sound(on)",24,45+owner.add,Graphics.LEFT|Graphics.TOP);}
			else {g.drawString("Sound(off)",24,45+owner.add,Graphics.LEFT|Graphics.TOP);}
			}
			if(owner.no==5){g.setColor(0xff0000); g.drawString("Top Score",24,55+owner.add,Graphics.LEFT|Graphics.TOP);}
			else {g.setColor(0); g.drawString("Top Score",24,55+owner.add,Graphics.LEFT|Graphics.TOP);}
			if(owner.no==6){g.setColor(0xff0000); g.drawString("About",24,65+owner.add,Graphics.LEFT|Graphics.TOP);}
			else {g.setColor(0); g.drawString("About",24,65+owner.add,Graphics.LEFT|Graphics.TOP);}
			if(owner.no==7){g.setColor(0xff0000); g.drawString("Exit",24,75+owner.add,Graphics.LEFT|Graphics.TOP);}
			else {g.setColor(0); g.drawString("Exit",24,75+owner.add,Graphics.LEFT|Graphics.TOP);}
	 
		 }
		else if(owner.screen==3)
		{
			g.drawImage(owner.imgbg,0,0,Graphics.LEFT|Graphics.TOP);
	   		g.setColor(0);  
		    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
			g.drawString("Game2play ",owner.w/2,15-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
			g.setColor(0);  
		    g.drawString("Play cricket",owner.w/2,25-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);			
			g.drawString("against world's",owner.w/2,35-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
			g.drawString("greatest teams.",owner.w/2,45-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
			g.drawString("Choose your",owner.w/2,55-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
			g.drawString("team, toss the",owner.w/2,65-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
			g.drawString("coin, choose",owner.w/2,75-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
			g.drawString("the number of",owner.w/2,85-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
			g.drawString("overs & then bat",owner.w/2,95-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
			g.drawString("& ball to victory.",owner.w/2,105-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
            g.drawString("Beat all the",owner.w/2,115-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);	
            g.drawString("teams & become",owner.w/2,125-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
            g.drawString("World Champion.",owner.w/2,135-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
            dg.fillTriangle(91, 15, 88, 22, 94, 22, 0xffff0000);					
			dg.fillTriangle(91, 62, 88, 55, 94, 55, 0xffff0000);
		}
		else if(owner.screen== 4)
{		g.drawImage(owner.imgbg,0,0,Graphics.LEFT|Graphics.TOP);
	    g.setColor(0);  
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
		g.drawString("How2play ",owner.w/2,15-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);		
		g.setColor(0);  
		g.drawString("Batting - 5:",owner.w/2,25-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("Stop the cursor",owner.w/2,35-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("on the mark to",owner.w/2,45-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("score maximum",owner.w/2,55-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("runs. Lesser",owner.w/2,65-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);	
	    g.drawString("runs the further",owner.w/2,75-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);		
	    g.drawString("away you are",owner.w/2,85-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
        g.drawString("from it.",owner.w/2,95-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
        g.drawString("Bowling - 5:",owner.w/2,105-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
        g.drawString("Stop the cursor",owner.w/2,115-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("on the mark to",owner.w/2,125-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("bowl the",owner.w/2,135-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("opponent. Further",owner.w/2,145-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("away you are",owner.w/2,155-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("from the mark,",owner.w/2,165-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("more runs they",owner.w/2,175-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("score.",owner.w/2,185-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("9: See the",owner.w/2,195-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("graph. Press",owner.w/2,205-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("again to",owner.w/2,215-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("return to the",owner.w/2,225-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("game.",owner.w/2,235-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("0: See the",owner.w/2,245-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("comparision in",owner.w/2,255-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("the 2nd inning.",owner.w/2,265-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("Press again to",owner.w/2,275-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("return to the",owner.w/2,285-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("game",owner.w/2,295-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("7: See the",owner.w/2,305-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("scoreboard.",owner.w/2,315-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("Press again",owner.w/2,325-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		g.drawString("to return to",owner.w/2,335-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
        g.drawString("the game.",owner.w/2,345-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
		
        dg.fillTriangle(91, 15, 88, 22, 94, 22, 0xffff0000);					
	    dg.fillTriangle(91, 62, 88, 55, 94, 55, 0xffff0000);
		 }
		else if(owner.screen==5)
		{
			
			g.drawImage(owner.imgbg,0,0,Graphics.LEFT|Graphics.TOP);		
			g.setColor(0);  
		    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
		   	// The best rate is shown as the stored whole part, a dot and the tenths digit, so 9
		   	// and 4 read 9.4; a whole part of 0 reads as no completed match. Each call reopens the
		   	// record store.
		   	if(owner.HighScoreDisplayDB()>0)
		   	{
				g.drawString("The highest run rate",getWidth()/2,getHeight()/2-5,Graphics.TOP|Graphics.HCENTER);
				g.drawString("is "+owner.HighScoreDisplayDB()+"."+owner.DecimalDB(),getWidth()/2,getHeight()/2+5,Graphics.TOP|Graphics.HCENTER);
			}
			else
			{
				g.drawString("Not Yet Completed",owner.w/2,owner.h/2-10,Graphics.TOP|Graphics.HCENTER);
				g.drawString("The Game",owner.w/2,owner.h/2+2,Graphics.TOP|Graphics.HCENTER);
			}		
		}
		else if(owner.screen==6)
		{
			 g.drawImage(owner.imgbg,0,0,Graphics.LEFT|Graphics.TOP);
	   		 g.setColor(0);  
		     g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
		     g.drawString("About ",owner.w/2,15-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
			 g.setColor(0);  
		     g.drawString("Copyright \u00A9",owner.w/2,25-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);			
			 g.drawString("Example Games Ltd.",owner.w/2,35-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
			 g.drawString("For any enquiries,",owner.w/2,45-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
			 g.drawString("send an email",owner.w/2,55-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
			 g.drawString("to support@",owner.w/2,65-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
			 g.drawString("examplegames.example",owner.w/2,75-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
			 g.drawString("Visit us at",owner.w/2,85-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
			 g.drawString("www.examplegames",owner.w/2,95-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
			 g.drawString(".example",owner.w/2,105-owner.pagescroll,Graphics.TOP|Graphics.HCENTER);
			 
            dg.fillTriangle(91, 15, 88, 22, 94, 22, 0xffff0000);					
			dg.fillTriangle(91, 62, 88, 55, 94, 55, 0xffff0000);
		}
		else if(owner.screen==7)
		{
     		// Reached on the paint after scroll sets screen 7 from the Exit item; the timer stops
     		// and the MIDlet ends.
     		owner.destroyApp(false);
     		owner.notifyDestroyed();
    	}
	 
		else if(owner.screen==10)
		{
			// A finished match left its totals, and any pause, in place for Gameover, so they are
			// cleared here before a new one starts. A paused match keeps them and resumes.
			if(owner.gameend==1)
			{
				owner.gameend=0;
				owner.checkPause=false;
			    owner.uts=0;owner.ots=0;
			    owner.uavjr1=0;owner.uavjr2=0;
			    owner.utw=10;owner.otw=10;
			}
			owner.gameframes=0;
			owner.display.setCurrent(owner.gamecanvas);
		}
		 	
	}	
	 
			
	/**
	 * Called each tick while no match is running. fire is consumed here rather than in keyPressed,
	 * and every branch but Exit clears it, so one press acts once. The text pages return to the
	 * menu only while no still names their item, which holds because UP and DOWN change no only on
	 * screen 2. Choosing Start or Continue sets screen 10; the next Intro paint makes the game
	 * canvas current and FieldMover then calls GameCanvas.scroll.
	 */
	public void scroll()
	{
		// A FIRE pressed during loading stays pending, since no branch matches screen 0, and takes
		// effect once the title has set titleshown.
		if(owner.fire==1 && owner.titleshown==5)
		{
			owner.screen=2;
			owner.titleshown=0;
			owner.fire=0;
			try{owner.sound1.stop();}catch(Exception ex){}
		}
		else if(owner.fire==1 && owner.screen==2 && owner.no==1)//Start/ContinueGame
		{
			owner.screen=10;
            owner.fire=0;
		}
		
		else if(owner.fire==1 && owner.screen==2 && owner.no==2)//Game2play
		{
				owner.screen=3;
				owner.fire=0;
        }
		else if(owner.fire==1 && owner.screen==3 && owner.no==2)
		{
			owner.screen=2;
			owner.fire=0;
        }		
		else if(owner.fire==1 && owner.screen==2 && owner.no==3)//How2play
		{
				owner.screen=4;
				owner.fire=0;
        }
		else if(owner.fire==1 && owner.screen==4 && owner.no==3)
		{
			owner.screen=2;
			owner.fire=0;
        }	
		else if(owner.fire==1 && owner.screen==2 && owner.no==4 && owner.sound==0)//Sound(off)
		{
			 owner.sound=1;
			owner.fire=0;
        }
		else if(owner.fire==1 && owner.screen==2 && owner.no==4 && owner.sound==1)//Sound(on)
		{
			 owner.sound=0;
			owner.fire=0;
        }
		else if(owner.fire==1 && owner.screen==2 && owner.no==5)//Top Score
		{
			 owner.screen=5;
			owner.fire=0;
        }
		else if(owner.fire==1 && owner.screen==5 && owner.no==5)//Top Score
		{
			 owner.screen=2;
			owner.fire=0;
        }
		else if(owner.fire==1 && owner.screen==2 && owner.no==6)//About
		{
			owner.screen=6;
			owner.fire=0;
        }
		else if(owner.fire==1 && owner.screen==6 && owner.no==6)//About
		{
			owner.screen=2;
			owner.fire=0;
        }
		else if(owner.fire==1 && owner.screen==2 && owner.no==7)//Exit
        {
			owner.screen=7;
        }
		repaint();
		repaint();
    }
   
	/**
	 * Maps keys through getGameAction; key handling only changes fields, and the next tick's
	 * scroll and paint act on them.
	 */
	public void keyPressed(int keyCode)
	{
		int key=getGameAction(keyCode);
		switch(key)
		{
		case UP:
			// Moving up from item 1 wraps to item 7 with add -20 so the last items are on screen;
			// going up, add rises by 10 on reaching item 2 and again on item 1. Trace: 7 to 3 at
			// -20, 2 at -10, 1 at 0.
			if(owner.screen== 2)
			{			
				if(owner.selectno>1)
				{
				owner.selectno--;
				owner.selecty-=10;
				}
				if(owner.selectno<=1)
				{
					owner.selectno=1;
				}
			owner.no--;
			if(owner.no<1)
			{				
				owner.fire=0;owner.selecty=54;owner.selectno=5;owner.no=7;owner.add=-20;
			} 
			   if((owner.no ==2 && owner.add <= -20) || (owner.no==1 && owner.add <= -10))
			   {
				    owner.add+=10;
			   }
			   
          }
		  // Text pages scroll up 10 pixels per press and stop at 0.
		  if(owner.screen==3||owner.screen==4||owner.screen==6)
		  {
			  owner.pagescroll-=10;
			  if(owner.pagescroll<0) {owner.pagescroll=0;}

			}
			break;

		case DOWN:
			// Items 1 to 4 keep add 0; reaching item 5 shifts the list up 10 and item 6 up 20, and
			// moving past item 7 wraps to item 1 with add 0.
			if(owner.screen== 2)
			{ 
			   if(owner.selectno<=3)
			   {
			   owner.selectno++;
			   owner.selecty+=10;
			   }
			   
			   owner.no++;
			   if(owner.no>7)
			   {
				owner.fire=0;owner.selecty=14;owner.selectno=1;owner.no=1;owner.add=0;
			   }
			   if((owner.no == 5 && owner.add == 0))
			   {
				    owner.add=-10;
			   }
			   if(owner.no == 6 )
			   {
				    owner.add=-20;
			   }
			
			}
		   // Each page has its own lower limit for pagescroll by its length: 80, 290 and 50
		   // pixels.
		   if(owner.screen==3)
			  {
				  	owner.pagescroll+=10;
				  if(owner.pagescroll>80) {owner.pagescroll=80;}

				}//game2play
				
		   if(owner.screen==4)
			  {
				  	owner.pagescroll+=10;
				  if(owner.pagescroll>290) {owner.pagescroll=290;}

				}//how2play
				
		   if(owner.screen==6)
		   { 	  	
				  	owner.pagescroll+=10;
				  if(owner.pagescroll>50) {owner.pagescroll=50;}
         
				}//about
			
	     break;
			
		// FIRE only raises the flag; scroll acts on it at the next tick.
		case FIRE:
			if(owner.fire==0){owner.fire=1;}
			break;
			
	  default:
	  	// Key code -6, the left soft key on Nokia phones, acts as FIRE here.
	  	if (keyCode == -6) 
        {
         if(owner.fire==0)
         {
			owner.fire=1;
         }
     	}
	  	
		}
	}
}
		 
/**
 * The match. paint both draws and advances the stage machine; scroll repaints each tick unless
 * paused and pauses when the canvas is hidden; keyPressed turns keys into stage changes, the ball
 * release and overlay toggles. Stages: 0 and 1 pick teams, 2 overs, 3 and 4 the toss, 9 then 5 the
 * player's innings, 7 then 8 the opponents', and 6 and 11 the breaks after each.
 */
public static class GameCanvas extends FullCanvas
{
	private final CricketFever owner;
	
	public GameCanvas(CricketFever owner)
	{
		this.owner = owner;
		owner.highscorecheck= true;
		owner.highscoretext=false;
		
		owner.mRandom = new Random();
		// nextInt()%2 is -1, 0 or 1; the sign flip and +1 make rantoss 1 or 2, matching toss 1 for
		// HEAD and 2 for TAIL. obb is 0 or 1 and decides the opponents' choice when they win. Both
		// are drawn when the canvas is built, once, in the MIDlet's constructor.
		owner.rantoss=owner.mRandom.nextInt()%2;
		if(owner.rantoss<0){owner.rantoss*=-1;}
		owner.rantoss++;
		owner.obb=owner.mRandom.nextInt()%2;
		if(owner.obb<0){owner.obb*=-1;}
		 
	}
	
	public void paint(Graphics g) 
	{

			// Marks a match in progress, which the menu's first item reads.
			owner.game=1;	
			DirectGraphics dg = DirectUtils.getDirectGraphics(g);			
            // Anchor 20 is TOP|LEFT, 17 is TOP|HCENTER and 24 is TOP|RIGHT in the MIDP Graphics
            // constants used throughout this canvas.
            g.drawImage(owner.imgbg,0,0,20);
			
			g.setColor(0,0,0);		
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));			
			
			// The selector line and dot follow teamy, one of 13, 26, 39 or 52, matching the four
			// flags drawn 13 pixels apart.
			if(owner.stage==0)
			{
			    g.setColor(0);
				g.drawLine(0,owner.teamy+5,owner.w,owner.teamy+5);
				g.fillArc(10,owner.teamy+2,8,8,0,360);
				g.drawString("Select Ur Team & Press 5",owner.w/2,2,17);
				g.drawImage(owner.iteam[0],owner.w/2,13,17);
				g.drawImage(owner.iteam[1],owner.w/2,26,17);
				g.drawImage(owner.iteam[2],owner.w/2,39,17);
				g.drawImage(owner.iteam[3],owner.w/2,52,17);
            }
			else if(owner.stage==1)
			{
			    g.setColor(0);
				g.drawLine(0,owner.teamy+5,owner.w,owner.teamy+5);
				g.fillArc(10,owner.teamy+2,8,8,0,360);
				g.drawImage(owner.iteam[owner.urteam],owner.w/2,0,17);
				g.drawString("VS Select Opponent",owner.w/2,13,17);
				// addoppteam is filled here, in paint, with the three other teams in order, and
				// the stage 1 FIRE handler reads it, so it relies on this stage having been
				// painted first. With urteam 1 it holds 0, 2 and 3, drawn at y 26, 39 and 52.
				owner.oppteamy=26;
				owner.k=0;
				for(int i=0;i<=3;i++)
				{
					if(i!=owner.urteam)
					{
							owner.addoppteam[owner.k]=i;
							g.drawImage(owner.iteam[i],owner.w/2,owner.oppteamy,17);
							owner.oppteamy+=13;
							owner.k++;
					}
				}
            }
			else if(owner.stage==2)
			{
			    g.drawString(owner.country[owner.urteam]+"/"+owner.country[owner.oppteam],owner.w/2,0,17);
				g.drawString("Select Overs",owner.w/2,15,17);
				g.drawString("Press LEFT : 5 Overs",owner.w/2,30,17);
				g.drawString("Press RIGHT : 10 Overs",owner.w/2,45,17);
            }
			else if(owner.stage==3)
			{
			    g.drawString(owner.country[owner.urteam]+"/"+owner.country[owner.oppteam],owner.w/2,0,17);
				g.drawString(owner.overs+" overs match",owner.w/2,15,17);
				g.drawString("TOSS",owner.w/2,28,17);
				g.drawString("Press LEFT : HEAD",owner.w/2,41,17);
				g.drawString("Press RIGHT : TAIL",owner.w/2,54,17);
            }
			else if(owner.stage==4)
			{
				g.drawString(owner.country[owner.urteam]+"/"+owner.country[owner.oppteam],owner.w/2,0,17);
				g.drawString(owner.overs+" overs match",owner.w/2,13,17);
				if(owner.toss==owner.rantoss)
				{
				g.drawString("U won the toss",owner.w/2,25,17);
				g.drawString("Press LEFT : BATTING",owner.w/2,37,17);
				g.drawString("Press RIGHT : FIELDING",owner.w/2,49,17);
				}
				else
				{
				g.drawString(owner.country[owner.oppteam]+" won the toss",owner.w/2,25,17);
                g.drawString("Press 5 to start",owner.w/2,49,17);
				if(owner.obb==0)
				{g.drawString("Decided to bat first",owner.w/2,37,17);}
				else 
				{
					g.drawString("Decided to bowl first",owner.w/2,37,17);
				}
				}
            }
			else if(owner.stage==5)
			{
				// The opponents field in their kit while the player's batsman is animated.
				g.drawImage(owner.keeper[owner.oppteam],27,2,20);
				g.drawImage(owner.keeper[owner.oppteam],11,0,20);
				dg.drawImage(owner.filder1[owner.oppteam],74,17,20,DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(owner.filder1[owner.oppteam],-4,17,20);
				// bcount picks the pose. Idle it cycles 1 to 6 (bat1, then bat2, reset at 6). The
				// ball sets it to 6 at balln 5, so the next frames run 7 to 13 (bat3, bat4) before
				// reset, or to 13 at balln 19, giving 14 to 20 (bat3, bat5). The preset escapes
				// the reset at 6 because bcount is incremented before it is tested.
				owner.bcount++;
				if(owner.bcount<=3){g.drawImage(owner.bat1[owner.urteam],32,5,20);}
				else if(owner.bcount>3 && owner.bcount<=6){g.drawImage(owner.bat2[owner.urteam],32,5,20);
				if(owner.bcount==6){owner.bcount=0;}}
				else if(owner.bcount>6 && owner.bcount<=8){g.drawImage(owner.bat3[owner.urteam],31,2,20);}
				else if(owner.bcount>8 && owner.bcount<=13){g.drawImage(owner.bat4[owner.urteam],30,5,20);}
				else if(owner.bcount>13 && owner.bcount<=15){g.drawImage(owner.bat3[owner.urteam],28,2,20);}
				else if(owner.bcount>15 && owner.bcount<=20){g.drawImage(owner.bat5[owner.urteam],33,4,20);}
				if(owner.bcount==13||owner.bcount==20)
				{
					owner.bcount=0;
				}
				// r2b 1 means a ball is in flight; each frame draws it and its shadow at entry
				// balln and then steps on.
				if(owner.r2b==1)
				{
					g.setColor(0xffffff);
					g.fillArc(owner.ballx[owner.balln],owner.bally[owner.balln],3,3,0,360);
					g.setColor(0);
					g.fillArc(owner.ballsx[owner.balln],owner.ballsy[owner.balln],3,3,0,360);

					owner.balln++;
					if(owner.balln==5){owner.bcount=6;}
					else if(owner.balln==19){owner.bcount=13;}
					else if(owner.balln==14||owner.balln==29)
					{
						// Runs depend on d = arrow1x - ranspot: -2 or -1 is six, -6 to 4 four, -11
						// to 9 three, -17 to 15 two, -25 to 23 one, anything further a wicket.
						// With ranspot 40, an arrow at 39 scores six, 44 four, 30 three and 70 (d
						// 30) is out.
						if((owner.arrow1x-owner.ranspot>-3)&&(owner.arrow1x-owner.ranspot<=-1))//six
						{owner.uts+=6;owner.ls=6;}
						else if((owner.arrow1x-owner.ranspot>=-6)&&(owner.arrow1x-owner.ranspot<=4))//four
						{owner.uts+=4;owner.ls=4;}
						else if((owner.arrow1x-owner.ranspot>=-11)&&(owner.arrow1x-owner.ranspot<=9))//three
						{owner.uts+=3;owner.ls=3;}
						else if((owner.arrow1x-owner.ranspot>=-17)&&(owner.arrow1x-owner.ranspot<=15))//two
						{owner.uts+=2;owner.ls=2;}
						else if((owner.arrow1x-owner.ranspot>=-25)&&(owner.arrow1x-owner.ranspot<=23))//one
						{owner.uts+=1;owner.ls=1;}
						else
						{owner.utw--;owner.ls=0;}
						// gavj sums this over's runs; lbtr or rbtr credits the striker, and both
						// batsmen's totals are copied into the player's team array.
						owner.gavj+=owner.ls;
						if(owner.ls!=0)
						{
							if(owner.lrbtno==0)
							{owner.lbtr+=owner.ls;}
							else{owner.rbtr+=owner.ls;}
							if(owner.urteam==0)
							{
								owner.team1bt[owner.lbt]=owner.lbtr;
								owner.team1bt[owner.rbt]=owner.rbtr;
							}
							else if(owner.urteam==1)
							{
								owner.team2bt[owner.lbt]=owner.lbtr;
								owner.team2bt[owner.rbt]=owner.rbtr;
							}
							else if(owner.urteam==2)
							{
								owner.team3bt[owner.lbt]=owner.lbtr;
								owner.team3bt[owner.rbt]=owner.rbtr;
							}
							else if(owner.urteam==3)
							{
								owner.team4bt[owner.lbt]=owner.lbtr;
								owner.team4bt[owner.rbt]=owner.rbtr;
							}
							// An odd run count swaps the striker.
							if(owner.ls==1||owner.ls==3)
							{
								if(owner.lrbtno==0){owner.lrbtno=1;}
								else { owner.lrbtno=0;}
							}
						
							
						}
						else
						{
							// On a wicket the striker is marked out, the next batting index is
							// sent in while wickets remain, and the striker's slot takes that
							// index with 0 runs. After the tenth wicket batno is 11.
							if(owner.urteam==0)
							{
								if(owner.lrbtno==0){owner.teambs1[owner.lbt]="out";}
								else{owner.teambs1[owner.rbt]="out";}				
							}
							else if(owner.urteam==1)
							{
								if(owner.lrbtno==0){owner.teambs2[owner.lbt]="out";}
								else{owner.teambs2[owner.rbt]="out";}				
							}
							else if(owner.urteam==2)
							{
								if(owner.lrbtno==0){owner.teambs3[owner.lbt]="out";}
								else{owner.teambs3[owner.rbt]="out";}				
							}
							else if(owner.urteam==3)
							{
								if(owner.lrbtno==0){owner.teambs4[owner.lbt]="out";}
								else{owner.teambs4[owner.rbt]="out";}				
							}
							
							owner.batno++;
							if(owner.utw>0)
							{
								if(owner.urteam==0)
								{
									owner.teambs1[owner.batno]="Batting";
								}
								else if(owner.urteam==1)
								{
									owner.teambs2[owner.batno]="Batting";
								}
								else if(owner.urteam==2)
								{
									owner.teambs3[owner.batno]="Batting";
								}
								else if(owner.urteam==3)
								{
									owner.teambs4[owner.batno]="Batting";
								}
							}
							
							if(owner.lrbtno==0)
							{
								owner.lbtr=0;
								owner.lbt=owner.batno;
								}
							else
							{
								owner.rbtr=0;
								owner.rbt=owner.batno;
							}
						}
						// lst 1 starts the result box handled in the block below.
						owner.lst=1;

						
						// New cursor speed for the next ball: nextInt()%3 is -2 to 2; a negative
						// value gives 10, 0 or 1 gives 7 and 2 gives 5 pixels per frame.
						owner.arrowspeed=owner.mRandom.nextInt()%3;	
						if(owner.arrowspeed<0){owner.arrowspeed=10;}
						else if(owner.arrowspeed>=0&&owner.arrowspeed<2){owner.arrowspeed=7;}
						else if(owner.arrowspeed>=2){owner.arrowspeed=5;}
						// bn counts this ball in the over; its result goes in slot bn-1 of
						// bowanlys.
						owner.bn++;
					    if(owner.ls!=0)
						{
							owner.bowanlys[owner.bn-1]=Integer.toString(owner.ls);
							// Projected runs for the over, runs so far scaled to six balls: 5 runs
							// after 2 balls gives 5*6/2 = 15. The index is the current over
							// because balls has not yet been decremented: in a 5-over innings,
							// balls 30 down to 25 all give (30-balls)/6 = 0.
							owner.runsover1[(owner.overs*6-owner.balls)/6]=owner.gavj*6/owner.bn;
						}
						else
						{
							owner.bowanlys[owner.bn-1]="W";
							}
						 owner.balls--;       
						 // After every sixth ball the over ends: the ball count and over runs
						 // restart and the striker swaps ends.
						 if((owner.balls%6)==0){owner.bn=0;owner.gavj=0;if(owner.lrbtno==0){owner.lrbtno=1;}else { owner.lrbtno=0;}}
						// Clearing r2b ends the ball; the arrow stays still until lst returns to
						// 0.
						owner.r2b=0;
					}
				}
				{
				if(owner.lst>=1)
				{
			       	// lst reaches 2 in the same frame the result is set, so each tone plays once,
			       	// on that frame; the box then stays for eight frames until lst passes 8.
			       	owner.lst++;
					
			       	 	    g.setColor(0);
							// A 22 by 13 box in the middle shows the run count or OUT.
							g.fillRect(36,28,22,13);
							g.setColor(0xffff00);
							g.drawRect(36,28,22,13);
							if(owner.ls!=0)
							{
							g.drawString(owner.ls+"",44,30,20);
							// With sound on, sound4 marks a four or six and sound5 a wicket, each
							// after stopping the other tones; ones, twos and threes are silent.
							if((owner.sound==0)&&(owner.lst==2)&&(owner.ls==4||owner.ls==6))
							{owner.sound1.stop();owner.sound2.stop();owner.sound3.stop();owner.sound5.stop();owner.sound4.play(1);}
						    }		
							else
							{
							g.drawString("OUT",38,30,20);
							if(owner.sound==0&&owner.lst==2)
						    {owner.sound1.stop();owner.sound2.stop();owner.sound3.stop();owner.sound4.stop();owner.sound5.play(1);}
							}
						if(owner.lst>8)
						{
							// New target for the next ball: the remainder is -69 to 69, its
							// absolute value 0 to 69, so ranspot lies in 12 to 81, inside the
							// arrow's range of 12 to 83.
							owner.lst=0;owner.ranspot=owner.mRandom.nextInt()%70;
							if(owner.ranspot<=0){owner.ranspot*=-1;}
							owner.ranspot+=12;
							// When chasing in the second innings, the match ends as soon as the
							// total passes the opponents' score, even with balls left: stage 6
							// keeps the run rate and ends it.
							if(owner.innings==2&&owner.uts>owner.ots){owner.stage=6;}
							
							// The innings also ends when the balls run out or the tenth wicket
							// falls.
							if(owner.balls==0||owner.utw==0){owner.stage=6;}
						}
						// Once the result box closes after the last ball of an over, the over's
						// ball list is cleared and the next of the five bowlers takes over.
						if(owner.lst==0&&owner.bn==0)
						{							
							for(int i=0;i<6;i++){owner.bowanlys[i]="";}
							owner.bowler++;
							if(owner.bowler==5){owner.bowler=0;}
						}	
						}
				}
				g.setColor(0);
				g.fillRect(62,-4,34,23);
				g.setColor(0xff0000);
				g.drawRect(62,-4,34,23);
				g.setColor(0xffff00);
				// Runs and wickets fallen, then overs bowled as overs.balls: with 5 overs, 22
				// balls left and bn 2 this reads 1.2.
				g.drawString(owner.uts+"/"+(10-owner.utw),owner.w,0,24);
				g.drawString(((owner.overs*6-owner.balls)/6)+"."+owner.bn,owner.w,10,24);
				// The arrow moves only while no ball is in flight and no result is showing, so its
				// position at FIRE decides the shot.
				if((owner.r2b!=1)&&(owner.stage==5)&&(owner.lst==0))
				{
				owner.arrow1x+=owner.arrowspeed;
				}
				if(owner.arrow1x>=84){owner.arrow1x=12;}
				g.drawImage(owner.bottom[0],5,51,20);
				g.drawImage(owner.scale[0],12,56,20);
				g.drawImage(owner.arrow1,owner.arrow1x,60,20);
				g.setColor(0xffffff);
				g.fillRect(owner.ranspot-2,56,3,3);
				// Ball results of the over, one per 12 pixels: i of 56, 68 and on to 116 maps to
				// slots 0 to 5.
				for(int i=56;i<=116;i+=12)
				{
					g.setColor(0xff0000);
					g.drawString(owner.bowanlys[(i-56)/12],i+1,118,20);
				}
				g.setColor(0xffffff);
				// The striker's name comes from the player's team and the bowler's from the
				// opponents'; lrbtno chooses between lbt and rbt.
				if(owner.urteam==0)
				{
					if(owner.lrbtno==0){g.drawString(owner.team1[owner.lbt],52,41,20);}
					else{g.drawString(owner.team1[owner.rbt],52,41,20);}
				}
				else if(owner.urteam==1)
				{
				if(owner.lrbtno==0){g.drawString(owner.team2[owner.lbt],52,41,20);}
				else{g.drawString(owner.team2[owner.rbt],52,41,20);}
               	}
				else if(owner.urteam==2)
				{
				if(owner.lrbtno==0){g.drawString(owner.team3[owner.lbt],52,41,20);}
				else{g.drawString(owner.team3[owner.rbt],52,41,20);}
               	}
				else if(owner.urteam==3)
				{
				if(owner.lrbtno==0){g.drawString(owner.team4[owner.lbt],52,41,20);}
				else{g.drawString(owner.team4[owner.rbt],52,41,20);}
               	}
			   	if(owner.oppteam==0)
				{
					g.drawString((owner.teamb1[owner.bowler])+"-",1,41,20);
				}
				else if(owner.oppteam==1)
				{
				g.drawString((owner.teamb2[owner.bowler])+"-",1,41,20);
               	}
				else if(owner.oppteam==2)
				{
				g.drawString((owner.teamb3[owner.bowler])+"-",1,41,20);
               	}
				else if(owner.oppteam==3)
				{
				g.drawString((owner.teamb4[owner.bowler])+"-",1,41,20);
               	}
				
				
				// Scoreboard overlay (open 1). Rows i = 13, 22 and on to 103 map to batting index
				// (i-13)/9, which p also tracks. Page fdir 0 draws rows 0 to 5 shifted up by uu,
				// at y 4 to 49; page 1 draws rows 6 to 10 shifted by dd, at y 7 to 43, and adds
				// the totals line.
				if(owner.open==1)
				{
					g.setColor(0);
					g.fillRect(0,0,owner.w,owner.h);
					g.setColor(0xffffff);
					if(owner.urteam==0)
					{
					
						owner.p=0;
				    	for(int i=13;i<=103;i+=9)
				   		{	    		
						    // The status test compares references; it matches because every status
						    // stored is one of the same string literals, which Java interns.
						    if(owner.teambs1[(i-13)/9]=="Batting"){g.setColor(0x6699ff);}
							else {g.setColor(0xffffff);}
                            if((owner.fdir==0)&&(i<=58))
							{
					    	g.drawString(owner.team1[owner.p],2,i-owner.uu,20);
							g.drawString(owner.team1bt[(i-13)/9]+"",70,i-owner.uu,20);
							}
							else if((owner.fdir==1)&&(i>58))
							{
							g.drawString(owner.team1[owner.p],2,i-owner.dd,20);
							g.drawString(owner.team1bt[(i-13)/9]+"",70,i-owner.dd,20);
					    	}
					    	owner.p++;
				    	}
					}
					else if(owner.urteam==1)
					{			
						owner.p=0;
						for(int i=13;i<=103;i+=9)
				   		{
				   		    if(owner.teambs2[(i-13)/9]=="Batting"){g.setColor(0x4eb410);}
							else {g.setColor(0xffffff);}
				   		    if((owner.fdir==0)&&(i<=58))
							{
					    	g.drawString(owner.team2[owner.p],2,i-owner.uu,20);
							g.drawString(owner.team2bt[(i-13)/9]+"",70,i-owner.uu,20);
							}
							else if((owner.fdir==1)&&(i>58))
							{
							g.drawString(owner.team2[owner.p],2,i-owner.dd,20);
							g.drawString(owner.team2bt[(i-13)/9]+"",70,i-owner.dd,20);
					    	}
					    	owner.p++;
				    	}
				    }
					else if(owner.urteam==2)
					{
			    	owner.p=0;
						for(int i=13;i<=103;i+=9)
				   		{
			   			 	if(owner.teambs3[(i-13)/9]=="Batting"){g.setColor(0xffff00);}
							else {g.setColor(0xffffff);}
				   			if((owner.fdir==0)&&(i<=58))
							{
					    	g.drawString(owner.team3[owner.p],2,i-owner.uu,20);
							g.drawString(owner.team3bt[(i-13)/9]+"",70,i-owner.uu,20);
							}
							else if((owner.fdir==1)&&(i>58))
							{
							g.drawString(owner.team3[owner.p],2,i-owner.dd,20);
							g.drawString(owner.team3bt[(i-13)/9]+"",70,i-owner.dd,20);
					    	}
					    	owner.p++;
				    	}
				    }
					else if(owner.urteam==3)
					{
						owner.p=0;
						for(int i=13;i<=103;i+=9)
				   		{
							if(owner.teambs4[(i-13)/9]=="Batting"){g.setColor(0x204bf9);}
							else {g.setColor(0xffffff);}
				   			if((owner.fdir==0)&&(i<=58))
							{
					    	g.drawString(owner.team4[owner.p],2,i-owner.uu,20);
							g.drawString(owner.team4bt[(i-13)/9]+"",70,i-owner.uu,20);
							}
							else if((owner.fdir==1)&&(i>58))
							{
							g.drawString(owner.team4[owner.p],2,i-owner.dd,20);
							g.drawString(owner.team4bt[(i-13)/9]+"",70,i-owner.dd,20);
					    	}
					    	owner.p++;
				    	}					
				    }
					
					// The red triangle points down on page 0 and up on page 1, the direction of
					// the key that flips the page.
					if(owner.fdir==0)
					{
					dg.fillTriangle(92, 62, 89, 55, 95, 55, 0xffff0000);
					}				
					else if(owner.fdir==1)
					{
					dg.fillTriangle(92, 5, 89, 12, 95, 12, 0xffff0000);
					g.drawString("Overs="+((owner.overs*6-owner.balls)/6)+"."+owner.bn+"  Total="+owner.uts+"/"+(10-owner.utw),owner.w/2,owner.h-10,17);
				    }
				}
				else if(owner.open==2)
				{
					// Run-per-over graph (open 2): the axis is at y 55 with grid lines every 6
					// pixels labelled 6, 18 and 30, so a value v draws a bar v pixels tall.
					g.setColor(0);
					g.fillRect(0,0,owner.w,owner.h);
					
				    g.setColor(0xffffff);
					g.drawImage(owner.iteam[owner.urteam],owner.w/2,0,17);
					
					g.setColor(0x666666);
					g.fillRect(15,10,2,54);
					g.drawLine(12,19,owner.w,19);
					g.drawLine(12,25,owner.w,25);
					g.drawLine(12,31,owner.w,31);
					g.drawLine(12,37,owner.w,37);
					g.drawLine(12,43,owner.w,43);
					g.drawLine(12,49,owner.w,49);
					g.fillRect(0,55,owner.w,2);
					g.drawString("30",1,22,20);
					g.drawString("18",1,33,20);
					g.drawString(" 6",2,46,20);
				
					// Guarded because before the first ball the number of balls bowled, the
					// divisor, is 0.
					if((owner.overs*6-owner.balls)!=0)
					{
					g.setColor(0xffffff);
						
					    // avjr keeps the remainder of runs*6 divided by the balls bowled.
					    owner.avjr=owner.uts*6%(owner.overs*6-owner.balls);
						
						// Run rate to one decimal by integer maths: 47 runs off 30 balls gives
						// 282/30 = 9, remainder 12, 12*10/30 = 4, so 9.4.
						g.drawString("Run Rate="+((owner.uts*6)/(owner.overs*6-owner.balls))+"."+((owner.avjr*10/(owner.overs*6-owner.balls))),owner.w/2,13,17);
				 	}
					
					// Ten bars, one per over, at x 15, 23 and on to 87 for runsover index 0 to 9,
					// each labelled with its over number. runsover1 (yellow) is always the
					// player's innings and runsover2 (red) the opponents'; in the second innings
					// both are drawn, the first innings' bars on the left.
					for(int i=15;i<=87;i+=8)
					{
						g.setColor(0x666666);
						g.drawString(((i-15)/8+1)+"",i-2,56,20);		
				    	if(owner.innings==1)
						{
							g.setColor(0xffff00);
							g.fillRect(i,55-owner.runsover1[(i-15)/8],2,owner.runsover1[(i-15)/8]);
						}
						 
						if(owner.innings==2)
						{
							g.setColor(0xffff00);
							g.fillRect(i,55-owner.runsover1[(i-15)/8],2,owner.runsover1[(i-15)/8]);
							g.setColor(0xff0000);
							g.fillRect(i-2,55-owner.runsover2[(i-15)/8],2,owner.runsover2[(i-15)/8]);
						}
					}
					
				}
				else if(owner.open==3)
				{
					// Chase view (open 3, second innings only): the target is one more than the
					// opponents' total, so equal totals read You need 1 Run.
					g.setColor(0);
				    g.fillRect(0,0,owner.w,owner.h);
					g.setColor(0xffffff);
					g.drawString("Your Team Score "+owner.uts+"/"+(10-owner.utw),owner.w/2,10,17);
					g.drawString("Opp. Team Score "+owner.ots+"/"+(10-owner.otw),owner.w/2,20,17);
					if(((owner.ots-owner.uts)==0))
					{
						g.drawString("You need "+(owner.ots-owner.uts+1)+" Run",owner.w/2,30,17);
					}
					else
					{
						g.drawString("You need "+(owner.ots-owner.uts+1)+" Runs",owner.w/2,30,17);
					}
					g.drawString("in "+owner.balls+" balls",owner.w/2,40,17);
					g.drawString("Press 0 to continue",owner.w/2,52,17);
				}
			}
			else if(owner.stage==6)
			{
			
			// This is reached only after at least one ball has been bowled (balls==0, utw==0 or a
			// won chase), so the divisor is at least 1. uavjr2 is the tenths digit, from the
			// remainder of runs*6 by the balls bowled, as in the graph's "Run Rate=" line.
			owner.uavjr1=(owner.uts*6/(owner.overs*6-owner.balls));
			owner.uavjr2=(owner.uts*6%(owner.overs*6-owner.balls)*10/(owner.overs*6-owner.balls));
			
			// In the second innings this ends the match; otherwise FIRE moves on to stage 7 to set
			// up the opponents' innings.
			if(owner.innings==2){owner.gameend=1;owner.End();}
				else
				{    
					g.setColor(0);
					g.drawString("Get ready to bowl",owner.w/2,20,17);
					g.drawString("Press 5 to continue",owner.w/2,35,17);
				}
            }
			else if(owner.stage==11)
			{
			    // Same break after the opponents' innings: it ends the match in the second
			    // innings, or FIRE moves to stage 9 to set up the player's.
			    if(owner.innings==2){owner.gameend=1;owner.End();}
				else
				{					
					g.setColor(0);
					g.drawString("Get ready to bat",owner.w/2,20,17);
					g.drawString("Press 5 to continue",owner.w/2,35,17);
				}
            }
			else if(owner.stage==7)
			{
			 // Sets up the opponents' innings in one frame and moves to stage 8: direction randir
			 // 1 to 3, target ranspot 0 to 13, cursor step akspd 1 to 3, a fresh batting order and
			 // balls = overs*6. innings goes up by one, so it reads 2 when the player batted
			 // first.
			 for(int i=0;i<6;i++)
				{
					owner.bowanlys[i]="";
				}
				owner.randir=owner.mRandom.nextInt()%3;
				if(owner.randir<=0){owner.randir*=-1;}
				owner.randir++;
				owner.ranspot=owner.mRandom.nextInt()%14;
			    if(owner.ranspot<=0){owner.ranspot*=-1;}
				owner.akspd=owner.mRandom.nextInt()%3;
				if(owner.akspd<=0){owner.akspd*=-1;}
				owner.akspd++;
				owner.r2b=0;
				owner.balln=0;
				owner.bcount=0;
				owner.bn=0;
				owner.lst=0;
				owner.lbt=0;
				owner.rbt=1;owner.lrbtno=0;
				owner.batno=1;
				owner.lbtr=0;
				owner.rbtr=0;
				owner.gavj=0;
				owner.avjr=0;
				owner.balls=owner.overs*6;
				owner.innings++;
				owner.stage=8;
            }
			else if(owner.stage==8)	
			{
				// The player's side fields while the opponents' batsman animates with the same
				// bcount scheme as stage 5.
				g.drawImage(owner.keeper[owner.urteam],27,2,20);
				g.drawImage(owner.keeper[owner.urteam],11,0,20);
				dg.drawImage(owner.filder1[owner.urteam],74,17,20,DirectGraphics.FLIP_HORIZONTAL);
				g.drawImage(owner.filder1[owner.urteam],-4,17,20);
				owner.bcount++;
				if(owner.bcount<=3){g.drawImage(owner.bat1[owner.oppteam],32,5,20);}
				else if(owner.bcount>3 && owner.bcount<=6){g.drawImage(owner.bat2[owner.oppteam],32,5,20);
				if(owner.bcount==6){owner.bcount=0;}}
				else if(owner.bcount>6 && owner.bcount<=8){g.drawImage(owner.bat3[owner.oppteam],31,2,20);}
				else if(owner.bcount>8 && owner.bcount<=13){g.drawImage(owner.bat4[owner.oppteam],30,5,20);}
				else if(owner.bcount>13 && owner.bcount<=15){g.drawImage(owner.bat3[owner.oppteam],28,2,20);}
				else if(owner.bcount>15 && owner.bcount<=20){g.drawImage(owner.bat5[owner.oppteam],33,4,20);}
				if(owner.bcount==13||owner.bcount==20)
				{
					owner.bcount=0;
				}
				// The bowling panel and the track image for the current direction.
				g.drawImage(owner.bottom[1],67,0,20);
				
				if(owner.randir==1){g.drawImage(owner.scale[1],71,18,20);}
				else if(owner.randir==2){g.drawImage(owner.scale[2],69,18,20);}
				else if(owner.randir==3){g.drawImage(owner.scale[3],76,20,20);}
				
				// Until FIRE the cursor walks its track by akspd and wraps to 0 past 14; with
				// akspd 3 it visits 0, 3, 6, 9, 12, 0.
				if(owner.r2b!=1)
					{
					   owner.ak+=owner.akspd;
					   if(owner.ak>14){owner.ak=0;}
					}
				else 
					{
						// The ball follows the shared tables, shifted sideways by +2, -2 or +6 for
						// directions 1, 2 and 3.
						if(owner.randir==1)
						{
					
									g.setColor(0xffffff);
									g.fillArc(owner.ballx[owner.balln]+2,owner.bally[owner.balln],3,3,0,360);
									g.setColor(0);
									g.fillArc(owner.ballsx[owner.balln]+2,owner.ballsy[owner.balln],3,3,0,360);
						}						
						else if(owner.randir==2)
						{	

									g.setColor(0xffffff);
									g.fillArc(owner.ballx[owner.balln]-2,owner.bally[owner.balln],3,3,0,360);
									g.setColor(0);
									g.fillArc(owner.ballsx[owner.balln]-2,owner.ballsy[owner.balln],3,3,0,360);
						}							
						else if(owner.randir==3)
						{
									g.setColor(0xffffff);
									g.fillArc(owner.ballx[owner.balln]+6,owner.bally[owner.balln],3,3,0,360);
									g.setColor(0);
									g.fillArc(owner.ballsx[owner.balln]+6,owner.ballsy[owner.balln],3,3,0,360);
						}
						
					
						owner.balln++;
						if(owner.balln==5){owner.bcount=6;}
						else if(owner.balln==19){owner.bcount=13;}
						else if(owner.balln==14||owner.balln==29)
						{
							// d = ranspot - ak, how far the stopped cursor is from the target: 0
							// is a wicket, 1 to 4 either way gives that many runs, and 5 or more a
							// six. With ranspot 7, ak 9 gives d -2 and two runs; ak 12 gives -5
							// and a six.
							if((owner.ranspot-owner.ak)==0)//wicket
							{
							owner.otw--;
							owner.ls=0;
							}
							else if((owner.ranspot-owner.ak)==-1||(owner.ranspot-owner.ak)==+1)//1 run
							{owner.ots+=1;owner.ls=1;}
							else if((owner.ranspot-owner.ak)==-2||(owner.ranspot-owner.ak)==+2)//2 run
							{owner.ots+=2;owner.ls=2;}
							else if((owner.ranspot-owner.ak)==-3||(owner.ranspot-owner.ak)==+3)//3 run
							{owner.ots+=3;owner.ls=3;}
							else if((owner.ranspot-owner.ak)==-4||(owner.ranspot-owner.ak)==+4)//4 run
							{owner.ots+=4;owner.ls=4;}
							else if((owner.ranspot-owner.ak)<=-4||(owner.ranspot-owner.ak)>=+4)//6 run
							{owner.ots+=6;owner.ls=6;}
							// Runs, strike changes and wickets are handled as in stage 5, but into
							// the opponents' team arrays.
							owner.gavj+=owner.ls;
							
							if(owner.ls!=0)
							{
								if(owner.lrbtno==0)
								{owner.lbtr+=owner.ls;}
								else{owner.rbtr+=owner.ls;}
								
								if(owner.oppteam==0)
								{
									owner.team1bt[owner.lbt]=owner.lbtr;
									owner.team1bt[owner.rbt]=owner.rbtr;
								}
								else if(owner.oppteam==1)
								{
									owner.team2bt[owner.lbt]=owner.lbtr;
									owner.team2bt[owner.rbt]=owner.rbtr;
								}
								else if(owner.oppteam==2)
								{
									owner.team3bt[owner.lbt]=owner.lbtr;
									owner.team3bt[owner.rbt]=owner.rbtr;
								}
							   	else if(owner.oppteam==3)
								{
									owner.team4bt[owner.lbt]=owner.lbtr;
									owner.team4bt[owner.rbt]=owner.rbtr;
								}
								
								if(owner.ls==1||owner.ls==3)
								{
									if(owner.lrbtno==0){owner.lrbtno=1;}
									else { owner.lrbtno=0;}
								}
							
								
							}
							else
							{
								if(owner.oppteam==0)
								{
									if(owner.lrbtno==0){owner.teambs1[owner.lbt]="out";}
									else{owner.teambs1[owner.rbt]="out";}				
								}
								else if(owner.oppteam==1)
								{
									if(owner.lrbtno==0){owner.teambs2[owner.lbt]="out";}
									else{owner.teambs2[owner.rbt]="out";}				
								}
								else if(owner.oppteam==2)
								{
									if(owner.lrbtno==0){owner.teambs3[owner.lbt]="out";}
									else{owner.teambs3[owner.rbt]="out";}				
								}
								else if(owner.oppteam==3)
								{
									if(owner.lrbtno==0){owner.teambs4[owner.lbt]="out";}
									else{owner.teambs4[owner.rbt]="out";}				
								}
								
								owner.batno++;
								if(owner.otw>0)
								{
									if(owner.oppteam==0)
									{
										owner.teambs1[owner.batno]="Batting";
									}
									else if(owner.oppteam==1)
									{
										owner.teambs2[owner.batno]="Batting";
									}
									else if(owner.oppteam==2)
									{
										owner.teambs3[owner.batno]="Batting";
									}
								   	else if(owner.oppteam==3)
									{
										owner.teambs4[owner.batno]="Batting";
									}
								}
								
								if(owner.lrbtno==0)
								{
									owner.lbtr=0;
									owner.lbt=owner.batno;
									}
								else
								{
									owner.rbtr=0;
									owner.rbt=owner.batno;
								}
							}
							owner.lst=1;
						
							// After each ball the direction, target and cursor step are drawn
							// again, with the same ranges as in stage 7.
							owner.randir=owner.mRandom.nextInt()%3;
							if(owner.randir<=0){owner.randir*=-1;}
							owner.randir++;
							
							owner.ranspot=owner.mRandom.nextInt()%14;
							if(owner.ranspot<=0){owner.ranspot*=-1;}
						
							owner.akspd=owner.mRandom.nextInt()%3;
							if(owner.akspd<=0){owner.akspd*=-1;}
							owner.akspd++;	
							
							owner.bn++;
							if(owner.ls!=0)
							{
								owner.bowanlys[owner.bn-1]=Integer.toString(owner.ls);
								// Projected over runs for the opponents, computed as in stage 5.
								owner.runsover2[(owner.overs*6-owner.balls)/6]=owner.gavj*6/owner.bn;
								
							}
							else
							{
								owner.bowanlys[owner.bn-1]="W";
							}
							
							
						 owner.balls--;       
						 if((owner.balls%6)==0){owner.bn=0;owner.gavj=0;if(owner.lrbtno==0){owner.lrbtno=1;}else { owner.lrbtno=0;}}
						owner.r2b=0;
						}
				}


				
				if(owner.lst>=1)
				{
					owner.lst++;
					g.setColor(0);
					g.fillRect(36,28,22,13);
					g.setColor(0xffff00);
					g.drawRect(36,28,22,13);				  			  
					if(owner.ls!=0)
					{
						g.drawString(owner.ls+"",44,30,20);
						if((owner.sound==0)&&(owner.lst==2)&&(owner.ls==4||owner.ls==6))
						{owner.sound1.stop();owner.sound2.stop();owner.sound3.stop();owner.sound5.stop();owner.sound4.play(1);}
					}
					else
					{
						g.drawString("OUT",38,30,20);
						if(owner.sound==0&&owner.lst==2)
						{owner.sound1.stop();owner.sound2.stop();owner.sound3.stop();owner.sound4.stop();owner.sound5.play(1);}	
					}
					
					if(owner.lst>8)
					{
						// When the opponents are chasing, the match ends as soon as they pass the
						// player's total, through stage 11.
						owner.lst=0;if(owner.innings==2&&owner.ots>owner.uts){owner.stage=11;}
						if(owner.balls==0||owner.otw==0){owner.stage=11;}
						}
					// As in stage 5, the bowler rotates after an over; here the five bowlers come
					// from the player's team.
					if(owner.lst==0&&owner.bn==0)
					{
					for(int i=0;i<6;i++){owner.bowanlys[i]="";}
					owner.bowler++;
					if(owner.bowler==5){owner.bowler=0;}
					}
				}
				
				g.setColor(0xffff00);
				g.drawString(owner.ots+"/"+(10-owner.otw),owner.w,0,24);
				g.drawString(((owner.overs*6-owner.balls)/6)+"."+owner.bn,owner.w,10,24);
				// The target is a small white block beside track point ranspot, and the arrow is
				// drawn at point ak, rotated to lie along the track.
				if(owner.randir==1){
					g.setColor(0xffffff);
					g.fillRect(owner.a1x[owner.ranspot]+6,owner.a1y[owner.ranspot]+2,4,3);
					dg.drawImage(owner.arrow1,owner.a1x[owner.ak],owner.a1y[owner.ak],20,DirectGraphics.ROTATE_270);
					}
				else if(owner.randir==2){
					g.setColor(0xffffff);
					g.fillRect(owner.a2x[owner.ranspot]-8,owner.a2y[owner.ranspot]+2,4,3);
					dg.drawImage(owner.arrow1,owner.a2x[owner.ak],owner.a2y[owner.ak],20,DirectGraphics.ROTATE_90);
					}
				else if(owner.randir==3){
					g.setColor(0xffffff);
					g.fillRect(owner.a3x[owner.ranspot]-6,owner.a3y[owner.ranspot]+3,4,3);
					dg.drawImage(owner.arrow1,owner.a3x[owner.ak],owner.a3y[owner.ak],20,DirectGraphics.ROTATE_90);
					}
				
				// The striker with his runs so far, from the opponents' side, and the bowler from
				// the player's five.
				g.setColor(0xffffff);
				if(owner.oppteam==0)
				{
					if(owner.lrbtno==0){g.drawString(owner.team1[owner.lbt]+" "+owner.lbtr,2,46,20);}
					else{g.drawString(owner.team1[owner.rbt]+" "+owner.rbtr,2,46,20);}
			    }
				else if(owner.oppteam==1)
				{
				if(owner.lrbtno==0){g.drawString(owner.team2[owner.lbt]+" "+owner.lbtr,2,46,20);}
				else{g.drawString(owner.team2[owner.rbt]+" "+owner.rbtr,2,46,20);}
               	}
				else if(owner.oppteam==2)
				{
				if(owner.lrbtno==0){g.drawString(owner.team3[owner.lbt]+" "+owner.lbtr,2,45,20);}
				else{g.drawString(owner.team3[owner.rbt]+" "+owner.rbtr,2,46,20);}
               	}
				else if(owner.oppteam==3)
				{
				if(owner.lrbtno==0){g.drawString(owner.team4[owner.lbt]+" "+owner.lbtr,2,46,20);}
				else{g.drawString(owner.team4[owner.rbt]+" "+owner.rbtr,2,46,20);}
               	}
							
			   	if(owner.urteam==0)
				{
					g.drawString(owner.teamb1[owner.bowler],2,56,20);
				}
				else if(owner.urteam==1)
				{
				g.drawString(owner.teamb2[owner.bowler],2,56,20);
               	}
				else if(owner.urteam==2)
				{
				g.drawString(owner.teamb3[owner.bowler],2,56,20);
               	}
				else if(owner.urteam==3)
				{
				g.drawString(owner.teamb4[owner.bowler],2,56,20);
               	}
			
				// Scoreboard overlay as in stage 5, listing the opponents' batting card.
				if(owner.open==1)
				{
					g.setColor(0);
					g.fillRect(0,0,owner.w,owner.h);
					g.setColor(0xffffff);
					if(owner.oppteam==0)
					{
					
						owner.p=0;
				    	for(int i=13;i<=103;i+=9)
				   		{	    		
						    if(owner.teambs1[(i-13)/9]=="Batting"){g.setColor(0x6699ff);}
							else {g.setColor(0xffffff);}
                            if((owner.fdir==0)&&(i<=58))
							{
					    	g.drawString(owner.team1[owner.p],2,i-owner.uu,20);
							g.drawString(owner.team1bt[(i-13)/9]+"",70,i-owner.uu,20);
							}
							else if((owner.fdir==1)&&(i>58))
							{
							g.drawString(owner.team1[owner.p],2,i-owner.dd,20);
							g.drawString(owner.team1bt[(i-13)/9]+"",70,i-owner.dd,20);
					    	}
					    	owner.p++;
				    	}
					}
					else if(owner.oppteam==1)
					{			
						owner.p=0;
				    		for(int i=13;i<=103;i+=9)
				   		{
				   		    if(owner.teambs2[(i-13)/9]=="Batting"){g.setColor(0x4eb410);}
							else {g.setColor(0xffffff);}
				   		    if((owner.fdir==0)&&(i<=58))
							{
					    	g.drawString(owner.team2[owner.p],2,i-owner.uu,20);
							g.drawString(owner.team2bt[(i-13)/9]+"",70,i-owner.uu,20);
							}
							else if((owner.fdir==1)&&(i>58))
							{
							g.drawString(owner.team2[owner.p],2,i-owner.dd,20);
							g.drawString(owner.team2bt[(i-13)/9]+"",70,i-owner.dd,20);
					    	}
					    	owner.p++;
				    	}
				    }
					else if(owner.oppteam==2)
					{
							owner.p=0;
							for(int i=13;i<=103;i+=9)
					   		{
				   			 	if(owner.teambs3[(i-13)/9]=="Batting"){g.setColor(0xffff00);}
								else {g.setColor(0xffffff);}
				   				if((owner.fdir==0)&&(i<=58))
								{
						    	g.drawString(owner.team3[owner.p],2,i-owner.uu,20);
								g.drawString(owner.team3bt[(i-13)/9]+"",70,i-owner.uu,20);
								}
								else if((owner.fdir==1)&&(i>58))
								{
								g.drawString(owner.team3[owner.p],2,i-owner.dd,20);
								g.drawString(owner.team3bt[(i-13)/9]+"",70,i-owner.dd,20);
						    	}
						    	owner.p++;
					    	}
				    }
					else if(owner.oppteam==3)
					{
							owner.p=0;
							for(int i=13;i<=103;i+=9)
					   		{
								if(owner.teambs4[(i-13)/9]=="Batting"){g.setColor(0x204bf9);}
								else {g.setColor(0xffffff);}
					   			if((owner.fdir==0)&&(i<=58))
								{
						    	g.drawString(owner.team4[owner.p],2,i-owner.uu,20);
								g.drawString(owner.team4bt[(i-13)/9]+"",70,i-owner.uu,20);
								}
								else if((owner.fdir==1)&&(i>58))
								{
								g.drawString(owner.team4[owner.p],2,i-owner.dd,20);
								g.drawString(owner.team4bt[(i-13)/9]+"",70,i-owner.dd,20);
						    	}
						    	owner.p++;
					    	}					
				    }
					
					if(owner.fdir==0)
					{
					dg.fillTriangle(92, 62, 89, 55, 95, 55, 0xffff0000);
					}				
					else if(owner.fdir==1)
					{
					dg.fillTriangle(92, 5, 89, 12, 95, 12, 0xffff0000);
					g.drawString("Overs="+((owner.overs*6-owner.balls)/6)+"."+owner.bn+"  Total="+owner.ots+"/"+(10-owner.otw),owner.w/2,owner.h-10,17);
				    }
				}
					else if(owner.open==2)
					{
						g.setColor(0);
						g.fillRect(0,0,owner.w,owner.h);
					
					    g.setColor(0xffffff);
						g.drawImage(owner.iteam[owner.oppteam],owner.w/2,0,17);
					
						g.setColor(0x666666);
						g.fillRect(15,10,2,54);
						g.drawLine(12,19,owner.w,19);
						g.drawLine(12,25,owner.w,25);
						g.drawLine(12,31,owner.w,31);
						g.drawLine(12,37,owner.w,37);
						g.drawLine(12,43,owner.w,43);
						g.drawLine(12,49,owner.w,49);
						g.fillRect(0,55,owner.w,2);
						g.drawString("30",1,22,20);
						g.drawString("18",1,33,20);
						g.drawString(" 6",2,46,20);
					 	
						if((owner.overs*6-owner.balls)!=0)
						{
							g.setColor(0xffffff);
							
							owner.avjr=owner.ots*6%(owner.overs*6-owner.balls);
							g.drawString("Run Rate="+((owner.ots*6)/(owner.overs*6-owner.balls))+"."+(owner.avjr*10/(owner.overs*6-owner.balls)),owner.w/2,13,17);
					 	}
					
						// The rate above uses ots with the same integer arithmetic as stage 5. In
						// the second innings the player's yellow bars are drawn left of the red
						// ones, the first innings' bars again on the left; in the first only the
						// opponents' red bars appear.
						for(int i=15;i<=87;i+=8)
						{
							g.setColor(0x666666);
							g.drawString(((i-15)/8+1)+"",i-2,56,20);
							if(owner.innings==2)
							{
								g.setColor(0xffff00);
								g.fillRect(i-2,55-owner.runsover1[(i-15)/8],2,owner.runsover1[(i-15)/8]);
								g.setColor(0xff0000);
								g.fillRect(i,55-owner.runsover2[(i-15)/8],2,owner.runsover2[(i-15)/8]);
							}
							if(owner.innings==1)
							{
								g.setColor(0xff0000);
								g.fillRect(i,55-owner.runsover2[(i-15)/8],2,owner.runsover2[(i-15)/8]);
							}
						}
					}
					else if(owner.open==3)
					{
						// Here the chase belongs to the opponents: they need the player's total
						// minus theirs plus one.
						g.setColor(0);
				    		g.fillRect(0,0,owner.w,owner.h);
						g.setColor(0xffffff);
						g.drawString("Your Team Score "+owner.uts+"/"+(10-owner.utw),owner.w/2,10,17);
						g.drawString("Opp. Team Score "+owner.ots+"/"+(10-owner.otw),owner.w/2,20,17);
						if(((owner.uts-owner.ots)==0))
						{
							g.drawString("They need "+(owner.uts-owner.ots+1)+" Run",owner.w/2,30,17);
						}
						else
						{
							g.drawString("They need "+(owner.uts-owner.ots+1)+" Runs",owner.w/2,30,17);
						}
						g.drawString("in "+owner.balls+" balls",owner.w/2,40,17);
						g.drawString("Press 0 to continue",owner.w/2,52,17);
					}
				}
				else if(owner.stage==9)
				{
					// Sets up the player's innings and moves to stage 5: cursor speed 10 when
					// nextInt()%2 is 0 or below, else 7, target ranspot in 12 to 81, a fresh
					// batting order, balls = overs*6 and innings up by one.
					for(int i=0;i<6;i++)
					{
						owner.bowanlys[i]="";
					}
					owner.r2b=0;
					owner.bn=0;
					owner.lbt=0;owner.rbt=1;owner.lrbtno=0;
					owner.batno=1;
					owner.lbtr=0;owner.rbtr=0;
					owner.gavj=0;
					owner.avjr=0;
					owner.balls=owner.overs*6;
					owner.arrowspeed=owner.mRandom.nextInt()%2;
					if(owner.arrowspeed<=0){owner.arrowspeed=10;}else{owner.arrowspeed=7;}
					owner.ranspot=owner.mRandom.nextInt()%70;
					if(owner.ranspot<=0){owner.ranspot*=-1;}
					owner.ranspot+=12;
					owner.innings++;
					owner.stage=5;
            }
			else if(owner.stage==10)
			{
				{
					g.setColor(0);
				    if(owner.uts>owner.ots)
				   	{
						g.drawString("YOU WON!!",owner.w/2,25,17);
					}
					else if(owner.uts<owner.ots)
					{
						g.drawString("YOU LOST!!",owner.w/2,25,17);
					}
					else
					{
						g.drawString("Match ends in a DRAW",owner.w/2,25,17);
					}
				}
            }			
		// The paused label is drawn last, over any stage.
		if(owner.checkPause)
		{
			g.setColor(0xffffff);
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
			g.drawString("Game Paused", owner.w/2, owner.h/2, Graphics.TOP|Graphics.HCENTER); 			
		}	
		// gameframes counts painted frames up to 2. scroll() auto-pauses only after the game canvas has
		// actually been drawn, which avoids pausing while it is still being made current.
		owner.gameframes++;
		if(owner.gameframes>=2)
		{owner.gameframes=2;}
	}

	/**
	 * Called each tick while screen is 10. If the canvas is not shown once it has painted twice,
	 * the match pauses; otherwise it repaints unless paused. Since the match advances only in
	 * paint, a pause holds it until key -7 clears checkPause or a new match after a finished one
	 * starts from the menu.
	 */
	public void scroll()
	{		
		if(!isShown() && owner.gameframes==2)
		{
			owner.checkPause=true;
		}
		else
		{		
		if(!owner.checkPause){repaint();}
		}
	}

 	public void keyPressed(int keyCode)
	{
		int key=getGameAction(keyCode);
		switch(key)
		{
			case UP:

			// UP and DOWN move the team selector 13 pixels and wrap: 13 to 52 on stage 0, 26 to 52
			// on stage 1, where the player's flag sits above the list.
			if(owner.stage==0)
			{
		    owner.teamy-=13;
			if(owner.teamy<13){owner.teamy=52;}
			}
			
			else if(owner.stage==1)
			{owner.teamy-=13; if(owner.teamy<26){owner.teamy=52;}}
			// With an overlay open, UP returns the scoreboard to page 0 and DOWN shows page 1.
			if(owner.open!=0){if(owner.fdir==1)owner.fdir=0;}	

				break;
		
			case DOWN:
			
			if(owner.stage==0)
			{
		    owner.teamy+=13;
			if(owner.teamy>52){owner.teamy=13;}
			}
			
			else if(owner.stage==1)
			{owner.teamy+=13; if(owner.teamy>52){owner.teamy=26;}}
			if(owner.open!=0){if(owner.fdir==0)owner.fdir=1;}
			
			break;
			
			case RIGHT:
			
			// RIGHT picks 10 overs (60 balls) on stage 2, TAIL (toss 2) on stage 3, and fielding
			// first, stage 7 where the opponents bat, after a won toss.
			if(owner.stage==2)
			{owner.stage=3;owner.overs=10;owner.balls=60;}
			else if(owner.stage==3)
			{owner.toss=2;owner.stage=4;}
			else if(owner.stage==4)
			{
				if(owner.toss==owner.rantoss)
				{	
					owner.stage=7;
				}
			}
			
			break;
			
			case LEFT:
			
			// LEFT picks 5 overs (30 balls) on stage 2, HEAD (toss 1) on stage 3, and batting
			// first, stage 9, after a won toss.
			if(owner.stage==2)
			{owner.stage=3;owner.overs=5;owner.balls=30;}
			
			else if(owner.stage==3)
			{owner.toss=1;owner.stage=4;}
			else if(owner.stage==4)
			{
				if(owner.toss==owner.rantoss)
				{	
					owner.stage=9;
				}
			}
			
			
			break;
			
			case FIRE:
			if(owner.stage==0)
			{
		    	// teamy 13, 26, 39 or 52 gives team 0 to 3; the selector then starts at the first
		    	// opponent's row, 26.
		    	if(owner.teamy==13)
				{
					owner.urteam=0;
				}
				else if(owner.teamy==26)
				{
					owner.urteam=1;
				}
				else if(owner.teamy==39)
				{
					owner.urteam=2;
				}
				else if(owner.teamy==52)
				{
					owner.urteam=3;
				}
				owner.teamy=26;
				owner.stage=1;
					
			}
			else if(owner.stage==1)
			{
		    	// Row 26, 39 or 52 picks addoppteam entry 0, 1 or 2, filled by the last stage 1
		    	// paint.
		    	if(owner.teamy==26)
				owner.oppteam=owner.addoppteam[0];
				else if(owner.teamy==39)
				owner.oppteam=owner.addoppteam[1];
				else if(owner.teamy==52)
				owner.oppteam=owner.addoppteam[2];
				owner.stage=2;
			}
				
			
			
			else if(owner.stage==4&&owner.toss!=owner.rantoss)
			{											
				// After a lost toss FIRE follows obb: 0 means the opponents bat first (stage 7), 1
				// that they bowl first (stage 9).
				if(owner.obb==0)
				{
					owner.stage=7;
				}
				else if(owner.obb==1)
				{
					owner.stage=9;
				}
			}
			
			else if(owner.stage==5)
			{
				// FIRE bowls when no ball is in flight and no overlay is open, otherwise it closes
				// the overlay. balln starts at 0 when nextInt()%5 is 0 or more and at 14
				// otherwise, choosing between the two stored paths. With sound on, the four-or-six
				// and wicket tones are stopped.
				if(owner.r2b==0&&owner.open==0)
				{
					owner.r2b=1;
					owner.balln=owner.mRandom.nextInt()%5;
					if(owner.balln>=0){owner.balln=0;}
					else{owner.balln=14;}
					if(owner.sound==0)
					{owner.sound4.stop();owner.sound5.stop();}
				}
				else if(owner.open!=0){owner.open=0;}
			}
			
			else if(owner.stage==8)
			{
				if(owner.r2b==0&&owner.open==0)
				{
					owner.r2b=1;
					// The path depends on the direction: 2 and 3 use entries from 0, direction 1
					// those from 14.
					if(owner.randir==2||owner.randir==3)
					{owner.balln=0;}
					else if(owner.randir==1)
					{owner.balln=14;}
					if(owner.sound==0)
					{owner.sound4.stop();owner.sound5.stop();}
				}
				else if(owner.open!=0){owner.open=0;}
			}
			
			// After the second innings, stages 6 and 11 end the match at their next frame.
			else if(owner.stage==6&&owner.innings!=2)
			{
				owner.stage=7;
			}
			else if(owner.stage==11&&owner.innings!=2)
			{
				owner.stage=9;
			}
			
			break;
			
			default:
	  		if (keyCode == -6) 
        	{
         	   // The left soft key (-6) returns to the menu. gameframes is cleared so that the next
         	   // entry into the game does not pause at once.
         	   owner.screen=2;
         	   owner.gameframes=0;
		   	   owner.display.setCurrent(owner.intro);
      		}
			else if(keyCode==KEY_NUM7){
		   	// Opening the scoreboard, or switching to it from the graph, always starts on its
		   	// first page.
		   	owner.fdir=0;
		   	//scoreboard
		   	if(owner.open==1){owner.open=0;}
		   	else if(owner.open==0){owner.open=1;}
		   	else if(owner.open==2){owner.open=1;}
		} 
		else if(keyCode==KEY_NUM9){
		   	//runs per over graph
		   	if(owner.open==2){owner.open=0;}
		   	else if(owner.open==0){owner.open=2;}
		   	else if(owner.open==1){owner.open=2;}
		   	
		}
		else if(keyCode==KEY_NUM0)
		{
			//score comparison in the second innings
			
		   	if((owner.innings==2)&&(owner.open!=3))
			{owner.open=3;}
		   	else if((owner.innings==2)&&(owner.open==3))
			{owner.open=0;}
		   	
		}
      	
		// Key code -7 toggles the pause at any stage; once scroll has paused a hidden match, this
		// key is the way to clear it within that match.
		if (keyCode == -7){owner.checkPause = !owner.checkPause;}
		}
	}
}

/**
 * Result screen. Built by End, it marks no match in progress and resets the match through
 * PlayAgain while keeping the totals and run rate it shows and saves.
 */
public static class Gameover extends FullCanvas
{	
	private final CricketFever owner;
	public Gameover(CricketFever owner) 
	{
		this.owner = owner;
		owner.game=0;
		owner.PlayAgain();
	}
	
	public void paint(Graphics g) 
    {
		if(owner.highscorecheck)
		{
		   // The saved best is compared as whole*100+tenths: stored 5.3 gives 503 and a new 5.8
		   // gives 508, so both writes run. HighScore(5) then finds an equal whole part and
		   // returns false without writing, while Decimal(8) replaces the tenths, giving 5.8.
		   if((owner.HighScoreDisplayDB()*100+owner.DecimalDB())<(owner.uavjr1*100+owner.uavjr2))
		   	{
		   		owner.highscoretext = owner.HighScore(owner.uavjr1);
			    	owner.avgcheck = owner.Decimal(owner.uavjr2);
		   	}
		   	// Cleared so later paints of this screen do not repeat the comparison; PlayAgain sets
		   	// it again for the next match.
		   	owner.highscorecheck = false;    	
		}
		DirectGraphics dg = DirectUtils.getDirectGraphics(g);
		g.setColor(0); 
        g.fillRect(0, 0, owner.w, owner.h);
        // These are set on every paint and are read nowhere.
        owner.ufow=7;owner.ofow=8;
			g.drawImage(owner.imggameover, 0, 0,20);
			dg.drawImage(owner.imggameover, 48, 0, 20, DirectGraphics.FLIP_HORIZONTAL);
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
			g.setColor(0); 
			// A win shows uwon with sound2, a loss ulost with sound3 and equal totals tie with
			// sound2; with sound on, the other tones are stopped first.
			if(owner.uts>owner.ots)
			{
				g.drawImage(owner.uwon,owner.w/2,20,17);
		 		if(owner.sound==0) {owner.sound1.stop();owner.sound3.stop();owner.sound4.stop();owner.sound5.stop();owner.sound2.play(1);}  
            }
            else if(owner.uts<owner.ots)
            {
				g.drawImage(owner.ulost,owner.w/2,20,17);
				if(owner.sound==0) {owner.sound1.stop();owner.sound2.stop();owner.sound4.stop();owner.sound5.stop();owner.sound3.play(1);}
	 		}
            else
            {
				g.drawImage(owner.tie,owner.w/2,20,17);
				if(owner.sound==0) {owner.sound1.stop();owner.sound3.stop();owner.sound4.stop();owner.sound5.stop();owner.sound2.play(1);}
	 		}
		    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
			g.setColor(0xffffff);
			g.drawString("You Scored "+owner.uts+" Runs",owner.w/2,owner.h-20,17);
	 		g.drawString("They Scored "+owner.ots+" Runs",owner.w/2,owner.h-10,17);
	}
	
	/**
	 * FIRE or key -6 returns to the menu page; gameframes is cleared as in the game canvas so the
	 * next match does not pause before it has painted twice.
	 */
	public void keyPressed(int keyCode)
	{
	int key=getGameAction(keyCode);
		switch(key)
		{
		case FIRE:
		owner.screen=2;
		owner.gameframes=0;
		owner.display.setCurrent(owner.intro);
		break;
		
		default:
	  		if (keyCode == -6) 
        	{
            	owner.screen=2;
            	owner.gameframes=0;
	            owner.display.setCurrent(owner.intro); 
        	}
		}
	}
}

}
