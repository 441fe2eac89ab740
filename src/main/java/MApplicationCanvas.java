/*
 * Draws a clock screen on a background thread that redraws about every 100 ms, showing either the
 * date and time as text or an analog face with three hands. Key presses are only recorded by the
 * event handler and acted on by the drawing loop after each frame, where one soft key cycles the
 * mode and the other calls exit on the running application.
 */
import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Font;
import com.nttdocomo.ui.Frame;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.IApplication;

import java.util.Calendar;

public class MApplicationCanvas extends Canvas implements Runnable {

	// 時計円周上に刻んでいく座標
	private static final int DX[] = {
		   0,  426,  848, 1261, 1666, 2046, 2405, 2737,
		3043, 3312, 3545, 3739, 3895, 4006, 4073, 4096,
		4074, 4007, 3897, 3742, 3548, 3316, 3048, 2741,
		2410, 2052, 1671, 1267,  854,  433,    0, -426,
		-848,-1261,-1666,-2046,-2405,-2737,-3043,-3312,
		-3545,-3739,-3895,-4006,-4073,-4096,-4074,-4007,
		-3897,-3742,-3548,-3316,-3048,-2741,-2410,-2052,
		-1671,-1267, -854, -433
	};
	private static final int DY[] = {
		-4096, -4074, -4007, -3897, -3742, -3548, -3316, -3048,
		-2741, -2410, -2052, -1671, -1267,  -854,  -433,     0,
		  426,   848,  1261,  1666,  2046,  2405,  2737,  3043,
		 3312,  3545,  3739,  3895,  4006,  4073,  4096,  4074,
		 4007,  3897,  3742,  3548,  3316,  3048,  2741,  2410,
		 2052,  1671,  1267,   854,   433,     0,  -426,  -848,
		-1261, -1666, -2046, -2405, -2737, -3043, -3312, -3545,
		-3739, -3895, -4006, -4073
	};

	/**
	 * Holds the last pressed key until the drawing loop reads it; -999 means no pending key.
	 */
	private int keyEvent = -999;
	private Graphics g;

	/** CTOR */
	public MApplicationCanvas() {
	}

	/**
	 * キーイベントを処理。
	 * 押されたキーを記録し、描画スレッド側で処理する。
	 */
	public void processEvent(int type, int param) {
		// Only key-press events are kept, and a newer press overwrites an unread one.
		if (type == Display.KEY_PRESSED_EVENT) {
			keyEvent = param;
		}
	}

	// ----------------------------------------
	// Threadでリピートするのでここでは何もしない.
	public void paint(Graphics g) { }

	// ----------------------------------------
	/**
	 * 0.1秒ごとに現在日時を取得して描画し、キー入力を処理する。
	 */
	public void run() {
		// 日時etcを定義
		int yyyy, mm, dd;
		int hh, nn, ss;
		int clockMode = 0;  // 0:DateTime 1: Analog

		// Obtained once and kept in a field because drawLine draws through it.
		g = getGraphics();
		setSoftLabel(Frame.SOFT_KEY_1, "ﾓｰﾄﾞ");
		setSoftLabel(Frame.SOFT_KEY_2, "終了");

		// Never exits on its own; the loop ends only through the exit call below.
		for (;;) {
			Calendar now = Calendar.getInstance();
			yyyy = now.get(Calendar.YEAR);
			mm = now.get(Calendar.MONTH) + 1;
			dd = now.get(Calendar.DATE);
			hh = now.get(Calendar.HOUR_OF_DAY);
			nn = now.get(Calendar.MINUTE);
			ss = now.get(Calendar.SECOND);

			// 描画ロック
			g.lock();
			// 背景クリア
			g.setColor(Graphics.getColorOfName(Graphics.WHITE));
			// Clears the whole canvas so each frame starts blank.
			g.fillRect(0, 0, getWidth(), getHeight());

			// 日時表示モードの場合の処理
			if (clockMode == 0) {
				g.setColor(Graphics.getColorOfName(Graphics.BLACK));
				g.setFont(Font.getFont(0x70000100));
				// Month and day are padded with a space, so month 3 shows as " 3".
				g.drawString(yyyy + "/" + formatNum(mm, " ") + "/" + formatNum(dd, " "), 0, 24);
				g.setFont(Font.getFont(0x70000200));
				// Hours and minutes are zero padded, so 9:05 shows as "09:05".
				g.drawString(formatNum(hh, "0") + ":" + formatNum(nn, "0"), 90, 110);
			} else {
				// アナログ時計
				g.setColor(Graphics.getColorOfName(Graphics.SILVER));
				g.fillArc(50, 50, 140, 140, 0, 360);
				g.setColor(Graphics.getColorOfName(Graphics.RED));
				// The hour hand moves one mark per 12 minutes: at 14:30 the index is (2 * 5) + 30
				// / 12 = 12, and the highest possible index is 11 * 5 + 4 = 59, which stays inside
				// the table.
				drawLine(120, 120, 120 + (DX[(hh % 12) * 5 + nn / 12] / 110), 120 + (DY[(hh % 12) * 5 + nn / 12] / 110));
				g.setColor(Graphics.getColorOfName(Graphics.BLUE));
				// Dividing the 4096 radius by 70 gives a hand about 58 pixels long, longer than
				// the hour hand's 37.
				drawLine(120, 120, 120 + DX[nn] / 70, 120 + (DY[ nn] / 70));
				g.setColor(Graphics.getColorOfName(Graphics.YELLOW));
				drawLine(120, 120, 120 + DX[ss] / 70, 120 + (DY[ss] / 70));
			}
			// 描画アンロック(True で即時反映)
			g.unlock(true);
			// キーを処理
			if (keyEvent == Display.KEY_SOFT1) {
				// 表示モードの変更(日付/アナログ)
				clockMode = (clockMode + 1) % 2;
			} else if (keyEvent == Display.KEY_SOFT2) {
				// アプリを終了
				((MApplicationEx)(IApplication.getCurrentApp())).exit();
			}
			// キー入力をリセット
			keyEvent = -999;
			// Sleep 0.1Sec
			try {Thread.sleep( 100 );}
			catch (Exception e) {}
		}
	}

	/** 線をひく */
	private void drawLine(int x1, int y1, int x2, int y2) {
		// Draws the line and four copies shifted one pixel each way to give a thicker stroke.
		g.drawLine(x1, y1, x2, y2);
		g.drawLine(x1 + 1, y1, x2 + 1, y2);
		g.drawLine(x1 - 1, y1, x2 - 1, y2);
		g.drawLine(x1, y1 + 1, x2, y2 + 1);
		g.drawLine(x1, y1 - 1, x2, y2 - 1);
	}

	/** 10未満の数値の前に pad を付加 */
	private String formatNum(int num, String pad) {
		// With pad "0", 7 becomes "07"; 10 and above are returned unchanged.
		if (num < 10) {
			return pad + num;
		} else {
			return "" + num;
		}
	}
}
