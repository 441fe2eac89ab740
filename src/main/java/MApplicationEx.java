/*
 * Shows the clock canvas, runs its loop on a separate thread, and exits by deactivating or
 * terminating depending on launch type.
 */
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.MApplication;

public class MApplicationEx extends MApplication {

	/** CTOR */
	public MApplicationEx() {
	}

	/**
	 * キャンバスを表示し、描画スレッドを開始する.
	 */
	public void start() {
		MApplicationCanvas main = new MApplicationCanvas();
		Display.setCurrent(main);
		// The canvas loop runs on its own thread, so start returns immediately.
		new Thread(main).start();
	}

	/** システムイベントの処理 */
	public void processSystemEvent(int type, int param) {
		if ((type == 4) && (param == 0)) {
			deactivate();
			sleep();
		}
	}

	/** 終了呼び出し */
	void exit() {
		if (getLaunchType() == 3) {
			// 起動種別3の場合はdeactivate
			deactivate();
		} else {
			// それ以外はterminate
			terminate();
		}
	}

}
