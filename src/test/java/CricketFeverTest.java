/*
 * Runs the CricketFever MIDlet headless and checks its menu, help pages, match setup, batting,
 * bowling, overlays, pause and stored top score through the text each canvas paints. Each test
 * launches the MIDlet afresh and waits for the game's timer to show the title. It then feeds key
 * codes straight into keyPressed. In a match the pause flag holds the timer, so ball outcomes are
 * fixed by writing the mark and cursor fields before a frame, and each show call paints one frame.
 */
import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Drives the CricketFever MIDlet in MicroEmulator's headless host: key codes into keyPressed, the
 * menu's frames from the game's own timer, and in a match the frames painted by the test itself
 * while the game's pause holds the timer back.
 */
public class CricketFeverTest
{
	/**
	 * Raw key codes passed unchanged to keyPressed; the soft keys arrive as -6 and -7 and appear
	 * as literals in the tests.
	 */
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;
	CricketFever m;

	/** Paints into a 96x65 image and keeps the text drawn, each string followed by '|', in red with '*' before it. */
	static class Screen extends J2SEDisplayGraphics
	{
		StringBuilder text = new StringBuilder();

		Screen(J2SEMutableImage image)
		{
			super((Graphics2D) image.getImage().getGraphics(), image);
		}

		public void drawString(String s, int x, int y, int anchor)
		{
			text.append(getColor() == 0xff0000 ? "*" : "").append(s).append('|');
		}
	}

	@Before
	public void start()
	{
		// The memory record store starts empty at each launch: matchEndsForWinLossAndTie
		// relaunches after a stored win and then expects no top score.
		Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "CricketFever"});
		m = (CricketFever) MIDletBridge.getCurrentMIDlet();
	}

	void until(BooleanSupplier condition) throws InterruptedException
	{
		// Polls for about three seconds, 300 rounds of 10 ms, then fails if the condition still
		// does not hold.
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++)
		{
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}

	String show(Canvas c)
	{
		Screen g = new Screen(new J2SEMutableImage(96, 65));
		// Any canvas other than intro or gamecanvas is painted as the game over screen.
		if (c == m.intro) m.intro.paint(g);
		else if (c == m.gamecanvas) m.gamecanvas.paint(g);
		else m.gameover.paint(g);
		return g.text.toString();
	}

	void key(int code)
	{
		m.gamecanvas.keyPressed(code);
	}

	void menu(int... codes)
	{
		for (int code : codes) m.intro.keyPressed(code);
	}

	/** FIRE in the menu, which the game's timer takes up at its next tick. */
	void select() throws InterruptedException
	{
		menu(FIRE);
		// fire returning to 0 shows the timer has taken the press; the extra 100 ms lets that tick
		// finish before the test reads state.
		until(() -> m.fire == 0);
		Thread.sleep(100);
	}

	void toMenu() throws InterruptedException
	{
		until(() -> m.titleshown == 5);
		select();
	}

	/** Enters the match from the menu, and holds the game's timer with the pause so that each frame is the test's. */
	void match() throws InterruptedException
	{
		select();
		until(() -> m.display.getCurrent() == m.gamecanvas);
		// With checkPause set the game's own frames stop, and the sleep lets a tick already under
		// way end before the test paints.
		m.checkPause = true;
		Thread.sleep(100);
	}

	/** Ind against Pak, 5 overs, the toss won with head; then LEFT bats first, RIGHT bowls first. */
	void play(int choice) throws InterruptedException
	{
		match();
		key(FIRE);
		show(m.gamecanvas);
		key(FIRE);
		key(LEFT);
		// Fixes the toss before the key that reveals it, so the assertion can expect the user to
		// win.
		m.rantoss = 1;
		key(LEFT);
		assertTrue(show(m.gamecanvas).contains("U won the toss|"));
		key(choice);
		show(m.gamecanvas);
	}

	/** Plays n balls, each with the cursor that far from the mark, to the end of its result box. */
	String balls(int n, int gap)
	{
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < n; i++)
		{
			key(FIRE);
			ball(gap);
			// The do-while paints at least one frame, and keeps painting while r2b is 1 or lst is
			// positive, so the next FIRE starts a fresh delivery.
			do s.append(show(m.gamecanvas)); while (m.r2b == 1 || m.lst > 0);
		}
		return s.toString();
	}

	void ball(int gap)
	{
		// Stage 5 is the user batting, as play(LEFT) leads to. There the arrow sits gap pixels
		// right of the mark at 50, so gap 5 gives arrow1x 55. When bowling, ak sits gap below the
		// mark at 7, so gap 5 gives ak 2 and gap -7 gives 14.
		if (m.stage == 5)
		{
			m.ranspot = 50;
			m.arrow1x = 50 + gap;
		}
		else
		{
			m.ranspot = 7;
			m.ak = 7 - gap;
		}
	}

	/** Paints the frame that ends the match, and the game over screen once the host has painted it. */
	String gameOver() throws InterruptedException
	{
		show(m.gamecanvas);
		until(() -> m.display.getCurrent() == m.gameover && !m.highscorecheck);
		return show(m.gameover);
	}

	String topScore() throws InterruptedException
	{
		// Four DOWNs from the first entry reach Top Score, the fifth. The four UPs put the cursor
		// back on the first entry, so later select calls start a match.
		menu(DOWN, DOWN, DOWN, DOWN);
		select();
		String s = show(m.intro);
		select();
		menu(UP, UP, UP, UP);
		return s;
	}

	@Test
	public void startShowsLoadingBarTitleAndMenu() throws Exception
	{
		assertEquals(0, m.screen);
		Screen g = new Screen(new J2SEMutableImage(96, 65));
		m.intro.paint(g);
		int[] pixel = new int[1];
		// Reads one pixel of the loading screen painted while screen is 0; opaque black is
		// expected at (6, 57).
		g.getImage().getRGB(pixel, 0, 1, 6, 57, 1, 1);
		assertEquals(0xff000000, pixel[0]);
		until(() -> m.screen == 1 && m.titleshown == 5);
		select();
		assertEquals(2, m.screen);
		assertTrue(show(m.intro).startsWith("*Start2play|Game2play|"));
	}

	@Test
	public void menuMovesOverSevenEntriesAndWraps() throws Exception
	{
		toMenu();
		String[] entries = {"Start2play", "Game2play", "How2play", "Sound(on)", "Top Score", "About", "Exit"};
		int[] shift = {0, 0, 0, 0, -10, -20, -20};
		for (int i = 1; i <= 7; i++)
		{
			menu(DOWN);
			assertEquals(entries[i % 7], entries[m.no - 1]);
			assertEquals(shift[i % 7], m.add);
			assertTrue(show(m.intro).contains("*" + entries[i % 7] + "|"));
		}
		// UP from entry 1 wraps to Exit at -20, five more UPs reach entry 2 at -10, and one more
		// reaches entry 1 at 0.
		menu(UP);
		assertEquals(7, m.no);
		assertEquals(-20, m.add);
		menu(UP, UP, UP, UP, UP);
		assertEquals(-10, m.add);
		menu(UP);
		assertEquals(1, m.no);
		assertEquals(0, m.add);
	}

	@Test
	public void helpPagesScrollToTheirLimitAndReturn() throws Exception
	{
		toMenu();
		// Each row gives the menu entry, the screen it opens and the largest pagescroll. Forty
		// DOWNs overrun every limit, and one UP shows that each step is 10.
		int[][] pages = {{2, 3, 80}, {3, 4, 290}, {6, 6, 50}};
		String[] titles = {"Game2play |", "How2play |", "About |"};
		for (int p = 0; p < 3; p++)
		{
			while (m.no != pages[p][0]) menu(DOWN);
			select();
			assertEquals(pages[p][1], m.screen);
			assertTrue(show(m.intro).startsWith(titles[p]));
			for (int i = 0; i < 40; i++) menu(DOWN);
			assertEquals(pages[p][2], m.pagescroll);
			menu(UP);
			assertEquals(pages[p][2] - 10, m.pagescroll);
			for (int i = 0; i < 40; i++) menu(UP);
			assertEquals(0, m.pagescroll);
			// The About page is left with the -6 soft key, the other pages with FIRE.
			m.intro.keyPressed(p == 2 ? -6 : FIRE);
			until(() -> m.screen == 2);
		}
	}

	@Test
	public void soundSwitchTurnsOffAndOn() throws Exception
	{
		toMenu();
		menu(DOWN, DOWN, DOWN);
		select();
		assertTrue(show(m.intro).contains("*Sound(off)|"));
		select();
		assertTrue(show(m.intro).contains("*Sound(on)|"));
	}

	@Test
	public void exitDestroysTheMidlet() throws Exception
	{
		toMenu();
		menu(UP, FIRE);
		until(() -> MIDletBridge.getCurrentMIDlet() != m);
	}

	@Test
	public void topScoreKeepsTheHighestRunRate() throws Exception
	{
		toMenu();
		assertEquals("Not Yet Completed|The Game|", topScore());
		// Each row gives total runs, then the whole and tenths of the run rate over 5 overs. 47
		// runs give 9.4. 46 give 9.2, which leaves 9.4 stored, and 48 give 9.6.
		int[][] matches = {{47, 9, 4}, {46, 9, 4}, {48, 9, 6}};
		for (int[] match : matches)
		{
			int r = match[0];
			play(LEFT);
			// Balls at gap 10 score 2 and balls at gap 20 score 1, so r-30 twos and 60-r singles
			// fill the 30 balls and total r. For 47 that is 17 twos and 13 singles.
			balls(r - 30, 10);
			balls(60 - r, 20);
			assertEquals(r, m.uts);
			show(m.gamecanvas);
			key(FIRE);
			show(m.gamecanvas);
			// Ten balls at gap 0 take ten wickets, so the opponents are all out for 0.
			balls(10, 0);
			gameOver();
			m.gameover.keyPressed(FIRE);
			until(() -> m.screen == 2);
			assertEquals(match[1], m.HighScoreDisplayDB());
			assertEquals(match[2], m.DecimalDB());
			assertEquals("The highest run rate|is " + match[1] + "." + match[2] + "|", topScore());
		}
	}

	@Test
	public void matchSetupTeamOpponentOversAndToss() throws Exception
	{
		toMenu();
		match();
		assertTrue(show(m.gamecanvas).contains("Select Ur Team & Press 5|"));
		key(UP);
		assertEquals(52, m.teamy);
		key(DOWN);
		key(DOWN);
		key(DOWN);
		assertEquals(39, m.teamy);
		key(FIRE);
		assertEquals(2, m.urteam);
		show(m.gamecanvas);
		assertArrayEquals(new int[] {0, 1, 3}, m.addoppteam);
		key(DOWN);
		key(DOWN);
		key(DOWN);
		key(UP);
		key(FIRE);
		assertEquals(3, m.oppteam);
		assertTrue(show(m.gamecanvas).contains("Aus/Eng|Select Overs|"));
		key(RIGHT);
		assertEquals(10, m.overs);
		assertEquals(60, m.balls);
		key(RIGHT);
		assertEquals(2, m.toss);
		m.rantoss = 1;
		// Set before painting, so Eng wins the toss and bowls first, leaving the user to bat in
		// stage 5.
		m.obb = 1;
		assertTrue(show(m.gamecanvas).contains("Eng won the toss|Press 5 to start|Decided to bowl first|"));
		key(LEFT);
		assertEquals(4, m.stage);
		key(FIRE);
		show(m.gamecanvas);
		assertEquals(5, m.stage);
	}

	@Test
	public void battingScoresByTheGapBetweenArrowAndMark() throws Exception
	{
		toMenu();
		play(LEFT);
		assertEquals(30, m.balls);
		// Each pair is a cursor gap and the runs it gives when batting; a ball worth 0 also costs
		// a wicket.
		int[][] bands = {{-2, 6}, {-1, 6}, {-6, 4}, {-3, 4}, {4, 4}, {-11, 3}, {-7, 3}, {5, 3}, {9, 3}, {-17, 2}, {-12, 2},
				{10, 2}, {15, 2}, {-25, 1}, {-18, 1}, {16, 1}, {23, 1}, {-26, 0}, {24, 0}};
		for (int[] band : bands)
		{
			int runs = m.uts, wickets = m.utw;
			balls(1, band[0]);
			assertEquals("gap " + band[0], band[1], m.uts - runs);
			assertEquals("gap " + band[0], band[1] == 0 ? wickets - 1 : wickets, m.utw);
		}
	}

	@Test
	public void battingInningsKeepsCardStrikeOversAndBowler() throws Exception
	{
		toMenu();
		play(LEFT);
		String s = show(m.gamecanvas);
		assertTrue(s.contains("0/0|0.0|") && s.contains("Ganguly|") && s.contains("Shoaib-|"));
		// Gap 5 scores 3, an odd number, so strike passes to Ten'kar. Gap 0 then gives him 4 and
		// gap 30 gets him out, so the score is 7/1 after three balls.
		balls(1, 5);
		assertTrue(show(m.gamecanvas).contains("3/0|0.1|"));
		assertEquals(3, m.team1bt[0]);
		assertTrue(show(m.gamecanvas).contains("Ten'kar|"));
		balls(1, 0);
		balls(1, 30);
		assertEquals("out", m.teambs1[1]);
		assertEquals("Batting", m.teambs1[2]);
		s = show(m.gamecanvas);
		assertTrue(s.contains("7/1|0.3|") && s.contains("Dravid|"));
		// Three singles, to Dravid, Ganguly and Dravid, make the card 4, 4, 2 and the score 10/1
		// after six balls.
		balls(3, 20);
		assertArrayEquals(new int[] {4, 4, 2, 0, 0, 0, 0, 0, 0, 0, 0}, m.team1bt);
		s = show(m.gamecanvas);
		assertTrue(s.contains("10/1|1.0|") && s.contains("Dravid|") && s.contains("Razzaq-|"));
		balls(24, 20);
		assertEquals(6, m.stage);
		assertTrue(show(m.gamecanvas).contains("Get ready to bowl|"));
		key(FIRE);
		show(m.gamecanvas);
		assertEquals(8, m.stage);
		assertTrue(show(m.gamecanvas).contains("0/0|0.0|"));
	}

	@Test
	public void bowlingGivesWicketRunsOrSixByTheCursorGap() throws Exception
	{
		toMenu();
		play(RIGHT);
		assertEquals(8, m.stage);
		String s = show(m.gamecanvas);
		assertTrue(s.contains("0/0|0.0|") && s.contains("Inzy 0|") && s.contains("Zaheer|"));
		// Pairs of bowling gap and runs conceded; gap 0 takes a wicket and both 5 and -7 give six.
		// The first six balls give 0+1+1+2+2+3 = 9 for one wicket, which the end-of-over check
		// expects.
		int[][] gaps = {{0, 0}, {1, 1}, {-1, 1}, {2, 2}, {-2, 2}, {3, 3}, {-3, 3}, {4, 4}, {-4, 4}, {5, 6}, {-7, 6}};
		for (int[] gap : gaps)
		{
			int runs = m.ots, wickets = m.otw;
			balls(1, gap[0]);
			assertEquals("gap " + gap[0], gap[1], m.ots - runs);
			assertEquals("gap " + gap[0], gap[1] == 0 ? wickets - 1 : wickets, m.otw);
			if (m.bn == 0)
			{
				s = show(m.gamecanvas);
				assertTrue(s.contains("9/1|1.0|") && s.contains("Yousuf 8|") && s.contains("Agarkar|"));
			}
		}
		assertEquals("out", m.teambs2[0]);
		assertArrayEquals(new int[] {0, 21, 11, 0, 0, 0, 0, 0, 0, 0, 0}, m.team2bt);
		balls(9, 0);
		assertEquals(11, m.stage);
		assertTrue(show(m.gamecanvas).contains("Get ready to bat|"));
	}

	@Test
	public void battingAfterTheOpponentsAreAllOutMidOverStartsAtNoBalls() throws Exception
	{
		toMenu();
		play(RIGHT);
		// A six and then ten wickets take 11 balls, so the innings ends with bn at 5.
		balls(1, 5);
		balls(10, 0);
		assertEquals(5, m.bn);
		show(m.gamecanvas);
		key(FIRE);
		show(m.gamecanvas);
		assertEquals(5, m.stage);
		assertTrue(show(m.gamecanvas).contains("0/0|0.0|"));
		balls(5, 20);
		key(FIRE);
		ball(20);
		String s;
		// The over's last ball is painted until lst turns nonzero. The batting over count starts
		// from 0, not from the 5 balls left over from bowling.
		do s = show(m.gamecanvas); while (m.lst == 0);
		assertTrue(s.contains("6/0|1.0|"));
		assertArrayEquals(new String[] {"1", "1", "1", "1", "1", "1"}, m.bowanlys);
	}

	@Test
	public void matchEndsForWinLossAndTie() throws Exception
	{
		// Each row gives the first choice, the gap for the first innings' ten balls and the gap
		// for the second innings: a win by a six, a loss to a six and a tie at 0.
		int[][] matches = {{RIGHT, 0, -1}, {LEFT, 30, 5}, {LEFT, 30, 0}};
		String[] results = {"You Scored 6 Runs|They Scored 0 Runs|", "You Scored 0 Runs|They Scored 6 Runs|",
				"You Scored 0 Runs|They Scored 0 Runs|"};
		for (int i = 0; i < 3; i++)
		{
			start();
			toMenu();
			play(matches[i][0]);
			balls(10, matches[i][1]);
			show(m.gamecanvas);
			key(FIRE);
			show(m.gamecanvas);
			balls(1, matches[i][2]);
			if (i == 2) balls(9, 0);
			key(FIRE);
			assertEquals(results[i], gameOver());
			m.gameover.keyPressed(FIRE);
			until(() -> m.screen == 2);
			// 6 runs from one ball is a rate of 36.0; after the loss and the tie, the relaunch
			// shows no score.
			assertEquals(i == 0 ? "The highest run rate|is 36.0|" : "Not Yet Completed|The Game|", topScore());
		}
	}

	@Test
	public void overlaysShowScoreboardGraphAndComparison() throws Exception
	{
		toMenu();
		play(LEFT);
		// 8 sixes and a two make 50/0 after 9 balls, 1.3 overs, which is a run rate of 50 / 1.5 =
		// 33.3.
		balls(8, -1);
		balls(1, 10);
		key(Canvas.KEY_NUM0);
		assertEquals(0, m.open);
		key(Canvas.KEY_NUM7);
		String s = show(m.gamecanvas);
		assertTrue(s.contains("Ganguly|") && !s.contains("Kumble|"));
		key(DOWN);
		s = show(m.gamecanvas);
		assertTrue(s.contains("Kumble|") && s.contains("Overs=1.3  Total=50/0|"));
		key(UP);
		assertEquals(0, m.fdir);
		key(Canvas.KEY_NUM9);
		assertTrue(show(m.gamecanvas).contains("Run Rate=33.3|"));
		key(FIRE);
		assertEquals(0, m.open);
		key(Canvas.KEY_NUM9);
		key(Canvas.KEY_NUM9);
		assertEquals(0, m.open);
		balls(10, 30);
		show(m.gamecanvas);
		key(FIRE);
		show(m.gamecanvas);
		balls(5, 4);
		key(Canvas.KEY_NUM0);
		// Five fours at gap 4 make 20, so 31 are still needed for the target of 51, with 25 of the
		// 30 balls left.
		assertTrue(show(m.gamecanvas).contains("Your Team Score 50/10|Opp. Team Score 20/0|They need 31 Runs|in 25 balls|"));
		key(Canvas.KEY_NUM0);
		assertEquals(0, m.open);
		balls(5, 5);
		key(Canvas.KEY_NUM0);
		// Five sixes at gap 5 bring the total to 50, so 1 run is needed from the 20 balls left.
		assertTrue(show(m.gamecanvas).contains("They need 1 Run|in 20 balls|"));
	}

	@Test
	public void pauseFreezesAndMenuContinuesTheMatch() throws Exception
	{
		toMenu();
		play(LEFT);
		m.checkPause = false;
		key(FIRE);
		ball(0);
		// The -7 soft key toggles the pause: balln holds while paused and moves again after the
		// second press.
		key(-7);
		Thread.sleep(100);
		assertTrue(show(m.gamecanvas).contains("Game Paused|"));
		int frame = m.balln;
		Thread.sleep(300);
		assertEquals(frame, m.balln);
		key(-7);
		until(() -> m.balln != frame);
		key(-7);
		Thread.sleep(100);
		int runs = m.uts, balls = m.balls;
		// -6 returns to the menu, where the first entry becomes Continue2play; going back into the
		// match keeps stage, score and balls.
		key(-6);
		assertEquals(2, m.screen);
		until(() -> m.display.getCurrent() == m.intro);
		assertTrue(show(m.intro).startsWith("*Continue2play|"));
		match();
		assertEquals(5, m.stage);
		assertEquals(1, m.r2b);
		assertEquals(runs, m.uts);
		assertEquals(balls, m.balls);
		m.pauseApp();
		m.startApp();
		assertEquals(10, m.screen);
		assertEquals(runs, m.uts);
	}

	@Test
	public void playAgainStartsNewMatchAfterChaseWonOnLastBall() throws Exception
	{
		toMenu();
		// Rows give the first choice and the gaps for the first innings, for the chase's first 29
		// balls and for its last ball. Bowling first concedes 30 singles, then 29 singles and a
		// last-ball two win 31 to 30. Batting first scores 30 singles, then 29 singles and a two
		// conceded on the last ball lose 30 to 31.
		int[][] matches = {{RIGHT, 1, 20, 10}, {LEFT, 20, 1, 2}};
		String[] results = {"You Scored 31 Runs|They Scored 30 Runs|", "You Scored 30 Runs|They Scored 31 Runs|"};
		for (int i = 0; i < 2; i++)
		{
			play(matches[i][0]);
			balls(30, matches[i][1]);
			show(m.gamecanvas);
			key(FIRE);
			show(m.gamecanvas);
			balls(29, matches[i][2]);
			assertEquals(1, m.balls);
			balls(1, matches[i][3]);
			assertEquals(results[i], gameOver());
			m.gameover.keyPressed(FIRE);
			until(() -> m.screen == 2);
			assertTrue(show(m.intro).startsWith("*Play Again|"));
			match();
			assertTrue(show(m.gamecanvas).contains("Select Ur Team & Press 5|"));
			assertEquals(0, m.stage);
			assertEquals(0, m.uts + m.ots);
			key(-6);
		}
	}
}
